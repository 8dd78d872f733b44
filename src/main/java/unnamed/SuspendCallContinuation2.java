/*
 * Continuation for SyncPuller.pullWithRetries: its fields keep that method's locals across
 * suspension, and resuming re-enters the method.
 */
package unnamed;

public final class SuspendCallContinuation2 extends jc0 {
    public Object result;
    public int state;
    public SyncPuller owner;
    public ux2 request;
    public RetryDelay response;
    public int index;
    public boolean flag;
    public final SyncPuller delegate;

    public SuspendCallContinuation2(SyncPuller syncPuller, jc0 continuation) {
        super(continuation);
        this.delegate = syncPuller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells pullWithRetries that it is being resumed, not called fresh.
        this.state |= Integer.MIN_VALUE;
        Object objPullWithRetries = this.delegate.pullWithRetries(0, false, this);
        // A result that did not suspend is wrapped in vz2.
        return objPullWithRetries == ke0.COROUTINE_SUSPENDED ? objPullWithRetries : new vz2(objPullWithRetries);
    }
}
