/*
 * Source of default button paddings.
 */
package unnamed;

import unnamed.Dp;

public final class ToolbarDefaults {
    static {
        Dp.constructor_impl(56);
        Dp.constructor_impl(280);
        Dp.constructor_impl(1);
        Dp.constructor_impl(2);
    }

    /**
     * Builds a new ButtonPaddings on each call from the shared horizontal padding, the vertical
     * padding, the horizontal padding again and zero dp.
     */
    public static ButtonPaddings defaultSizes() {
        float horizontalPadding = PlaceableUtils.horizontalPadding;
        float verticalPadding = PlaceableUtils.verticalPadding;
        return new ButtonPaddings(horizontalPadding, verticalPadding, horizontalPadding, Dp.constructor_impl(0));
    }
}
