/*
 * Continuation state for AuthTokenManager.getMutexAccess, keeping a saved object, the Mutex and
 * the resume label. On resume it records the result, sets label's sign bit and calls
 * getMutexAccess again with a null first argument and itself.
 */
package unnamed;

import kotlinx.coroutines.sync.Mutex;

public final class MutexAccessContinuation extends QueryTrackerContext {
    public Object L$0;
    public Mutex L$1;
    public Object result;
    public int label;
    public final AuthTokenManager this$0;

    public MutexAccessContinuation(AuthTokenManager authTokenManager, QueryTrackerContext continuation) {
        super(continuation);
        this.this$0 = authTokenManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getMutexAccess(null, this);
    }
}
