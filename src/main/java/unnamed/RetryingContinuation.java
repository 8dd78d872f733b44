/*
 * Continuation for SyncChangeHelper.recordChange; resuming stores the result, sets the sign bit of
 * resultState to mark a resumption, and re-enters recordChange with placeholder arguments and this
 * object.
 */
package unnamed;

public final class RetryingContinuation extends SuspendContinuation5 {
    public final SyncChangeHelper owner;
    public String firstText;
    public String secondText;
    public long longValue;
    public int intValue;
    public int resultState;
    public Object result;

    public RetryingContinuation(SyncChangeHelper owner, SuspendContinuation5 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.recordChange(null, 0L, null, 0, false, null, false, this);
    }
}
