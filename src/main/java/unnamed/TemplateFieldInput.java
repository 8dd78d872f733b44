/*
 * Row content that shows a dropdown for a template field, built from the field's options and the
 * current value, inside a form row. A change handler made from the view model and the field is
 * remembered across recompositions. It is rebuilt only when one of those two instances changes.
 * The dropdown takes the row's remaining width through weight.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.caldatia.ls_map_android.ui.mark.MarkingViewModel;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateFieldInput implements Function3 {
    public final String value;
    public final TemplateField templateField;
    public final MarkingViewModel viewModel;

    public TemplateFieldInput(TemplateField templateField, MarkingViewModel markingViewModel, String str) {
        this.value = str;
        this.templateField = templateField;
        this.viewModel = markingViewModel;
    }

    @Override
    public final Object invoke(Object weightScope, Object composerArg, Object num) {
        RowScope padding = (RowScope) weightScope;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(padding, "$this$FormFieldRow");
        // When the caller has not reported whether the scope changed (both bits of 6 clear), asks
        // the composer and records 4 for changed or 2 for unchanged.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(padding) ? 4 : 2;
        }
        // Skips only when the bits masked by 19 equal 18, meaning the scope is unchanged and bit
        // 16 is set, and the composer allows skipping. For example, 18 & 19 = 18 can skip, while
        // 20 (scope changed) gives 16 and renders.
        if ((intValue & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1248638225, intValue, -1, "com.caldatia.ls_map_android.ui.mark.TemplateFieldInput.<anonymous> (MarkingFormComponents.kt:1445)");
            }
            TemplateField templateField = this.templateField;
            List list = templateField.options;
            composer.startReplaceGroup(-1321317106);
            MarkingViewModel viewModel = this.viewModel;
            boolean changedInstance = composer.changedInstance(viewModel) | composer.changedInstance(templateField);
            Object rememberedValue = composer.rememberedValue();
            // Builds a new MarkingFieldUpdater when the view model or the field instance changed,
            // or on first composition while the slot is still empty. Otherwise the stored handler
            // is reused, so the dropdown receives the same callback.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new MarkingFieldUpdater(viewModel, templateField, 2);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            composer.endReplaceGroup();
            // A weight of 1 with fill set to true makes the dropdown take the leftover width of
            // the row.
            Modifier modifier = padding.weight(Modifier.Companion, 1.0f, true);
            // The selected value comes straight from the constructor argument, and changes go out
            // through the remembered handler.
            TemplateScreens.DropdownInput(this.value, list, function1, modifier, composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
