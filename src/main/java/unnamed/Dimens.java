/*
 * Holds layout size constants: four integer sizes fixed in the static block, and float spacings
 * taken from DefaultSizes.
 */
package unnamed;

import unnamed.Dp;

public abstract class Dimens {
    public static final int gap;
    public static final int iconSize;
    public static final int labelSize;
    public static final int smallGap;
    public static final float baseSpacing = DefaultSizes.baseSpacing;
    /**
     * iconPadding, labelPadding and sectionPadding all equal baseSpacing through this chain.
     */
    public static final float iconPadding = baseSpacing;
    public static final float labelPadding = iconPadding;
    public static final float sectionPadding = labelPadding;
    public static final float dividerSpacing = DefaultSizes.dividerSpacing;

    static {
        Dp.constructor_impl(40);
        smallGap = 5;
        iconSize = 18;
        labelSize = 18;
        gap = 10;
        Dp.constructor_impl(18);
    }
}
