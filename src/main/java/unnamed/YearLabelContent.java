/*
 * Composable lambda that draws a year label as centered text and replaces its semantics with those
 * set by the shared yearSemantics lambda.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.style.TextAlign;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class YearLabelContent extends Lambda<Object> implements ComposableFunction2 {
    public final String $text;

    public YearLabelContent(String str) {
        super(2);
        this.$text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = ((Number) obj2).intValue();
        // The draw is bypassed through skipToGroupEnd only when the low two flag bits equal 2 and
        // the composer is skipping; any other flag value, or a composer that is not skipping,
        // draws the text again.
        if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(882189459, changedFlags, -1, "androidx.compose.material3.YearPicker.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DatePicker.kt:2054)");
            }
            String str = this.$text;
            // The text's own semantics are cleared and replaced by whatever yearSemantics sets,
            // and the alignment is forced to center instead of the default.
            TextComposables.Text(str, SemanticsModifierKt.clearAndSetSemantics(Modifier.Companion, LsMapAppKt$$ExternalSyntheticLambda3.yearSemantics), 0L, 0L, null, 0L, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0L, 0, false, 0, 0, null, composer, 0, 0, 130556);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
