/*
 * Continuation that records the value it is resumed with and re-enters ItemRunner.execute, passing
 * itself.
 */
package unnamed;

public final class SuspendContinuation2 extends SuspendContinuation5 {
    public Object result;
    public int label;
    public final ItemRunner owner;

    public SuspendContinuation2(ItemRunner owner, SuspendContinuation5 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the top bit of label marks this continuation as resumed before execute is
        // entered again.
        this.label |= Integer.MIN_VALUE;
        return owner.execute(0, this);
    }
}
