/*
 * Composable content for an outlined button that draws the item's label in white using the theme's
 * labelLarge style. The body is skipped when the change flags show nothing relevant changed and
 * the composer allows skipping. Otherwise it reads the typography from the composition and emits a
 * single Text.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Color;

public final class OutlinedButtonLabel implements ComposableFunction3 {
    public final MapTopItem $item;

    public OutlinedButtonLabel(MapTopItem mapTopItem) {
        this.$item = mapTopItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        WeightScope weightScope = (WeightScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(weightScope, "$this$OutlinedButton");
        // Skipping requires bit 4 set and bit 0 clear: flags 16 skip when the composer allows it,
        // while 17 or 0 always run the body.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1940574691, intValue, -1, "com.caldatia.ls_map_android.ui.map.components.MapTopChrome.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MapTopChrome.kt:228)");
            }
            String label = this.$item.label;
            long white = Color.Companion.getWhite_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
            }
            // Because the typography is read from the composition local, a theme change recomposes
            // the label with the new style.
            MaterialThemeTypography materialThemeTypography = (MaterialThemeTypography) composer.consume(TypographyLocal.LOCAL_TYPOGRAPHY);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Only the text comes from the item; the color and style are fixed.
            TextComposables.Text(label, null, white, 0L, null, 0L, null, 0L, 0, false, 0, 0, materialThemeTypography.labelLarge, composer, 384, 0, 65530);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
