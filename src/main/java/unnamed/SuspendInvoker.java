/*
 * Resumption frame for SyncManager.drainJobs that stores the value it was resumed with, marks
 * label and calls drainJobs again with itself as continuation.
 */
package unnamed;

public final class SuspendInvoker extends jc0 {
    public Object result;
    public int label;
    public final SyncManager delegate;

    public SuspendInvoker(SyncManager delegate, jc0 continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object drained = delegate.drainJobs(this);
        // Any result other than COROUTINE_SUSPENDED is wrapped in vz2. The suspension marker is
        // returned as is so that the caller suspends too.
        if (drained != ke0.COROUTINE_SUSPENDED) {
            return new vz2(drained);
        }
        return drained;
    }
}
