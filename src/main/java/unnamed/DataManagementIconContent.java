/*
 * Composable body that draws a small status icon showing whether an item appears on the map: an
 * open or crossed-out eye with a matching label and tint. All three are chosen by the one $visible
 * flag captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.VisibilityKt;
import androidx.compose.material.icons.filled.VisibilityOffKt;
import kotlin.Unit;
import unnamed.Dp;

public final class DataManagementIconContent implements n41 {
    public final boolean $visible;

    public DataManagementIconContent(boolean visible) {
        this.$visible = visible;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer $composer = (Composer) composer;
        int intValue = ((Number) num).intValue();
        // The body runs unless the low two bits of the change flags equal 2 and the composer can
        // skip; in that case the earlier output is kept.
        if ((intValue & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1474615814, intValue, -1, "com.caldatia.ls_map_android.ui.geodata.DataManagementItem.<anonymous>.<anonymous>.<anonymous> (CurrentDataScreen.kt:1322)");
            }
            ImageVector imageVector = this.$visible ? VisibilityKt.getVisibility(Icons.Filled.INSTANCE) : VisibilityOffKt.getVisibilityOff(Icons.Filled.INSTANCE);
            String string = this.$visible ? "地图展示中" : "地图不展示";
            // Each branch passes a fixed ARGB value to Color, so the tint, like the icon and text,
            // changes only with $visible.
            long colorLight = ColorKt.Color(this.$visible ? 4281545523L : 4288256409L);
            // The draw call gets the icon, its label text, an 18 dp size modifier and the tint.
            jd1.b(imageVector, string, androidx.compose.foundation.layout.c.n(Modifier.Companion, Dp.constructor_impl(18)), colorLight, $composer, 384, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
