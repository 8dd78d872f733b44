/*
 * Camera config that can carry a background Executor, stored under the option key declared here.
 */
package unnamed;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;

import java.util.concurrent.Executor;

public interface ExecutorConfig extends ReadableConfig {
    Config.Option OPTION_BACKGROUND_EXECUTOR = Config.Option.create("camerax.core.thread.backgroundExecutor", Executor.class, null);
}
