/*
 * Continuation that keeps SyncManager.removeEntity's locals, two keys among them, across
 * suspension. Resuming stores the result, sets the sign bit and re-enters removeEntity.
 */
package unnamed;

public final class SuspendingCallContinuation extends jc0 {
    public int labelIndex;
    public SyncManager syncManager;
    public String firstKey;
    public String secondKey;
    public Object result;
    public final SyncManager owner;

    public SuspendingCallContinuation(SyncManager syncManager, jc0 continuation) {
        super(continuation);
        this.owner = syncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelIndex |= Integer.MIN_VALUE;
        return this.owner.removeEntity(null, null, this);
    }
}
