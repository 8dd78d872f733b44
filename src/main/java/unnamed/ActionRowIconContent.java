/*
 * Renders one fixed icon for a composable slot. The Compose runtime calls invoke with a Composer
 * and a changed-flags int. It either skips the group or draws a PainterIcon from the platform
 * gallery drawable, with a fixed tint and a modifier derived from paddingDp.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;

public final class ActionRowIconContent implements ComposableFunction2 {
    public final float paddingDp;

    public ActionRowIconContent(float paddingDp) {
        this.paddingDp = paddingDp;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits equal 2 and the composer allows skipping, the runtime keeps the
        // previous output and the body does not run.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing is started only when a trace is in progress, and it is ended under the same
            // check below, so the start and end calls stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(513574916, intValue, -1, "com.caldatia.ls_map_android.ui.map.components.FeatureSelectionActionRow.<anonymous>.<anonymous> (FeatureQuickBar.kt:95)");
            }
            IconKt2.PainterIcon(PainterResources_androidKt.painterResource(android.R.drawable.ic_menu_gallery, composer, 6), "已拍照片", androidx.compose.foundation.layout.c.n(Modifier.Companion, this.paddingDp), ColorKt.Color(4294956367L), composer, 3504);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Returns Unit because the Function2 contract returns Object.
        return Unit.INSTANCE;
    }
}
