/*
 * Immutable record for one capture request: the capture configs, capture mode, flash type, and the
 * deferred that receives the outcome. Equality, hashing and text are all built from these four
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlinx.coroutines.CompletableDeferred;

public final class CaptureRequest2 {
    public final ArrayList captureConfigs;
    public final int captureMode;
    public final int flashType;
    public final CompletableDeferred result;

    public CaptureRequest2(ArrayList captureConfigs, int captureMode, int flashType, CompletableDeferred result) {
        // Only result is checked for null here; the other fields are stored as given.
        Intrinsics.checkNotNullParameter(result, "result");
        this.captureConfigs = captureConfigs;
        this.captureMode = captureMode;
        this.flashType = flashType;
        this.result = result;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CaptureRequest2) {
                CaptureRequest2 other2 = (CaptureRequest2) other;
                // Two requests match only when the config lists are equal element by element, both
                // ints match, and the deferreds are equal as judged by areEqual.
                if (this.captureConfigs.equals(other2.captureConfigs) && this.captureMode == other2.captureMode && this.flashType == other2.flashType && Intrinsics.areEqual(this.result, other2.result)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The configs hash is multiplied by 31 and combined with captureMode, then with flashType,
        // through hashCombine, and result's hash is added last. Requests that are equal under
        // equals therefore give equal hashes whenever each part does.
        int iHashCombine = ComposeNodeUpdater.hashCombine(this.flashType, ComposeNodeUpdater.hashCombine(this.captureMode, this.captureConfigs.hashCode() * 31, 31), 31);
        return iHashCombine + this.result.hashCode();
    }

    public final String toString() {
        return "CaptureRequest(captureConfigs=" + this.captureConfigs + ", captureMode=" + this.captureMode + ", flashType=" + this.flashType + ", result=" + this.result + ")";
    }
}
