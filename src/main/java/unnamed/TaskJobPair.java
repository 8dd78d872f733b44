/*
 * Holds a MutatePriority together with a coroutine Job; both fields are final and set once.
 */
package unnamed;

import kotlinx.coroutines.Job;
import androidx.compose.foundation.MutatePriority;

public final class TaskJobPair {
    public final MutatePriority state;
    public final Job job;

    public TaskJobPair(MutatePriority state, Job job) {
        this.state = state;
        this.job = job;
    }
}
