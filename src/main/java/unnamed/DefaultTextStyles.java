/*
 * Builds one shared MaterialThemeTypography once, at class load. Its TextStyle has a 16 sp font
 * size, normal weight, the default font family, 0.5 sp letter spacing and a 24 sp line height.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class DefaultTextStyles {
    public static final MaterialThemeTypography defaultTypography;

    static {
        defaultTypography = new MaterialThemeTypography(new TextStyle(0L, TextUnitKt.getSp(16), FontWeight.Companion.getNormal(), null, null, FontFamily.Companion.getDefault(), null, TextUnitKt.getSp(0.5d), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16645977, null), 32255);
    }
}
