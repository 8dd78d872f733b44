/*
 * A continuation for a suspending routine of ItemRunner, keeping the result and resume state
 * between suspensions.
 */
package unnamed;

public final class SuspendingContinuation extends SuspendContinuation5 {

    public Object result;

    public int label;

    public AutoCloseable closeable;

    public int resultState;

    public final ItemRunner owner;

    public SuspendingContinuation(ItemRunner owner, SuspendContinuation5 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of resultState before handing this continuation back to
        // owner.runStateMachine to continue.
        resultState = resultState | Integer.MIN_VALUE;

        return owner.runStateMachine(0, this);
    }
}
