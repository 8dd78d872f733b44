/*
 * An okio Timeout that never expires: setting a deadline or timeout returns the same instance
 * unchanged, and throwIfReached never throws.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import okio.Timeout;

public final class NoOpTimeout extends Timeout {

    @Override
    public final Timeout deadlineNanoTime(long deadlineTimeNanos) {
        return this;
    }

    @Override
    public final void throwIfReached() {
    }

    @Override
    public final Timeout timeout(long timeout, TimeUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        return this;
    }
}
