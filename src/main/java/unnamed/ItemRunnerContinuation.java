/*
 * Saves the state of a suspended ItemRunner.runItem call so it can resume at the step where it
 * stopped.
 */
package unnamed;

public final class ItemRunnerContinuation extends Continuation3 {
    public int label;
    public Object result;
    public final ItemRunner owner;
    public int caseIndex;
    public AutoCloseable closeable;

    public ItemRunnerContinuation(ItemRunner owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit but keeps the low bits of label, which hold the resume step.
        this.label |= Integer.MIN_VALUE;
        return owner.runItem(0, this);
    }
}
