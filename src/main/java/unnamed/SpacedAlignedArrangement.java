/*
 * Places items one after another with a fixed dp gap, clamping each item and gap so that none
 * passes the end of totalSize. It then shifts the whole run by the alignment's share of any free
 * space, and positions are written into outPositions. a runs l with left-to-right direction. When
 * reverseLayout is set and the direction is right-to-left, items are placed from the last index to
 * the first.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Dp;
import androidx.compose.ui.unit.LayoutDirection;

public final class SpacedAlignedArrangement implements mi, oi {
    /**
     * The gap in dp, converted to whole pixels with the given density on every layout call.
     */
    public final float spacing;
    public final boolean reverseLayout;
    public final n41 alignment;
    /**
     * Holds the same value as spacing and is returned by e(). equals and hashCode read spacing
     * instead.
     */
    public final float spacingValue;

    public SpacedAlignedArrangement(float spacing, boolean reverseLayout, pi alignment) {
        this.spacing = spacing;
        this.reverseLayout = reverseLayout;
        this.alignment = alignment;
        this.spacingValue = spacing;
    }

    @Override
    public void a(Density density, int totalSize, int[] sizes, int[] outPositions) {
        // Because this entry point fixes Ltr, the backward placement in l never runs through it.
        l(density, totalSize, sizes, LayoutDirection.Ltr, outPositions);
    }

    @Override
    public float e() {
        return this.spacingValue;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpacedAlignedArrangement)) {
            return false;
        }
        SpacedAlignedArrangement spacedAlignedArrangement = (SpacedAlignedArrangement) other;
        // Spacing is compared as Dp and alignment with equals, where two null alignments count as
        // equal.
        return Dp.equals_impl0(this.spacing, spacedAlignedArrangement.spacing) && this.reverseLayout == spacedAlignedArrangement.reverseLayout && Intrinsics.areEqual(this.alignment, spacedAlignedArrangement.alignment);
    }

    @Override
    public int hashCode() {
        int i = CoreUtils.hashCombineBoolean(Dp.hashCode_impl(this.spacing) * 31, 31, this.reverseLayout);
        n41 alignment = this.alignment;
        return i + (alignment == null ? 0 : alignment.hashCode());
    }

    @Override
    public void l(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        // An empty sizes array leaves outPositions untouched.
        if (sizes.length != 0) {
            int spacingPx = density.roundToPx_0680j_4(this.spacing);
            int consumedSize = 0;
            // Only reverseLayout together with Rtl walks backwards. reverseLayout with Ltr, and
            // Rtl without reverseLayout, both use the forward loop.
            if (this.reverseLayout && layoutDirection == LayoutDirection.Rtl) {
                int lastSpacing = 0;
                int currentOffset = 0;
                int index = sizes.length - 1;
                if (0 <= index) {
                    while (true) {
                        int size = sizes[index];
                        // Clamping pulls an item back so that it ends at totalSize, and the gap
                        // after it shrinks to whatever room is left. Items can then overlap: for
                        // sizes 30, 30, 30, totalSize 100 and a 10 px gap, the positions are 0,
                        // 40, 70.
                        int offset = Math.min(currentOffset, totalSize - size);
                        int spacing = Math.min(spacingPx, (totalSize - offset) - size);
                        outPositions[index] = offset;
                        currentOffset = offset + size + spacing;
                        lastSpacing = spacing;
                        if (index == 0) {
                            break;
                        }
                        index--;
                    }
                    // Subtracting the gap added after the last placed item leaves only the span
                    // the items cover.
                    consumedSize = currentOffset - lastSpacing;
                }
            } else {
                int lastSpacing2 = 0;
                int currentOffset2 = 0;
                int index2 = 0;
                int length = sizes.length;
                while (index2 < length) {
                    int size2 = sizes[index2];
                    // Same clamping as the backward loop. Example: for sizes 20 and 20, totalSize
                    // 100 and a 10 px gap, the offsets are 0 and 30, currentOffset ends at 60 and
                    // consumedSize is 50.
                    int offset2 = Math.min(currentOffset2, totalSize - size2);
                    int spacing2 = Math.min(spacingPx, (totalSize - offset2) - size2);
                    outPositions[index2] = offset2;
                    currentOffset2 = offset2 + size2 + spacing2;
                    index2++;
                    lastSpacing2 = spacing2;
                }
                consumedSize = currentOffset2 - lastSpacing2;
            }
            int remaining = totalSize - consumedSize;
            n41 alignment = this.alignment;
            // Shift every item by the alignment offset of the free space
            if (alignment != null && consumedSize < totalSize) {
                // alignment receives the free space and the direction and returns the shift.
                // Example: with 50 px free, a returned 25 moves positions 0 and 30 to 25 and 55.
                // When the items fill or overflow totalSize, no shift is applied.
                int position = ((Number) alignment.invoke((Object) Integer.valueOf(remaining), layoutDirection)).intValue();
                int index3 = 0;
                int length2 = outPositions.length;
                // The shift runs over the full length of outPositions.
                for (int index4 = index3; index4 < length2; index4++) {
                    int i = index4;
                    outPositions[i] = outPositions[i] + position;
                }
            }
        }
    }

    @Override
    public String toString() {
        // The Absolute prefix is printed when reverseLayout is false.
        return new StringBuilder().append(this.reverseLayout ? "" : "Absolute").append("Arrangement#spacedAligned(").append((Object) Dp.toString_impl(this.spacing)).append(", ").append(this.alignment).append(')').toString();
    }
}
