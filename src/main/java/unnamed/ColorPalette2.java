/*
 * Six fixed Compose colors, each packed by ColorKt.Color from a 32-bit ARGB literal and stored as
 * a raw long rather than a Color object.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorPalette2 {
    public static final long palette1 = ColorKt.Color(0xFFD0BCFFL);
    public static final long palette2 = ColorKt.Color(0xFFCCC2DCL);
    public static final long palette3 = ColorKt.Color(0xFFEFB8C8L);
    public static final long palette4 = ColorKt.Color(0xFF6650A4L);
    public static final long palette5 = ColorKt.Color(0xFF625B71L);
    public static final long palette6 = ColorKt.Color(0xFF7D5260L);
}
