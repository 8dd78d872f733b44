/*
 * Renders a TextButton's content as a singleton composable: an icon, an element from MapTileUtils
 * and a white text label. The same label string serves as the icon's content description and as
 * the visible text. The Object overload casts its arguments and forwards to the typed one, which
 * draws the children in that order inside optional trace events.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import unnamed.Color;
import unnamed.Dp;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationIconLambda implements ComposableFunction3 {
    public static final NavigationIconLambda instance;

    static {
        instance = new NavigationIconLambda();
    }

    @Override
    public Object invoke(Object obj, Object p1, Object p2) {
        return this.invoke((WeightScope)obj, (Composer)p1, ((Number)p2).intValue());
    }

    public Object invoke(WeightScope weightScope, Composer composer, int changed) {
        // Throws if the scope is null, naming the receiver parameter in the message.
        Intrinsics.checkNotNullParameter(weightScope, "$this$TextButton");
        // Draws unless the bits of changed masked by 17 equal 16 and the composer may skip;
        // changed 16 with skipping skips, while changed 17 draws.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-971608932, changed, -1, "com.example.mapapp.ui.map.components.ComposableSingletons$MapBottomChromeKt.lambda-2.<anonymous> (MapBottomChrome.kt:123)");
            }

            IconKt2.ImageVectorIcon(NavigationIconKt.navigationIcon(), "\u5bfc\u822a", androidx.compose.foundation.layout.c.n(Modifier.Companion, Dp.constructor_impl(22.0f)), Color.Companion.getWhite_0d7_KjU(), composer, 3504, 0);
            MapTileUtils.EMPTY_REGISTRY(androidx.compose.foundation.layout.c.r(Modifier.Companion, Dp.constructor_impl(4.0f)), composer, 6);
            long white = Color.Companion.getWhite_0d7_KjU();
            // The typography read has its own trace event, which closes before the outer one does.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
            }
            MaterialThemeTypography materialThemeTypography = (MaterialThemeTypography) composer.consume(TypographyLocal.value);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            TextComposables.Text("\u5bfc\u822a", null, white, 0L, null, 0L, null, 0L, 0, false, 0, 0, materialThemeTypography.textStyle, composer, 390, 0, 65530);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
