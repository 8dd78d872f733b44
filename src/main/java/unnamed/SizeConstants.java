/*
 * Holds shared size constants; PADDING, SIZE_MEDIUM and SIZE_ALT all resolve to BASE_SIZE through
 * aliasing.
 */
package unnamed;

import unnamed.Dp;

public abstract class SizeConstants {
    public static final float BASE_SIZE = SizeTokens.BASE;
    public static final int SMALL_COUNT = 9;
    public static final int LARGE_COUNT = 44;
    public static final float PADDING = BASE_SIZE;
    public static final float RATIO = 0.38f;
    public static final float SIZE_LARGE = SizeTokens.LARGE;
    public static final float SIZE_MEDIUM = PADDING;
    public static final float SIZE_SMALL = SizeTokens.SMALL;

    static {
        Dp.constructor_impl(24.0f);
    }

    /**
     * Static fields initialise in text order, so SIZE_MEDIUM, and through it BASE_SIZE, is already
     * set here.
     */
    public static final float SIZE_ALT = SIZE_MEDIUM;
}
