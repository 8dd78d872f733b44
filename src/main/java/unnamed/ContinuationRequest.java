/*
 * Pairs a supplier of current bounds with a cancellable continuation, and uses both only to build
 * a debug string.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineName;

public final class ContinuationRequest {
    public final Function0 boundsProvider;
    public final CancellableContinuationImpl continuation;

    public ContinuationRequest(Function0 boundsProvider, CancellableContinuationImpl continuation) {
        this.boundsProvider = boundsProvider;
        this.continuation = continuation;
    }

    /**
     * Example: with a hash of 255 and a coroutine named load, the result begins
     * Request@ff[load](currentBounds()=, followed by the supplier's value and the continuation.
     */
    public final String toString() {
        CancellableContinuation continuation = this.continuation;
        String name;
        CoroutineName coroutineName = (CoroutineName) continuation.getContext().get(CoroutineName.Key);
        if (coroutineName != null) {
            name = coroutineName.getName();
        } else {
            name = null;
        }
        StringBuilder sb = new StringBuilder("Request@");
        int iHashCode = hashCode();
        // checkRadix only validates 16 before the hash is printed in hexadecimal.
        CharsKt.checkRadix(16);
        String string = Integer.toString(iHashCode, 16);
        Intrinsics.checkNotNullExpressionValue(string, "toString(this, checkRadix(radix))");
        sb.append(string);
        String prefix;
        // When the coroutine has no CoroutineName, or concatMessage returns null, the bracketed
        // name is left out and only an opening parenthesis follows the hash.
        if (name == null || (prefix = CollectionUtils2.concatMessage("[", name, "](")) == null) {
            prefix = "(";
        }
        sb.append(prefix);
        sb.append("currentBounds()=");
        // The supplier is invoked on every toString call, so the printed bounds reflect the moment
        // of printing.
        sb.append(this.boundsProvider.invoke());
        sb.append(", continuation=");
        sb.append(continuation);
        sb.append(')');
        return sb.toString();
    }
}
