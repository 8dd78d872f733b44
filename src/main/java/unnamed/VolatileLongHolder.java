/*
 * Holds one volatile long alongside a static AtomicLongFieldUpdater declared for this class, and
 * toString prints the current value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class VolatileLongHolder {
    public volatile long value;

    public static final AtomicLongFieldUpdater valueUpdater =
            AtomicLongFieldUpdater.newUpdater(VolatileLongHolder.class, "");
    public String toString() {
        return String.valueOf(this.value);
    }
}
