/*
 * Continuation object for the suspending OverlayStateHolder.computeAdjustedCenter, holding its
 * resume label and result.
 */
package unnamed;

public final class ComputeContinuation extends SuspendContinuation5 {
    public final /* synthetic */ OverlayStateHolder this$0;
    public int label;
    public Object result;

    public ComputeContinuation(OverlayStateHolder overlayStateHolder, SuspendContinuation5 suspendContinuation5) {
        super(suspendContinuation5);
        this.this$0 = overlayStateHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks a resumption before the call re-enters with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return OverlayStateHolder.computeAdjustedCenter(this.this$0, null, 0.0f, 0.0f, null, this);
    }
}
