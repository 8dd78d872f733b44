package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    /**
     * Volatile, so a value assigned on one thread is visible to other threads.
     */
    public static volatile DirectExecutor instance;

    // Runs each task on the calling thread.
    @Override
    public final void execute(Runnable r) {
        r.run();
    }
}
