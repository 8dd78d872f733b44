/*
 * Shared UI constants: two dp values (20 and 40) built with Dp.constructor_impl and two plain
 * ints, all set once in the static initializer.
 */
package unnamed;

import unnamed.Dp;

public abstract class UiDefaults {
    public static final float defaultHeight;
    public static final float defaultPadding;
    public static final int iconSize;
    public static final int lineLimit;

    static {
        defaultPadding = Dp.constructor_impl((float) 20.0);
        iconSize = 26;
        defaultHeight = Dp.constructor_impl((float) 40.0);
        lineLimit = 19;
    }
}
