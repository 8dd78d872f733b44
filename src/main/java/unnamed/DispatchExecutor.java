/*
 * Executor whose variant 0 hands tasks to the ArchTaskExecutor disk-I/O executor; every other
 * variant runs the task immediately on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {
    public final int variant;

    public DispatchExecutor(int variant) {
        this.variant = variant;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.variant) {
            case 0:
                androidx.arch.core.executor.ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
                break;
            default:
                runnable.run();
                break;
        }
    }
}
