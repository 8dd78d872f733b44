/*
 * Holds the continuation state for a SyncManager suspend call. Its fields keep values saved across
 * suspension points. invokeSuspend records the incoming result, marks resumeState and calls
 * applyFriend again with this object and placeholder arguments.
 */
package unnamed;

import com.caldatia.ls_map_android.data.model.SyncEntityMeta;

public final class SyncEntityContinuation extends Continuation3 {
    public Object pendingResult;
    public Object result;
    public String entityName;
    public String entityId;
    public String entityType;
    public SyncEntityMeta entityMeta;
    public String remoteKey;
    public String remoteName;
    public Object entity;
    public SyncManager syncRepository;
    public Long timestamp;
    public int retryCount;
    public final SyncManager ownerRepository;
    public int resumeState;

    public SyncEntityContinuation(SyncManager repository, Continuation3 completion) {
        super(completion);
        this.ownerRepository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingResult = obj;
        // ORing Integer.MIN_VALUE sets the top bit and leaves the lower bits of resumeState
        // intact.
        this.resumeState |= Integer.MIN_VALUE;
        return this.ownerRepository.applyFriend(
                null, 0, null, this);
    }
}
