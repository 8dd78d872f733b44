/*
 * Helpers for a packed long duration: the lowest bit selects nanoseconds or milliseconds, the
 * upper bits hold the amount, and INFINITE and NEG_INFINITE are reserved values. plus adds
 * nanoseconds to milliseconds, toMillis and convertTo unpack a value into another unit, and
 * appendUnit formats one component with a trimmed fraction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public abstract class DurationUtil implements Comparable {
    public static final long INFINITE;
    public static final long NEG_INFINITE;
    public static final int ZERO_INT;

    static {
        ZERO_INT = 0;
        int i = DurationConstants.nanosPerMilli;
        INFINITE = InteropHelpers.shiftAndSetFlag(4611686018427387903L);
        NEG_INFINITE = InteropHelpers.shiftAndSetFlag(-4611686018427387903L);
    }

    public static final long plus(long j, long j2) {
        // Splits j2 nanoseconds into whole milliseconds j3 and adds them to j; for example, j=5
        // and j2=2_500_000 give j4=7 and return (7_000_000 + 500_000) << 1 = 15_000_000, a
        // nanosecond value with low bit 0.
        long j3 = j2 / 1000000;
        long j4 = j + j3;
        // Inside this window j4 * 1_000_000 plus the remainder stays below 2^62 in magnitude, so
        // the left shift still fits a long; outside it, the millisecond total is clamped and
        // flagged and the remainder is dropped.
        if (-4611686018426L <= j4 && j4 < 4611686018427L) {
            int i = DurationConstants.nanosPerMilli;
            return (j4 * 1000000 + (j2 - (1000000 * j3))) << 1;
        }
        return InteropHelpers.shiftAndSetFlag(RangesKt.coerceIn(j4, -4611686018427387903L, 4611686018427387903L));
    }

    public static final void appendUnit(StringBuilder sb, int i, int i2, int i3, String str) {
        sb.append(i);
        if (i2 != 0) {
            sb.append('.');
            String padStart = StringsKt.padStart(i3, String.valueOf(i2));
            int length = padStart.length() - 1;
            int i4 = -1;
            // Find the last non-zero digit of the fraction
            if (length >= 0) {
                while (true) {
                    int i5 = length - 1;
                    if (padStart.charAt(length) != '0') {
                        i4 = length;
                        break;
                    } else if (i5 < 0) {
                        break;
                    } else {
                        length = i5;
                    }
                }
            }
            // i6 counts the digits up to the last non-zero one; fewer than three are printed as
            // they are, otherwise the cut rounds up to a multiple of three: 120000 gives 12,
            // 123000 gives 123, 123400 gives 123400.
            int i6 = i4 + 1;
            if (i6 < 3) {
                sb.append((CharSequence) padStart, 0, i6);
            } else {
                sb.append((CharSequence) padStart, 0, ((i4 + 3) / 3) * 3);
            }
        }
        sb.append(str);
    }

    public static final long toMillis(long j) {
        // A low bit of 1 means milliseconds are already stored, so a right shift returns them;
        // infinite and nanosecond values go through convertTo.
        if (((int) j & 1) == 1 && !isInfiniteValue(j)) {
            return j >> 1;
        }
        return convertTo(j, DurationUnitKind.MILLISECONDS);
    }

    public static final boolean isInfiniteValue(long j) {
        return j == INFINITE || j == NEG_INFINITE;
    }

    public static final long convertTo(long j, DurationUnitKind unit) {
        DurationUnitKind sourceUnit;
        Intrinsics.checkNotNullParameter(unit, "unit");
        if (j == INFINITE) {
            return Long.MAX_VALUE;
        }
        if (j == NEG_INFINITE) {
            return Long.MIN_VALUE;
        }
        long j2 = j >> 1;
        // The lowest bit marks the stored unit: 0 = nanoseconds, 1 = milliseconds
        if ((((int) j) & 1) == 0) {
            sourceUnit = DurationUnitKind.NANOSECONDS;
        } else {
            sourceUnit = DurationUnitKind.MILLISECONDS;
        }
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        return unit.timeUnit.convert(j2, sourceUnit.timeUnit);
    }
}
