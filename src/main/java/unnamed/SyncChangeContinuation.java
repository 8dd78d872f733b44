/*
 * Suspension frame for SyncManager.applyChange, with fields for the resumed result, state flags, a
 * SyncChangeItem and a SyncManager. Resuming it re-enters applyChange with this frame.
 */
package unnamed;

import com.caldatia.ls_map_android.data.remote.SyncChangeItem;

import org.json.JSONException;

public final class SyncChangeContinuation extends SuspendContinuation5 {
    public Object result;

    public int stateFlags;

    public SyncChangeItem syncChangeItem;

    public SyncManager pendingOwner;

    public final SyncManager owner;

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        this.result = obj;
        // Sets the top bit of stateFlags, keeping the lower bits, before applyChange reads the
        // frame; a JSONException from that call propagates to the resumer.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.applyChange(null, this);
    }

    public SyncChangeContinuation(SyncManager syncManager, SuspendContinuation5 suspendContinuation5) {
        super(suspendContinuation5);
        this.owner = syncManager;
    }
}
