/*
 * Continuation frame for SyncChangeHelper.syncFolder; its fields hold values saved across
 * suspension.
 */
package unnamed;

import com.caldatia.ls_map_android.data.model.GeoData;

public final class GeoDataSuspendCallback extends SuspendContinuation5 {
    public GeoData geoData;
    public String name;
    public boolean flagY;
    public boolean flagZ;
    public int label;
    public SyncChangeHelper repository;
    public final SyncChangeHelper owner;
    public Object result;
    public int state;

    public GeoDataSuspendCallback(SyncChangeHelper syncChangeHelper, SuspendContinuation5 suspendContinuation5) {
        super(suspendContinuation5);
        this.owner = syncChangeHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of state is set before the frame is handed back, and syncFolder is
        // re-entered with this frame as its continuation.
        this.state |= Integer.MIN_VALUE;
        return this.owner.syncFolder(null, false, false, this);
    }
}
