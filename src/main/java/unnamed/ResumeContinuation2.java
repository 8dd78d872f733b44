/*
 * Continuation for SyncManager.applyFolder, with fields for values kept across suspension.
 * invokeSuspend stores the result it receives, flags resumeFlags, and re-enters applyFolder with
 * null, 0, null and this object.
 */
package unnamed;

import com.caldatia.ls_map_android.data.model.GeoDataType;
import com.caldatia.ls_map_android.data.model.SyncEntityMeta;

public final class ResumeContinuation2 extends SuspendContinuation5 {
    public int savedIndex;
    public int savedCount;
    public Object result;
    public SyncManager manager;
    public int resumeFlags;
    public String savedText;
    public Object savedValue;
    public GeoDataType geoDataType;
    public SyncEntityMeta syncMeta;
    public final SyncManager target;

    public ResumeContinuation2(SyncManager manager, SuspendContinuation5 suspendContinuation) {
        super(suspendContinuation);
        this.target = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the continuation as resumed before re-entering the suspend function
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.target.applyFolder(null, 0, null, this);
    }
}
