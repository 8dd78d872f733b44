/*
 * A single shared item lambda for a lazy list. It draws one fixed header text in the theme's
 * bodyMedium style, with a modifier built from a 4 dp value. It keeps no state of its own, so one
 * INSTANCE serves every use.
 */
package unnamed;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.Typography;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Dp;

public final class PointListItemLambda implements ComposeFunction3 {
    public static final PointListItemLambda INSTANCE = new PointListItemLambda();

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        LazyItemScope itemScope = (LazyItemScope) scope;
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) changedObj).intValue();
        // The receiver is the LazyItemScope of the item, and it must not be null.
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Skipped when the changed flags masked with 17 equal 16 and the composer allows skipping;
        // the previous text then stays.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing starts only when a trace is in progress, and the end call below uses the
            // same check so the two stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1619183368, intValue, -1, "com.example.fieldmap.ui.task.ComposableSingletons$SurveyTasksScreenKt.lambda-6.<anonymous> (SurveyTasksScreen.kt:160)");
            }
            Modifier modifier = androidx.compose.foundation.layout.a.l(Modifier.Companion, Dp.constructor_impl(4), 0.0f, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
            }
            // The typography read is wrapped in its own trace start and end, nested inside the
            // outer trace.
            Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Emits the fixed text with the modifier above and bodyMedium; 54 is passed as the
            // changed flags.
            TextComposables.Text("\u70b9\u4f4d\u6e05\u5355", modifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.getBodyMedium(), composer, 54, 0, 65532);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
