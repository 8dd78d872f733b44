/*
 * Composable lambda that draws the Material filled Close icon tinted white, with a close-preview
 * content description. One shared INSTANCE serves every caller.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import unnamed.Color;
import kotlin.Unit;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;

public final class ClosePreviewLambda implements ComposableFunction2 {
    public static final ClosePreviewLambda INSTANCE = new ClosePreviewLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips drawing only when the low two bits of changed equal 2 and the composer allows
        // skipping; in every other case the icon is emitted again.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // The trace start and end calls are made only while a trace is running, and each start
            // has a matching end below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1155632623, changed, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingFormComponentsKt.lambda-20.<anonymous> (MarkingFormComponents.kt:1021)");
            }

            IconKt2.ImageVectorIcon(CloseKt.getClose(Icons.Filled.INSTANCE), "关闭预览", null, Color.Companion.getWhite_0d7_KjU(), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
