/*
 * Continuation that resumes ItemRunner.load and holds the state load saves across a suspension.
 */
package unnamed;

public final class LoadContinuation extends SuspendContinuation5 {
    public int label;
    public final ItemRunner runner;
    public AutoCloseable resource;
    public long savedArgument;
    public Object result;

    public LoadContinuation(ItemRunner itemRunner, SuspendContinuation5 continuation) {
        super(continuation);
        this.runner = itemRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed. load then restores its saved
        // state from here instead of starting fresh with the 0L argument.
        this.label |= Integer.MIN_VALUE;
        return ItemRunner.load(this.runner, 0L, this);
    }
}
