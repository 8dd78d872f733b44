/*
 * Dimension constants computed once at class load: three spacing values of 4 dp, a 48 dp minimum
 * touch target, and iconSize as the plain int 32 rather than a Dp value.
 */
package unnamed;

import unnamed.Dp;

public abstract class UiDimens {
  public static final float spacingSmall;
  public static final float itemSpacing;
  public static final int iconSize;
  public static final float contentPadding;
  public static final float minTouchTarget;

  static {
    float size = (float) 4.0;
    Dp.constructor_impl(size);
    spacingSmall = Dp.constructor_impl(size);
    Dp.constructor_impl(size);
    itemSpacing = Dp.constructor_impl(size);
    iconSize = 32;
    contentPadding = Dp.constructor_impl(size);
    minTouchTarget = Dp.constructor_impl((float) 48.0);
  }
}
