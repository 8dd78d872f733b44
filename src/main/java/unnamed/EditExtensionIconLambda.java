/*
 * Composable lambda that draws the edit icon for a feature action row. The icon is the platform's
 * ic_menu_edit drawable, tinted white and sized through a layout modifier built from the stored
 * size, with a fixed content description.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import unnamed.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class EditExtensionIconLambda implements ComposableFunction2 {
    /**
     * Icon size in Dp, held as a raw float and passed to the size modifier.
     */
    public final float size;

    public EditExtensionIconLambda(float size) {
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // If the low two bits equal 2 and the composer may skip, the icon from the previous
        // composition is kept as is.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1462366496, changed, -1, "com.caldatia.ls_map_android.ui.map.components.FeatureSelectionActionRow.<anonymous>.<anonymous> (FeatureQuickBar.kt:86)");
            }
            // This is a framework drawable, so it resolves from the platform resources rather than
            // app resources.
            Painter painter = PainterResources_androidKt.painterResource(android.R.drawable.ic_menu_edit, composer, 6);
            long white = Color.Companion.getWhite_0d7_KjU();
            // The content description is fixed, so screen readers announce the same label for
            // every feature.
            IconKt2.PainterIcon(painter, "编辑拓展属性", androidx.compose.foundation.layout.c.n(Modifier.Companion, this.size), white, composer, 3504);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
