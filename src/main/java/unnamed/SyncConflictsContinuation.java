/*
 * Stores the suspended state of SyncManager.resolveConflicts: a label, fields for an iterator and
 * the current SyncConflictItem, and the last resumed result. invokeSuspend records that result,
 * sets the label's sign bit, and calls resolveConflicts again with null and this continuation.
 */
package unnamed;

import com.caldatia.ls_map_android.data.remote.SyncConflictItem;

import java.util.Iterator;

import org.json.JSONException;

public final class SyncConflictsContinuation
extends SuspendContinuation5 {
    public int label;
    public SyncManager repository;
    public Iterator iterator;
    public SyncConflictItem conflict;
    public Object result;
    public final SyncManager owner;

    public SyncConflictsContinuation(SyncManager syncManager, SuspendContinuation5 suspendContinuation5) {
        super(suspendContinuation5);
        this.owner = syncManager;
    }

    @Override
    public final Object invokeSuspend(Object object) throws JSONException {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveConflicts(null, this);
    }
}
