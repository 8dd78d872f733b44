/*
 * Converts between epoch milliseconds and yyyy-MM-dd day strings in the default time zone.
 * parseToMillis accepts numbers and strings and tries, in order, a plain date, a raw millisecond
 * count and then two date-time patterns. It returns null when none of them fits.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.text.StringsKt;
import org.json.JSONObject;

public abstract class DateUtils {
    /**
     * This only checks the shape of four, two and two digits, so month or day digits that are out
     * of range still pass here and are left to Calendar.
     */
    public static final kotlin.text.Regex DATE_REGEX = new kotlin.text.Regex("^\\d{4}-\\d{2}-\\d{2}$");

    public static final String formatDate(long timestamp) {
        // Zero and negative timestamps give an empty string rather than a formatted date.
        if (timestamp <= 0) return "";
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        // Calendar.MONTH counts from zero, so the month is shifted up by one before formatting.
        return String.format(Locale.US, "%04d-%02d-%02d",
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH) + 1,
                cal.get(Calendar.DATE));
    }

    public static final Long parseToMillis(Object value) {
        // Both a Java null and the JSON null marker count as no value.
        if (value == null || value.equals(JSONObject.NULL)) return null;
        
        if (value instanceof Number) {
            long timestamp = ((Number) value).longValue();
            // Non-positive numbers count as missing, which matches the rule in formatDate.
            return timestamp > 0 ? Long.valueOf(timestamp) : null;
        }
        
        if (value instanceof String) {
            String trimmed = StringsKt.trim((String) value).toString();
            if (trimmed.length() == 0) return null;
            
            // Try yyyy-MM-dd format
            Long result = null;
            if (DATE_REGEX.matches(trimmed)) {
                // After the regex match the string always holds exactly two dashes, so the split
                // yields three parts.
                List<String> parts = StringsKt.split(trimmed, new char[]{'-'}, false, 0);
                if (parts.size() == 3) {
                    Integer year = StringsKt.toIntOrNull((String) parts.get(0));
                    if (year != null) {
                        Integer month = StringsKt.toIntOrNull((String) parts.get(1));
                        if (month != null) {
                            Integer day = StringsKt.toIntOrNull((String) parts.get(2));
                            if (day != null) {
                                // Calendar.getInstance is lenient by default, so a day of 32 rolls
                                // into the next month instead of failing. The time fields are
                                // zeroed to give the start of that day in the default zone.
                                Calendar cal = Calendar.getInstance();
                                cal.set(Calendar.YEAR, year);
                                cal.set(Calendar.MONTH, month - 1);
                                cal.set(Calendar.DATE, day);
                                cal.set(Calendar.HOUR_OF_DAY, 0);
                                cal.set(Calendar.MINUTE, 0);
                                cal.set(Calendar.SECOND, 0);
                                cal.set(Calendar.MILLISECOND, 0);
                                result = cal.getTimeInMillis();
                            }
                        }
                    }
                }
            }
            if (result != null) return result;
            
            // Try a raw millisecond timestamp
            Long numeric = StringsKt.toLongOrNull(trimmed);
            // Only values of at least 100000000000 are accepted, so a ten-digit count such as
            // 1700000000 is rejected here and falls through to the patterns below.
            if (numeric != null && numeric >= 100000000000L) return numeric;
            
            // Try "yyyy-MM-dd'T'HH:mm:ss" format
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                // The zone is set explicitly to the default. Any exception from parse is caught,
                // so a string that cannot be parsed just moves on to the next pattern.
                sdf.setTimeZone(TimeZone.getDefault());
                Date date = sdf.parse(trimmed);
                result = date != null ? Long.valueOf(date.getTime()) : null;
            } catch (Throwable t) {
                result = null;
            }
            if (result != null) return result;
            
            // Try "yyyy-MM-dd HH:mm:ss" format with default locale
            try {
                // Unlike the previous pattern, this one uses the default locale and leaves the
                // formatter's zone unchanged.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date date = sdf.parse(trimmed);
                result = date != null ? Long.valueOf(date.getTime()) : null;
            } catch (Throwable t) {
                result = null;
            }
            if (result != null) return result;
        }
        return null;
    }

    /**
     * Midnight at the start of the current day in the default time zone, as epoch milliseconds.
     */
    public static final long todayStartMillis() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }
}
