/*
 * Renders one of five small composable bodies, chosen by selector, using the single captured
 * value. Every branch follows the same order: decide whether to skip, start a trace event if
 * tracing is on, emit the content, then end the trace event. Branches 0, 1, 3 and the default show
 * a Text label, and branch 2 shows a date picker. Each returns Unit.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.ComposerKt;

import com.caldatia.ls_map_android.data.remote.SurveyProjectConfig;

public final class ComposeLambdaAdapter2 implements Function3 {
    public final Object captured;
    public final int selector;

    /**
     * captured must match the type its branch casts to: GeoDataMode for 0, Long or null for 1,
     * DatePickerState for 2, SurveyProjectConfig or null for 3, SurveyCanalChoice for any other
     * value. A mismatch throws ClassCastException only when invoke runs.
     */
    public ComposeLambdaAdapter2(Object captured, int selector) {
        this.selector = selector;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object receiver, Object composerValue, Object changedValue) {
        Composer composer;
        int changed;
        String name;
        switch (this.selector) {
            case 0:
                composer = (Composer) composerValue;
                changed = ((Number) changedValue).intValue();
                // Skips only when bit 0 of changed is clear, bit 4 is set and the composer allows
                // skipping. For changed = 16, 16 & 17 gives 16, so it may skip. For changed = 17
                // the result is 17, so it renders.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The start here pairs with the end call below, and both are checked against
                    // the same flag.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1697798026, changed, -1, "com.caldatia.ls_map_android.ui.geodata.CurrentDataScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CurrentDataScreen.kt:592)");
                    }
                    TextComposables.Text(((GeoDataMode) this.captured).label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) composerValue;
                changed = ((Number) changedValue).intValue();
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1449993813, changed, -1, "com.caldatia.ls_map_android.ui.geodata.ImportDataDialog.<anonymous>.<anonymous> (ImportDataDialog.kt:30)");
                    }
                    // A null captured Long shows the first literal, and any non-null value shows
                    // the second.
                    TextComposables.Text((Long) this.captured == null ? "选择目标文件夹" : "导入", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                composer = (Composer) composerValue;
                changed = ((Number) changedValue).intValue();
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-281014266, changed, -1, "com.caldatia.ls_map_android.ui.mark.TemplateFieldInput.<anonymous> (MarkingFormComponents.kt:1422)");
                    }
                    // The picker reads and writes the captured state object, so the chosen date
                    // stays in state owned by the caller.
                    androidx.compose.material3.DatePickerKt.DatePicker((androidx.compose.material3.DatePickerState) this.captured, null, null, null, null, false, null, composer, 0, 94);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                composer = (Composer) composerValue;
                changed = ((Number) changedValue).intValue();
                // This is the skip test from the other branches turned around: content renders
                // unless both skip conditions hold.
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(866408569, changed, -1, "com.caldatia.ls_map_android.ui.settings.SurveyProjectSettings.<anonymous>.<anonymous>.<anonymous> (SurveyProjectSettings.kt:60)");
                    }
                    SurveyProjectConfig surveyProjectConfig = (SurveyProjectConfig) this.captured;
                    // A null config and a config with a null name both fall back to the literal
                    // label.
                    if (surveyProjectConfig == null || (name = surveyProjectConfig.getName()) == null) {
                        name = "选择当前项目";
                    }
                    TextComposables.Text(name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Selector 4 and any value not listed above land here.
            default:
                composer = (Composer) composerValue;
                changed = ((Number) changedValue).intValue();
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-730147415, changed, -1, "com.caldatia.ls_map_android.ui.mark.CanalTextInput.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SurveyProjectUi.kt:50)");
                    }
                    TextComposables.Text(((SurveyCanalChoice) this.captured).name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
