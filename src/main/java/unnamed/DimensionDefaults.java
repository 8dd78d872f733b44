/*
 * Holds shared layout constants: two 40 dp sizes, counts of 5 and 18, and alpha fractions of 0.12
 * and 0.38.
 */
package unnamed;

import unnamed.Dp;

public abstract class DimensionDefaults {
    public static final float SIZE_LARGE = Dp.constructor_impl(40);
    public static final int COUNT_SMALL = 5;
    public static final float SIZE_MEDIUM = Dp.constructor_impl(40);
    public static final int COUNT_MEDIUM = 18;
    public static final float ALPHA_LOW = 0.12f;
    public static final int COUNT_LARGE = 18;
    public static final float ALPHA_HIGH = 0.38f;

    static {
        Dp.constructor_impl(24);
    }
}
