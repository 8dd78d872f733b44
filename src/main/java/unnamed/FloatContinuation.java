/*
 * Continuation frame for handleSwipe. invokeSuspend saves the resumed result, sets the sign bit of
 * label to mark a resumption, and calls handleSwipe again with this frame.
 */
package unnamed;

public final class FloatContinuation extends SuspendContinuation5 {
    public int label;
    public Object result;
    public final SwipeHandler handler;

    public FloatContinuation(SwipeHandler swipeHandler, SuspendContinuation5 suspendContinuation5) {
        super(suspendContinuation5);
        this.handler = swipeHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object handleSwipe = this.handler.handleSwipe(null, 0.0f, this);
        return handleSwipe;
    }
}
