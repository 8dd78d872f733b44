/*
 * Converts a loosely typed timestamp to epoch milliseconds, or returns null when no rule applies.
 * Numbers and numeric strings are normalized from seconds or milliseconds. Other strings go
 * through the java.time ISO parsers in turn and then through each SimpleDateFormat pattern in list
 * order, and the first positive result wins.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.text.StringsKt;

public abstract class DateParser {

    /**
     * Order matters. DateFormat.parse(String) does not have to consume the whole text, so a
     * date-only pattern placed earlier would match a date-time string and drop its time.
     */
    public static final List<String> datePatterns = CollectionUtils.listOf(new String[]{
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm",
            "yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ssX", "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", "yyyy/MM/dd"
    });

    public static final Long parseTimestamp(Object input) {
        if (input == null) {
            return null;
        }
        if (input instanceof Number) {
            long val = ((Number) input).longValue();
            // Zero and negative numbers give null. For example, 1_500_000_000 is below 10^10 and
            // becomes 1_500_000_000_000 ms.
            if (val > 0) {
                // values below 10^10 are taken as seconds
                return (val < 10_000_000_000L) ? val * 1000 : val;
            }
            return null;
        }

        // Blank text and the literal words null or undefined, in any case, count as no value.
        String str = StringsKt.trim(input.toString()).toString();
        if (str.length() == 0 || str.equalsIgnoreCase("null") || str.equalsIgnoreCase("undefined")) {
            return null;
        }

        // Numeric strings follow the same seconds-or-milliseconds rule as numbers.
        Long numericValue = StringParser.toLongOrNull(str);
        if (numericValue != null) {
            if (numericValue > 0) {
                return (numericValue < 10_000_000_000L) ? numericValue * 1000 : numericValue;
            }
            return null;
        }

        // Each attempt stores either the millisecond value or a failure marker, and the next
        // parser runs only while the previous one has failed.
        Object parsed;
        try {
            parsed = Instant.parse(str).toEpochMilli();
        } catch (Throwable e) {
            parsed = ResultUtils.createFailure(e);
        }
        if (ResultWrapper.exceptionOrNull(parsed) != null) {
            try {
                parsed = OffsetDateTime.parse(str).toInstant().toEpochMilli();
            } catch (Throwable e) {
                parsed = ResultUtils.createFailure(e);
            }
        }
        if (ResultWrapper.exceptionOrNull(parsed) != null) {
            try {
                parsed = ZonedDateTime.parse(str).toInstant().toEpochMilli();
            } catch (Throwable e) {
                parsed = ResultUtils.createFailure(e);
            }
        }
        if (ResultWrapper.exceptionOrNull(parsed) != null) {
            try {
                // Text with no zone is read in the device's default zone, so the result depends on
                // that setting.
                parsed = LocalDateTime.parse(str).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            } catch (Throwable e) {
                parsed = ResultUtils.createFailure(e);
            }
        }
        // A failure that remains after all four ISO parsers falls through to the pattern list.
        Long isoMillis = (Long) (parsed instanceof FailureResult ? null : parsed);
        if (isoMillis != null) return isoMillis;

        for (String pattern : datePatterns) {
            Object dateObj;
            try {
                DateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
                // A pattern ending in a quoted literal Z is read as UTC. Every other pattern uses
                // the device's default zone.
                if (StringParser.endsWith(pattern, "'Z'", false)) {
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                }
                // Non-lenient parsing rejects out-of-range fields such as month 13 instead of
                // rolling them over.
                sdf.setLenient(false);

                Date match = sdf.parse(str);
                if (match != null) {
                    dateObj = match.getTime();
                } else {
                    dateObj = null;
                }
            } catch (Throwable e) {
                dateObj = ResultUtils.createFailure(e);
            }
            if (dateObj instanceof FailureResult) {
                dateObj = null;
            }

            Long result = (Long) dateObj;
            // A failed parse or a non-positive time moves on to the next pattern.
            if (result != null && result > 0) {
                return result;
            }
        }

        return null;
    }
}
