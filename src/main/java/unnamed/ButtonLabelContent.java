/*
 * Holds one of two Compose content lambdas, and kind picks which one runs. Kind 0 renders a button
 * label inside a RowScope. Kind 1 renders an empty-list message inside a lazy list item. Each
 * branch casts the three generic arguments to its receiver scope, the Composer and the
 * changed-bits integer. Each branch also skips its body when Compose reports that nothing changed
 * and skipping is allowed. For kind 0, value is a String label; for kind 1, it is a SurveyTaskSync
 * or null. In both branches, flag changes which text is shown.
 */
package unnamed;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.Typography;
import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonLabelContent implements Function3 {
    /**
     * Selects the branch in invoke. The label constructor sets 0 and the SurveyTaskSync
     * constructor sets 1.
     */
    public final int kind;
    public final Object value;
    /**
     * In kind 0 a true flag blanks the label. In kind 1 it chooses between the two messages used
     * when value is not null.
     */
    public final boolean flag;

    public ButtonLabelContent(String label, boolean flag) {
        this.kind = 0;
        this.flag = flag;
        this.value = label;
    }

    public ButtonLabelContent(SurveyTaskSync user, boolean flag) {
        this.kind = 1;
        this.value = user;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object num) {
        switch (kind) {
            case 0: {
                RowScope Button = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) num).intValue();
                Intrinsics.checkNotNullParameter(Button, "$this$Button");
                // The body is skipped only when the bits masked by 17 equal exactly 16 and the
                // composer permits skipping. For example, 16 & 17 = 16 may skip, while 17 & 17 =
                // 17 always renders.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(336771365, intValue, -1, "com.caldatia.ls_map_android.ui.mark.PointSettingScreen.<anonymous>.<anonymous>.<anonymous> (MarkingScreens.kt:241)");
                    }
                    // Shows an empty string when flag is true, otherwise the label stored in
                    // value.
                    TextComposables.Text(this.flag ? "" : (String) this.value, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Jumps to the end of the current group so the output from the previous
                    // composition is kept unchanged.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope itemScope = (LazyItemScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) num).intValue();
                // This branch receives a LazyItemScope rather than a RowScope, so the cast above
                // fails if the lambda is used in a row.
                Intrinsics.checkNotNullParameter(itemScope, "");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1250221905, intValue, -1, "com.caldatia.ls_map_android.ui.task.SurveyTasksScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SurveyTasksScreen.kt:126)");
                    }
                    // Empty-list message: not signed in, no ongoing tasks, or no received tasks
                    String message = this.value == null ? "\u767b\u5f55\u540e\u67e5\u770b\u52d8\u6d4b\u4efb\u52a1"
                            : this.flag ? "\u6682\u65e0\u8fdb\u884c\u4e2d\u7684\u52d8\u6d4b\u4efb\u52a1"
                            : "\u6682\u65e0\u6536\u5230\u7684\u52d8\u6d4b\u4efb\u52a1";
                    // In the message chosen above, a null value takes precedence over flag. Flag
                    // is consulted only once a value is present.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
                    }
                    // Reads the typography from the composition local, so the text follows the
                    // current theme. Its bodyMedium style is then used.
                    Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    TextStyle textStyle = typography.getBodyMedium();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
                    }
                    // Resolves the OnSurfaceVariant color of the current color scheme for the
                    // message text.
                    long mutedTextColor = ColorSchemeKt.getValue(ColorSchemeKeyTokens.OnSurfaceVariant, composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // Unlike kind 0, this call passes the color and the text style explicitly.
                    TextComposables.Text(message, null, mutedTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65530);
                    // Closes the trace section opened for the item. Each inner theme trace was
                    // already closed on its own.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
