/*
 * Saved state for a suspended unionSelectedFeatures call. On resume it stores the result and calls
 * that function again, with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class UnionSelectedFeaturesContinuation extends SuspendContinuation5 {
    public Object result;
    public int label;
    /**
     * receiver, state and timeout keep the function's locals across suspension points.
     */
    public Object receiver;
    public Object state;
    public long timeout;

    public UnionSelectedFeaturesContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspending function
        this.label |= 0x80000000;
        return MapUiUtils.unionSelectedFeatures(null, 0L, null, null, null, this);
    }
}
