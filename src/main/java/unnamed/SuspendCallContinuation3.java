/*
 * Continuation for ComparatorUtils.suspendCall. Resuming stores the result, sets the sign bit in
 * labelBits to mark a resume, and re-enters suspendCall with null arguments and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendCallContinuation3 extends SuspendContinuation5 {
    public Object result;
    public int labelBits;

    public SuspendCallContinuation3(Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return ComparatorUtils.suspendCall(null, null, null, null, this);
    }
}
