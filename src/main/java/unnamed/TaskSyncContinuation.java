/*
 * Holds the saved locals of SyncManager.applyTask between suspensions so that call can pick up
 * where it stopped. invokeSuspend stores the incoming result and calls applyTask again with this
 * object.
 */
package unnamed;

import com.caldatia.ls_map_android.data.model.SyncEntityMeta;
import com.caldatia.ls_map_android.data.model.TaskPriority;
import com.caldatia.ls_map_android.data.model.TaskStatus;

public final class TaskSyncContinuation extends jc0 {
    public String otherText;
    public SyncEntityMeta meta;
    public int number;
    public Object result;
    public SyncManager manager;
    public int label;
    public String text;
    public Object value;
    public TaskStatus status;
    public TaskPriority priority;
    public final SyncManager this$0;

    public TaskSyncContinuation(SyncManager syncManager, jc0 completion) {
        super(completion);
        this.this$0 = syncManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label lets applyTask tell this re-entry apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.applyTask(null, 0, null, this);
    }
}
