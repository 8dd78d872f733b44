/*
 * Holds the inputs for measuring text (layout direction, style, density and font resolver), the
 * style with defaults resolved for that direction, and a cached width and height. A static field
 * can keep one shared instance.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class TextLayoutCache {
   public static TextLayoutCache cached;
   public final LayoutDirection layoutDirection;
   public final TextStyle textStyle;
   public final Density density;
   public final FontFamily.Resolver fontFamilyResolver;
   public float cachedWidth;
   public float cachedHeight;
   public final TextStyle resolvedStyle;

   public TextLayoutCache(final LayoutDirection layoutDirection,
         final TextStyle textStyle,
         final Density density,
         final FontFamily.Resolver fontFamilyResolver) {
      this.layoutDirection = layoutDirection;
      this.textStyle = textStyle;
      this.density = density;
      this.fontFamilyResolver = fontFamilyResolver;
      // Default resolution depends on the layout direction and is done once here; since the fields
      // are final, a different style or direction needs a new instance.
      this.resolvedStyle = TextStyleKt.resolveDefaults(textStyle, layoutDirection);
      // NaN until a size has been computed
      this.cachedWidth = Float.NaN;
      this.cachedHeight = Float.NaN;
   }
}
