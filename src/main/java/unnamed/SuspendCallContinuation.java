/*
 * Continuation that stores a resumed result and re-enters owner.run with itself.
 */
package unnamed;

public final class SuspendCallContinuation extends Continuation3 {
    public final ContinuationOwner owner;
    public int label;
    public Object result;

    public SuspendCallContinuation(ContinuationOwner continuationOwner, Continuation3 continuationC) {
        super(continuationC);
        this.owner = continuationOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping the lower bits, then calls run with null as its
        // first argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
