/*
 * A one-argument callback with two behaviours picked by type: type 0 drops a job from a
 * JobTracker, and any other type writes a Boolean into a snapshot state map under a fixed key.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

import java.util.Map;

import kotlinx.coroutines.Job;

public final class JobCleanupAction implements Function1 {
    public final int type;
    public final Object field1;
    public final Object field2;

    public JobCleanupAction(int i, Object field1, Object field2) {
        this.type = i;
        this.field1 = field1;
        this.field2 = field2;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object arg) {
        switch (this.type) {
            case 0:
                JobTracker this$0 = (JobTracker) this.field1;
                Job job = (Job) this.field2;
                Throwable th = (Throwable) arg;
                // Removal happens under the tracker's lock, the same object that other
                // synchronized access to jobs must use.
                synchronized (this$0.lock) {
                    this$0.jobs.remove(job);
                }
                return Unit.INSTANCE;
            default:
                Map this_apply = (SnapshotStateMap) this.field1;
                String key = (String) this.field2;
                Boolean boolValue = (Boolean) arg;
                // Unboxing first means a null argument throws NullPointerException before anything
                // is put.
                boolValue.booleanValue();
                this_apply.put(key, boolValue);
                return Unit.INSTANCE;
        }
    }
}
