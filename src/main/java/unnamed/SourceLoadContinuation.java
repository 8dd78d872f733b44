/*
 * Holds the saved state of a suspended SyncManager.applyEntityChange call and resumes that call
 * when a result arrives.
 */
package unnamed;

import org.json.JSONException;

public final class SourceLoadContinuation extends SuspendContinuation5 {
    public String name; public Object result;
    public String key;
    public final SyncManager repository;
    public int stateBits; public SyncManager store;


    public SourceLoadContinuation(SyncManager syncManager, SuspendContinuation5 continuation5) {
        super(continuation5);
        this.repository = syncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        this.result = obj;
        // Setting the top bit of stateBits marks that a result is waiting; applyEntityChange is
        // re-entered with this object so it can continue from the stored result.
        this.stateBits |= Integer.MIN_VALUE;
        return repository.applyEntityChange(null, null, 0, false, null, this);
    }
}
