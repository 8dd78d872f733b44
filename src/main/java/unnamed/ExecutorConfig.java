package unnamed;

import java.util.concurrent.Executor;

public interface ExecutorConfig extends CameraConfigBase {
    /**
     * Option key for a background Executor, with a null default.
     */
    ConfigOption OPTION_BACKGROUND_EXECUTOR = new ConfigOption("camerax.core.thread.backgroundExecutor", Executor.class, null);
}
