/*
 * Exposes ranges by index plus a pair-membership test, and builds matchesEither on containsPair.
 */
package unnamed;

import android.util.Range;

public interface RangeSource {
    /**
     * Tries the pair as given, then the swapped pair only when isSecondaryEnabled is true. If
     * containsPair(3, 5) is false but containsPair(5, 3) is true, the result is true only with the
     * secondary enabled.
     */
    default boolean matchesEither(int first, int second) {
        if (containsPair(first, second)) {
            return true;
        }
        if (isSecondaryEnabled() && containsPair(second, first)) {
            return true;
        }
        return false;
    }

    int getCount();

    Range getBounds();

    Range getDefaultRange();

    int getPrimaryIndex();

    Range getPrimaryRange();

    boolean isSecondaryEnabled();

    Range getRangeForFirst(int index);

    Range getRangeForSecond(int index);

    boolean containsPair(int primaryIndex, int secondaryIndex);
}
