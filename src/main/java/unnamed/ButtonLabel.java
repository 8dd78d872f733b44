/*
 * Draws the text inside a button as a Compose row-scope lambda, choosing one of three label pairs
 * by kind and one label of the pair by loading. Kinds 0 and 1 have their own cases and any other
 * value uses the default case. Each case checks that the receiver scope is non-null, skips when
 * Compose reports nothing changed, and otherwise draws one text wrapped in optional trace events.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonLabel implements ComposeFunction3 {

    /**
     * True picks the first string of the selected case's conditional and false picks the second;
     * in every case the flag only changes the text shown.
     */
    public final boolean loading;

    // Selects which screen's button label is drawn.
    public final int kind;

    public ButtonLabel(boolean loading, int kind) {
        this.kind = kind;
        this.loading = loading;
    }

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope scope = (RowScope)scopeArg;
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        // Any kind other than 0 or 1, negatives included, falls through to the default case.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                // (changed & 17) == 16 holds when bit 4 is set and bit 0 is clear; with a skipping
                // composer the earlier output is reused instead of redrawing. For example changed
                // = 16 skips, while changed = 17 or 0 redraws.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Trace start and end use the same guard, so an event is opened and closed
                    // only while tracing is on; the end call must stay paired with the start.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-275834870, changed, -1, "com.example.mapapp.ui.update.AppUpdateDialog.<anonymous>.<anonymous> (AppUpdateDialog.kt:102)");
                    }

                    // Only the text string varies here; every other argument is the same literal
                    // default set in all three cases.
                    TextComposables.text(this.loading ? "下载中…" : "立即更新", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                // Unit is returned because invoke must return an Object even though the lambda
                // produces no value.
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(306372980, changed, -1, "com.example.mapapp.ui.map.components.MapSearchSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MapSearchSheet.kt:94)");
                    }

                    TextComposables.text(this.loading ? "搜索中..." : "搜索", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1796904451, changed, -1, "com.example.mapapp.ui.task.SurveyPointRow.<anonymous>.<anonymous>.<anonymous> (SurveyTasksScreen.kt:279)");
                    }

                    TextComposables.text(this.loading ? "补交" : "答复", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                return Unit.INSTANCE;
        }
    }
}
