/*
 * Continuation for OverlayStateHolder.update. When resumed, it stores the result, sets the sign
 * bit of label, and calls update again, so update continues from the step recorded in label.
 */
package unnamed;

public final class InvokeSuspendContinuation extends SuspendContinuation5 {
    public final OverlayStateHolder owner;
    public Object result;
    public int label;

    public InvokeSuspendContinuation(OverlayStateHolder overlayStateHolder, SuspendContinuation5 suspendContinuation5) {
        super(suspendContinuation5);
        this.owner = overlayStateHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the call as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.update(null, 0.0f, null, this);
    }
}
