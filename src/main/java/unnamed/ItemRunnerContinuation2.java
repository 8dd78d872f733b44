/*
 * Continuation for ItemRunner.runItems. When resumed, it stores the result, marks its label and
 * calls runItems again, passing itself.
 */
package unnamed;

public final class ItemRunnerContinuation2 extends SuspendContinuation5 {
    /**
     * Slot where the runner can be kept across a suspension point.
     */
    public ItemRunner savedRunner;
    public Object result;
    /**
     * The low bits record the resume point, and the sign bit is set on resume.
     */
    public int label;
    public final ItemRunner runner;

    public ItemRunnerContinuation2(ItemRunner runner, SuspendContinuation5 completion) {
        super(completion);
        this.runner = runner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks that the call resumes this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.runner.runItems(this);
    }
}
