/*
 * Pairs an Executor for camera work with a Handler for scheduling. Both parts are required at
 * construction, and equality and hashing are defined over the pair.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class CameraThreadConfig  {
    public final Executor cameraExecutor;
    public final Handler schedulerHandler;

    public CameraThreadConfig(Executor cameraExecutor, Handler schedulerHandler) {
        // Rejecting null here lets equals and hashCode dereference both fields without guards.
        if (cameraExecutor == null) {
            throw new NullPointerException("Null cameraExecutor");
        }
        this.cameraExecutor = cameraExecutor;
        if (schedulerHandler == null) {
            throw new NullPointerException("Null schedulerHandler");
        }
        this.schedulerHandler = schedulerHandler;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof CameraThreadConfig) {
            CameraThreadConfig config = (CameraThreadConfig) other;
            if (this.cameraExecutor.equals(config.cameraExecutor)
                    && this.schedulerHandler.equals(config.schedulerHandler)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Starts from 1 and folds in each hash with multiply-by-1000003 and XOR, executor first.
        // Equal pairs give equal hashes because equals compares the same two fields.
        return (1* 1000003 ^ this.cameraExecutor.hashCode()) * 1000003 ^ this.schedulerHandler.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("CameraThreadConfig{cameraExecutor=");
        builder.append(this.cameraExecutor);
        builder.append(", schedulerHandler=");
        builder.append(this.schedulerHandler);
        builder.append("}");
        return builder.toString();
    }
}
