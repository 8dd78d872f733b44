/*
 * Int sequence backed by an elements array, of which only the first size entries count. get,
 * equals, hashCode and toString all stop at size, so any spare capacity past it never affects
 * their results.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public abstract class IntSlice {
    public int size;
    public int[] elements;

    /**
     * Checks against size, not the array length. For example, with size 3 and a larger array,
     * get(3) is rejected with the message Index 3 must be in 0..2.
     */
    public final int get(int i) {
        int i2 = this.size;
        if (i < 0 || i >= i2) {
            throw new IndexOutOfBoundsException(new StringBuilder("Index ").append(i).append(" must be in 0..").append(i2 - 1).toString());
        }
        return this.elements[i];
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntSlice) {
            IntSlice intSlice = (IntSlice) obj;
            if (intSlice.size == this.size) {
                int[] iArr = this.elements;
                int[] iArr2 = intSlice.elements;
                kotlin.ranges.IntRange rangeUntil = RangesKt.until(0, this.size);
                int first = rangeUntil.getFirst();
                int last = rangeUntil.getLast();
                // An empty range, where both sizes are 0, skips the loop and counts as equal.
                // Otherwise the first mismatch returns false.
                if (first <= last) {
                    while (iArr[first] == iArr2[first]) {
                        if (first == last) {
                            return true;
                        }
                        first++;
                    }
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int[] iArr = this.elements;
        int i = this.size;
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            // Each element's hash is multiplied by 31 and the results are summed; for example, [1,
            // 2] gives 31 + 62 = 93.
            i2 += Integer.hashCode(iArr[i3]) * 31;
        }
        return i2;
    }

    @Override
    public final String toString() {
        // Produces the form [1, 2, 3], or [] when size is 0.
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        int[] iArr = this.elements;
        int i = this.size;
        int i2 = 0;
        while (true) {
            if (i2 >= i) {
                sb.append("]");
                break;
            }
            int i3 = iArr[i2];
            if (i2 == -1) {
                sb.append("...");
                break;
            }
            if (i2 != 0) {
                sb.append(", ");
            }
            sb.append(i3);
            i2++;
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder().apply(builderAction).toString()");
        return sb2;
    }
}
