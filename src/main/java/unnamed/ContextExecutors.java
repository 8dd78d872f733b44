/*
 * Returns the Executor from Context.getMainExecutor, which runs tasks on the main thread.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public abstract class ContextExecutors {
    public static Executor getMainExecutor(Context context) {
        Executor executor = context.getMainExecutor();
        return executor;
    }
}
