/*
 * Builds shared Compose clip modifiers once at class load, one for TopExtendedRectShape and one
 * for SquareClipShape, plus a 30 dp corner radius.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import unnamed.Dp;

public abstract class ShapeModifiers {
    public static final float CORNER_RADIUS = Dp.constructor_impl(30);
    public static final Modifier ROUND_CLIP;
    public static final Modifier SQUARE_CLIP;

    static {
        Modifier.Companion companion = Modifier.Companion;
        ROUND_CLIP = ClipKt.clip(companion, new TopExtendedRectShape());
        SQUARE_CLIP = ClipKt.clip(companion, new SquareClipShape());
    }
}
