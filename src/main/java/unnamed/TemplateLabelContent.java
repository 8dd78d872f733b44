/*
 * Row-scoped composable lambda that renders a button label as text. Text that does not fit is cut
 * off with an ellipsis.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateLabelContent implements ComposableFunction3 {
    public final String text;

    public TemplateLabelContent(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope weightScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // The row scope is the receiver of the enclosing OutlinedButton content, and it must not
        // be null.
        Intrinsics.checkNotNullParameter(weightScope, "$this$OutlinedButton");
        // The mask 17 checks bits 0 and 4. The body is skipped only when the result is 16 and the
        // composer allows skipping. For example, changed 16 can skip, while 17 or 0 always
        // recomposes.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2000233122, changed, -1, "com.caldatia.ls_map_android.ui.map.MapToolsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MapToolsScreen.kt:309)");
            }
            // Ellipsis overflow is passed so long template names are shortened instead of
            // overflowing the button.
            int ellipsis_gIe3tQ8 = TextOverflow.Companion.getEllipsis_gIe3tQ8();
            TextComposables.Text(this.text, null, 0L, 0L, null, 0L, null, 0L, ellipsis_gIe3tQ8, false, 1, 0, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
