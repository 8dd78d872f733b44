/*
 * Continuation object that resumes ChatConnection.awaitResult and wraps its outcome in a
 * ResultWrapper.
 */
package unnamed;

public final class DelayedResultContinuation extends SuspendContinuation5 {
    public ChatConnection connection;
    public Object L$0;
    public int label;
    public final ChatConnection this$0;

    public DelayedResultContinuation(ChatConnection chatConnection, SuspendContinuation5 suspendContinuation5) {
        super(suspendContinuation5);
        this.this$0 = chatConnection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        Object object = this.this$0.awaitResult(0L, this, null);
        // The suspended marker is passed through unwrapped so the caller still sees the
        // suspension; any other value is boxed in a ResultWrapper.
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : new ResultWrapper(object);
    }
}
