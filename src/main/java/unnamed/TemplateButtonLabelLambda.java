/*
 * A single shared label lambda for an outlined button's row scope. It draws one fixed text in cyan
 * with the theme's bodyLarge style. It holds no fields, so INSTANCE is reused everywhere.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import kotlin.Unit;

public final class TemplateButtonLabelLambda implements ComposeFunction3 {
    public static final TemplateButtonLabelLambda INSTANCE = new TemplateButtonLabelLambda();

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        RowScope weightScope = (RowScope) scope;
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) changedObj).intValue();
        // The receiver is the button's RowScope and must not be null, though the text ignores it.
        Intrinsics.checkNotNullParameter(weightScope, "$this$OutlinedButton");
        // When the changed flags masked with 17 equal 16 and the composer is skipping, the text is
        // not emitted again.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The outer trace runs around the whole label, and the trace end before the return
            // closes it.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-18024001, intValue, -1, "com.example.fieldmap.ui.map.components.ComposableSingletons$MapTopChromeKt.lambda-1.<anonymous> (MapTopChrome.kt:247)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
            }
            // Typography comes from the local provider, so the style follows whichever theme is in
            // effect here.
            Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            TextStyle bodyLarge = typography.getBodyLarge();
            // The color is fixed to cyan instead of the theme's content color; 390 is the
            // changed-flags value passed in.
            TextComposables.Text("\u914d\u7f6e\u5e38\u7528\u6a21\u677f", null, Color.Companion.getCyan_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyLarge, composer, 390, 0, 65530);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
