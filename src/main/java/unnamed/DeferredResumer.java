/*
 * A suspend continuation that stores its resume value in result, sets the sign bit of label, and
 * re-enters owner.awaitWithTimeout with a 0L argument and itself as continuation.
 */
package unnamed;

import kotlinx.coroutines.CompletableDeferred;

public final class DeferredResumer extends SuspendContinuation5 {
    public CompletableDeferred deferred;
    public Object result;
    public int label;
    public final PendingRequests owner;

    public DeferredResumer(PendingRequests pendingRequests, SuspendContinuation5 completion) {
        super(completion);
        this.owner = pendingRequests;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitWithTimeout(0L, this);
    }
}
