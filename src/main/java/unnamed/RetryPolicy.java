/*
 * An immutable retry decision holding whether to retry, the delay in milliseconds, and whether to
 * finish without reporting failure, plus shared presets.
 */
package unnamed;

import androidx.core.util.Preconditions;

public final class RetryPolicy {
    public final long delayMillis;
    public final boolean shouldRetry;

    public static final RetryPolicy NO_RETRY = new RetryPolicy(false, 0, false);
    public static final RetryPolicy RETRY_AFTER_DELAY = new RetryPolicy(true, 500, false);

    static {
        new RetryPolicy(true, 100, false);
    }

    public static final RetryPolicy COMPLETE_WITHOUT_FAILURE = new RetryPolicy(false, 0, true);

    public final boolean completeWithoutFailure;

    /**
     * Setting completeWithoutFailure together with shouldRetry makes Preconditions.checkArgument
     * throw IllegalArgumentException, so no policy asks for both.
     */
    public RetryPolicy(boolean shouldRetry, long delayMillis, boolean completeWithoutFailure) {
        this.shouldRetry = shouldRetry;
        this.delayMillis = delayMillis;
        if (completeWithoutFailure) {
            Preconditions.checkArgument(!shouldRetry, "shouldRetry must be false when completeWithoutFailure is set to true");
        }
        this.completeWithoutFailure = completeWithoutFailure;
    }
}
