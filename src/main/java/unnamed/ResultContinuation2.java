/*
 * Continuation state for a suspending call on its owner. invokeSuspend records the resumed value
 * in data, then re-enters owner.process with null and itself as the continuation.
 */
package unnamed;

public final class ResultContinuation2 extends ContinuationImpl {
    public final SuspendFunctionOwner owner;
    public PendingResult result;
    public Object data;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // the high bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }

    public ResultContinuation2(SuspendFunctionOwner targetLength, ContinuationImpl completion) {
        super(completion);
        this.owner = targetLength;
    }
}
