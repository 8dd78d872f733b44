/*
 * Implements Executor over one of two back ends fixed at construction: the no-argument constructor
 * builds a fixed pool of two threads, while the Handler constructor posts each command to that
 * handler. The kind field records which back end target holds, and execute casts target to match
 * it.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import kotlin.jvm.internal.Intrinsics;

public final class AppExecutor implements Executor {
    public static volatile AppExecutor instance;
    // 0 runs on a thread pool, 1 posts to a handler.
    public final int kind;
    public final Object target;

    public AppExecutor(Handler handler) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.target = handler;
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.kind) {
            case 0:
                ((ExecutorService) this.target).execute(command);
                return;
            default:
                {
                    Intrinsics.checkNotNullParameter(command, "command");
                    Handler handler = (Handler) this.target;
                    // Handler.post returns false when its looper is quitting, so the command would
                    // be dropped silently; reporting that as RejectedExecutionException follows
                    // the Executor contract.
                    if (!handler.post(command)) {
                        throw new RejectedExecutionException(handler + " is shutting down");
                    }
                    return;
                }
        }
    }

    public AppExecutor() {
        this.kind = 0;
        this.target = Executors.newFixedThreadPool(2, new PoolThreadFactory(2));
    }
}
