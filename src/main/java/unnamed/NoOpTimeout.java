package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Timeout that never expires: setting a deadline or timeout changes nothing and returns this same
 * instance.
 */
public final class NoOpTimeout extends DeadlineTimeout {

    @Override
    public final DeadlineTimeout deadlineNanoTime(long deadlineTimeNanos) {
        return this;
    }

    @Override
    public final void throwIfReached() {
    }

    @Override
    public final DeadlineTimeout timeout(long timeout, TimeUnit unit) {
        MapUtilsKt.checkNotNullParameter(unit, "unit");
        return this;
    }
}
