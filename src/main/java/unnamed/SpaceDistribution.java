/*
 * Holds ready-made Compose Arrangement values and static helpers that compute where children start
 * along one axis. Each arrange method takes the children's sizes and writes one start offset per
 * child into outPositions, which must be at least as long as sizes. With reverseInput the sizes
 * are walked from the last index to the first, so the last child gets the smallest offset. The
 * methods that work with a float position round each offset with Math.round. arrangeStart and
 * arrangeEnd stay in whole ints.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

public abstract class SpaceDistribution  {
    public static final Arrangement.HorizontalOrVertical CENTER;
    public static final Arrangement.Horizontal END;
    // R8 merged Arrangement.Start and Arrangement.Top into one object; spacedBy(0) packs at the start either way
    public static final Arrangement.HorizontalOrVertical START;
    public static final Arrangement.HorizontalOrVertical SPACE_AROUND;
    public static final Arrangement.HorizontalOrVertical SPACE_BETWEEN;
    public static final Arrangement.HorizontalOrVertical SPACE_EVENLY;
    public static final Arrangement.HorizontalOrVertical SPACED_BY;
    public static final Arrangement.HorizontalOrVertical DEFAULT;
    static {
        CENTER = Arrangement.INSTANCE.getCenter();
        END    = Arrangement.INSTANCE.getEnd();
        START  = Arrangements.spacedBy(0F);
        SPACE_AROUND      = Arrangement.INSTANCE.getSpaceAround();
        SPACE_BETWEEN     = Arrangement.INSTANCE.getSpaceBetween();
        SPACE_EVENLY      = Arrangement.INSTANCE.getSpaceEvenly();
        // SPACED_BY and DEFAULT are the same object as START, with zero spacing.
        SPACED_BY         = START;
        DEFAULT           = START;
    }

    public  static void arrangeCentered(int totalSize, int[] sizes, int[] outPositions, boolean reverseInput) {
        int used = 0;
        for(int s : sizes) used += s;
        // For example, totalSize 100 and sizes {20, 30} give used 50 and pos 25, so the offsets
        // are 25 and 45. With totalSize 101, pos 25.5 rounds to 26. When the sizes exceed
        // totalSize, pos starts negative.
        float pos = (float)(totalSize - used) / 2;
        if (!reverseInput) {
            int index = 0;
            for(int size : sizes) {
                outPositions[index++] = Math.round(pos);
                pos += (float)size;
            }
        } else {
            for(int index = sizes.length - 1; -1 < index; --index) {
                int size = sizes[index];
                outPositions[index] = Math.round(pos);
                pos += (float)size;
            }
        }
    }

    /**
     * Needs no total size, because children are packed from 0 with no gaps.
     */
    public static  void arrangeStart(int[] sizes, int[] outPositions, boolean reverseInput) {
        int current = 0;
        if (!reverseInput) {
            int index = 0;
            for(int size : sizes) {
                outPositions[index++] = current;
                current += size;
            }
        } else {
            for(int index = sizes.length - 1; -1 < index; --index) {
                int size = sizes[index];
                outPositions[index] = current;
                current += size;
            }
        }
    }

    public static void arrangeEnd(int totalSize, int[] sizes, int[] outPositions, boolean reverseInput) {
        int used = 0;
        for(int s : sizes) used += s;
        // totalSize 100 and sizes {20, 30} give 50 and 70. The last child ends exactly at
        // totalSize, and the first offset goes negative when the sizes overflow.
        int current = totalSize - used;
        if (!reverseInput) {
            int index = 0;
            for(int size : sizes) {
                outPositions[index++] = current;
                current += size;
            }
        } else {
            for(int index = sizes.length - 1; -1 < index; --index) {
                int size = sizes[index];
                outPositions[index] = current;
                current += size;
            }
        }
    }

    public static void arrangeSpaceAround(int totalSize, int[] sizes, int[] outPositions, boolean reverseInput) {
        int used = 0;
        for(int s : sizes) used += s;
        // One gap per child, split into half-gaps at both ends. For example, 100 and {20, 30} give
        // a gap of 25, so pos runs 12.5 then 57.5, which round to 13 and 58. Empty sizes avoid
        // dividing by zero.
        float gapSize = sizes.length == 0 ? 0F : (float)(totalSize - used) / sizes.length;
        float pos = gapSize / 2;
        if (!reverseInput) {
            int index = 0;
            for(int size : sizes) {
                outPositions[index++] = Math.round(pos);
                pos += (float)size + gapSize;
            }
        } else {
            for(int index = sizes.length - 1; -1 < index; --index) {
                int size = sizes[index];
                outPositions[index] = Math.round(pos);
                pos += (float)size + gapSize;
            }
        }
    }

    public static  void arrangeSpaceBetween(int totalSize, int[] sizes, int[] outPositions, boolean reverseInput) {
        // Empty input writes nothing.
        if (sizes.length == 0) return;
        int used = 0;
        for(int s : sizes) used += s;
        // The max guards a single child against dividing by zero; its gap is then all the free
        // space. For example, 100 and {20} give a gap of 80.
        float gapSize = (float)(totalSize - used) / Math.max(sizes.length - 1, 1);
        // A lone reversed child starts at the gap, so it sits flush with the end (offset 80 in the
        // example above); forward it stays at 0.
        float pos = reverseInput && sizes.length == 1 ? gapSize : 0.0F;
        if (!reverseInput) {
            int index = 0;
            for(int size : sizes) {
                outPositions[index++] = Math.round(pos);
                pos += (float)size + gapSize;
            }
        } else {
            for(int index = sizes.length - 1; -1 < index; --index) {
                int size = sizes[index];
                outPositions[index] = Math.round(pos);
                pos += (float)size + gapSize;
            }
        }
    }

    public static  void arrangeSpaceEvenly(int totalSize, int[] sizes, int[] outPositions, boolean reverseInput) {
        int used = 0;
        for(int s : sizes) used += s;
        // With n children there are n + 1 equal gaps, including both ends. For example, 100 and
        // {20, 30} give 50/3, about 16.67, so the offsets round to 17 and 53. Empty sizes make the
        // gap the whole totalSize and write nothing.
        float gapSize = (float)(totalSize - used) / (sizes.length + 1);
        float pos;
        if (!reverseInput) {
            pos = gapSize;
            int index = 0;
            for(int size : sizes) {
                outPositions[index++] = Math.round(pos);
                pos += (float)size + gapSize;
            }
        } else {
            int index = sizes.length - 1;
            for(pos = gapSize; -1 < index; --index) {
                int size = sizes[index];
                outPositions[index] = Math.round(pos);
                pos += (float)size + gapSize;
            }
        }
    }

    /**
     * Delegates to Arrangements.spacedBy with the given spacing.
     */
    public static Arrangement.HorizontalOrVertical spacedBy(float spacing) {
        return Arrangements.spacedBy(spacing);
    }

}
