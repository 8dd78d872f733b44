/*
 * Sorts a load exception into error type 0, 1 or 2 and records how long the load ran before it
 * failed.
 */
package unnamed;

import android.os.SystemClock;

public final class LoadFailure {
    public Object cause;
    public int errorType;
    public long elapsedMillis;

    public LoadFailure(long startTime, Exception exc) {
        // startTime must come from SystemClock.elapsedRealtime, or the difference is meaningless.
        this.elapsedMillis = SystemClock.elapsedRealtime() - startTime;
        if (exc instanceof CameraMissingException) {
            this.errorType = 2;
            this.cause = exc;
            return;
        }
        // A null exception also ends up here, giving type 0 with a null cause.
        if (!(exc instanceof WrapperException)) {
            this.errorType = 0;
            this.cause = exc;
            return;
        }
        // Unwrap to the underlying cause when there is one
        Throwable cause = exc.getCause();
        // Without a cause, the wrapper itself is stored and classified.
        cause = cause != null ? cause : exc;
        this.cause = cause;
        if (cause instanceof NetworkTimeoutException) {
            this.errorType = 2;
        } else if (cause instanceof IllegalArgumentException) {
            this.errorType = 1;
        } else {
            this.errorType = 0;
        }
    }

    public LoadFailure() {
    }
}
