/*
 * Holds suspend state for SyncChangeHelper.syncFeature. Its fields keep the feature, flags, uuid,
 * helper and label across a suspension. invokeSuspend resumes by calling syncFeature again with
 * this continuation.
 */
package unnamed;

import com.caldatia.ls_map_android.data.model.GeoFeature;

public final class SyncFeatureContinuation extends SuspendContinuation5 {
    public GeoFeature feature;
    public int label;
    public boolean localOnly;
    public final SyncChangeHelper owner;
    public Object result;
    public int resultFlags;
    public SyncChangeHelper syncHelper;
    public String uuid;
    public boolean remoteOnly;

    public SyncFeatureContinuation(SyncChangeHelper syncChangeHelper, SuspendContinuation5 suspendContinuation5) {
        super(suspendContinuation5);
        this.owner = syncChangeHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of resultFlags before re-entering syncFeature marks that call as a
        // resumption, with result already stored.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.syncFeature(null, false, false, this);
    }
}
