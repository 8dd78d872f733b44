/*
 * Suspension frame for SyncManager.applyAttachment. It keeps the owning manager, the resume result
 * and label, and the repository, remote id, entity, entity name and sync metadata that are needed
 * after resuming.
 */
package unnamed;

import com.caldatia.ls_map_android.data.model.SyncEntityMeta;

import org.json.JSONException;

public final class SyncUploadContinuation extends Continuation3 {
    public int label;
    public Object result;
    public int resultFlags;
    public SyncManager repository;
    public String remoteId;
    public Object entity;
    public String entityName;
    public SyncEntityMeta meta;
    public final SyncManager this$0;

    public SyncUploadContinuation(SyncManager syncManager, Continuation3 continuation) {
        super(continuation);
        this.this$0 = syncManager;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) throws JSONException {
        this.result = obj;
        // Setting the sign bit marks a resume, so applyAttachment can continue from this frame.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.this$0.applyAttachment(null, 0, null, this);
    }
}
