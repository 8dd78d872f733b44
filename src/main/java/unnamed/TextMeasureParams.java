/*
 * Mutable bundle of the inputs for measuring text: content, style, packed constraints, layout
 * direction, font resolver and density.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class TextMeasureParams {
    public Object text;
    public TextStyle style;
    public long constraints;
    public LayoutDirection layoutDirection;
    public FontFamily.Resolver fontFamilyResolver;
    public Density density;
}
