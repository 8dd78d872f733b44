/*
 * Shared layout constants: plain integer spacings, plus Dp values for app bar height, drawer width
 * and a default spacing taken from DefaultSizes.
 */
package unnamed;

import unnamed.Dp;

public abstract class LayoutDimens {
    public static final int compactSpacing = 7;
    public static final float appBarHeight = Dp.constructor_impl(56);
    public static final float drawerWidth = Dp.constructor_impl(360);
    public static final int itemSpacing = 19;
    public static final int iconSpacing = 19;
    public static final int mediumSpacing = 15;
    public static final int smallSpacing = 5;
    public static final float defaultSpacing = DefaultSizes.defaultSize;

    static {
        Dp.constructor_impl(336);
        Dp.constructor_impl(24);
    }
}
