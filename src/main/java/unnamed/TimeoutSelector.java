/*
 * Wraps another RetryStrategy and drops its retry once waiting out the retry delay would reach a
 * non-negative timeout; a timeout of 0 turns the limit off.
 */
package unnamed;

public final class TimeoutSelector implements RetryStrategy {
    public final RetryStrategy delegate;
    public final long timeoutMillis;

    public TimeoutSelector(long timeoutMillis, RetryStrategy delegate) {
        ArgumentChecks.require("Timeout must be non-negative.", timeoutMillis >= 0);
        this.timeoutMillis = timeoutMillis;
        this.delegate = delegate;
    }

    @Override
    public final long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    @Override
    public final RetryPolicy resolve(LoadFailure loadFailure) {
        RetryPolicy resolve = this.delegate.resolve(loadFailure);
        long j = this.timeoutMillis;
        // The delegate's policy is kept while elapsed < timeout - delay. With timeout 10000 and
        // delay 3000, elapsed 6999 still retries, while 7000 gives NO_RETRY.
        return (j <= 0 || loadFailure.elapsedMillis < j - resolve.delayMillis) ? resolve : RetryPolicy.NO_RETRY;
    }
}
