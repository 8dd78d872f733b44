/*
 * Draws one fixed text label in white as a singleton composable lambda, with no parameters of its
 * own. When the composer reports that nothing changed, it skips the body. Otherwise it wraps the
 * text call in optional trace events.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import unnamed.Color;
import unnamed.Dp;

public final class AttachmentLimitLabel implements ComposableFunction2 {

    public static final AttachmentLimitLabel instance = new AttachmentLimitLabel();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // The body is skipped only when the low two change bits equal 2 and the composer allows
        // skipping, so an unchanged recomposition keeps the earlier output.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1402531785, changed, -1, "com.example.app.ui.mark.camera.ComposableSingletons$MarkingCameraScreenKt.lambda-2.<anonymous> (MarkingCameraScreen.kt:886)");
            }
            long white = Color.Companion.getWhite_0d7_KjU();
            // The text gets a padding modifier built from 12 dp and 8 dp, white as its colour, and
            // defaults for the other style arguments.
            TextComposables.text("\u5df2\u8fbe\u5230\u9644\u4ef6\u4e0a\u9650", androidx.compose.foundation.layout.a.k(Modifier.Companion, Dp.constructor_impl(12), Dp.constructor_impl(8)), white, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 438, 0, 131064);
            // The end event is only emitted when tracing is active, so it pairs with the start
            // event above.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
