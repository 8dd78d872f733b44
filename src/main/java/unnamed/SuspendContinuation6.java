/*
 * Continuation that, when resumed, stores the result, flags label with its sign bit and re-enters
 * target.invoke, passing itself and nulls for the other two arguments.
 */
package unnamed;

public final class SuspendContinuation6 extends SuspendContinuation5 {
    public Object result;
    public AnimationState flow;
    public int label;
    public final AnimationState target;

    public SuspendContinuation6(AnimationState animationState, SuspendContinuation5 suspendContinuation5) {
        super(suspendContinuation5);
        this.target = animationState;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.target.invoke(null, null, this);
    }
}
