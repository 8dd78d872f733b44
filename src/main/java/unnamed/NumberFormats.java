/*
 * Formats ints as plain digits without grouping, reusing one cached NumberFormat per default
 * locale.
 */
package unnamed;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.WeakHashMap;

public abstract class NumberFormats {
    public static final WeakHashMap<String, NumberFormat> formatCache = new WeakHashMap<>();

    public static String formatInteger(int i) {
        // Cache key combines the format settings with the current locale
        String key = "1.40.false." + Locale.getDefault().toLanguageTag();
        WeakHashMap<String, NumberFormat> weakHashMap = formatCache;
        NumberFormat instance = weakHashMap.get(key);
        if (instance == null) {
            // Example: 12345 formats as 12345 rather than 12,345, and 0 still prints as 0 because
            // of the one-digit minimum.
            instance = NumberFormat.getIntegerInstance();
            instance.setGroupingUsed(false);
            instance.setMinimumIntegerDigits(1);
            instance.setMaximumIntegerDigits(40);
            weakHashMap.put(key, instance);
        }
        return instance.format(Integer.valueOf(i));
    }
}
