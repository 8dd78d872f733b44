/*
 * Immutable value that holds a JPEG quality, a rotation in degrees and the completer of a
 * callback-backed future, with value-based equality and a readable string form.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class PendingSnapshot {
    public final int jpegQuality;
    public final int rotationDegrees;
    public final CallbackToFutureAdapter.Completer completer;

    public PendingSnapshot(int i, int i2, CallbackToFutureAdapter.Completer operationCallback) {
        this.jpegQuality = i;
        this.rotationDegrees = i2;
        this.completer = operationCallback;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PendingSnapshot) {
            PendingSnapshot pendingSnapshot = (PendingSnapshot) obj;
            // Equal only when both ints match and the completers are equal by equals. A null
            // completer would throw here and in hashCode.
            if (this.jpegQuality == pendingSnapshot.jpegQuality && this.rotationDegrees == pendingSnapshot.rotationDegrees && this.completer.equals(pendingSnapshot.completer)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with XOR and then multiplied by 1000003, and int overflow wraps
        // silently. Objects that are equal under equals therefore get the same hash.
        return ((((this.jpegQuality ^ 1000003) * 1000003) ^ this.rotationDegrees) * 1000003) ^ this.completer.hashCode();
    }

    @Override
    public final String toString() {
        return "PendingSnapshot{jpegQuality=" + this.jpegQuality + ", rotationDegrees=" + this.rotationDegrees + ", completer=" + String.valueOf(this.completer) + "}";
    }
}
