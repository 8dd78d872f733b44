/*
 * Continuation for a suspended FeatureGeometry.awaitCompletedWithin call. It stores the result,
 * sets the label's sign bit to signal a resume, and re-enters the call with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class TimedContinuation extends SuspendContinuation5 {
    public Object result;
    public int label;

    public TimedContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return FeatureGeometry.awaitCompletedWithin(null, 0L, this);
    }
}
