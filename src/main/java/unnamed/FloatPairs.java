/*
 * Packs two floats into one long by their raw bits. UNSPECIFIED is the pair of two NaNs.
 */
package unnamed;

public abstract class FloatPairs {
    public static final int ZERO;
    public static final long UNSPECIFIED;

    static {
        ZERO = 0;
        UNSPECIFIED = pack(Float.NaN, Float.NaN);
    }

    public static long pack(float first, float second) {
        long firstBits = (long) Float.floatToRawIntBits(first);
        long secondBits = (long) Float.floatToRawIntBits(second);
        // The first value takes the high 32 bits and the second the low 32. The mask stops the
        // sign bit of the second value's bits from spreading into the high half.
        return secondBits & 4294967295L | (firstBits << 32);
    }
}
