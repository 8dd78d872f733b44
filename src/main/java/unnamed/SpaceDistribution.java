package unnamed;

public abstract class SpaceDistribution  {
    public static final cx3 CENTER;
    public static final cx3 END;
    public static final ki START;
    public static final ki SPACE_AROUND;
    public static final li SPACE_BETWEEN;
    public static final li SPACE_EVENLY;
    public static final li SPACED_BY;
    static {
        CENTER = new cx3(10);
        END    = new cx3(9);
        START  = new ki(1);
        SPACE_AROUND      = new ki(0);
        SPACE_BETWEEN     = new li(0);
        SPACE_EVENLY      = new li(3);
        SPACED_BY         = new li(2);
        new li(1);
    }

    public  static void arrangeCentered(int totalSize, int[] sizes, int[] outPositions, boolean reverseInput) {
        int used = 0;
        for(int s : sizes) used += s;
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
        if (sizes.length == 0) return;
        int used = 0;
        for(int s : sizes) used += s;
        float gapSize = (float)(totalSize - used) / Math.max(sizes.length - 1, 1);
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

    public static  ni spacedBy(float spacing) {
        return new ni(spacing, true, pi.e);
    }

}
