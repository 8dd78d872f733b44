package unnamed;

import kotlinx.coroutines.Job;

/**
 * Immutable pairing of a state value with a coroutine Job.
 */
public final class TaskJobPair {
    public final tb2 state;
    public final Job job;

    public TaskJobPair(tb2 state, Job job) {
        this.state = state;
        this.job = job;
    }
}
