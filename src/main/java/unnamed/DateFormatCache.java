/*
 * Formats an epoch-millisecond time as a localized date string, passing one map kept across calls
 * as the cache argument to formatWithSkeleton.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class DateFormatCache {
    public final LinkedHashMap formatCache = new LinkedHashMap();

    /**
     * Every instance equals every other, and hashCode is a constant to stay consistent with that.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DateFormatCache)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 436998964;
    }

    public final String format(Long epochMillis, Locale locale, boolean detailed) {
        // A null time yields null; detailed picks the skeleton with full month and weekday names.
        if (epochMillis == null) return null;
        final String pattern = detailed ? "yMMMMEEEEd" : "yMMMd";
        return androidx.compose.material3.internal.CalendarModel_androidKt.formatWithSkeleton(epochMillis, pattern, locale, formatCache);
    }
}
