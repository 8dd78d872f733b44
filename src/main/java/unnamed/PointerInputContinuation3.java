/*
 * Continuation frame for PointerInputHandler.process. owner is the handler to re-enter, flags
 * takes the label role with its sign bit set on resumption, and result holds the resumed value.
 */
package unnamed;

public final class PointerInputContinuation3 extends SuspendContinuation5 {
    public final PointerInputHandler owner;

    public int flags;
    public MutatePriority change;
    public PointerInputHandler scope;
    public LambdaContinuation pointerInput;
    public Object result;

    public PointerInputContinuation3(PointerInputHandler pointerInputHandler, SuspendContinuation5 continuation) {
        super(continuation);
        this.owner = pointerInputHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
