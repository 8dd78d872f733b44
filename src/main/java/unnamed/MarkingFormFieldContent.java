/*
 * Compose content for one form field row: it gives the button a weight of 1 within the row,
 * further modified with Dimens.fieldSpacing, and renders it through ComposableTextButton with
 * $action and a remembered icon content lambda built from the view model. Recomposition can be
 * skipped when nothing it depends on changed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.caldatia.ls_map_android.ui.mark.MarkingViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class MarkingFormFieldContent implements ComposeFunction3 {
    public final NodeFactory $action;
    public final MarkingViewModel $viewModel;


    public MarkingFormFieldContent(NodeFactory nodeFactory, MarkingViewModel markingViewModel) {
        this.$action = nodeFactory;
        this.$viewModel = markingViewModel;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        WeightScope FormFieldRow = (WeightScope) receiver;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(FormFieldRow, "$this$FormFieldRow");
        // When the changed mask carries no known state for the row receiver, the composer is asked
        // and 4 (changed) or 2 (unchanged) is merged in.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(FormFieldRow) ? 4 : 2;
        }
        // The body is skipped only when those masked bits equal 18 and the composer allows
        // skipping; otherwise the button is composed again.
        if ((intValue & 19) != 18 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-602004406, intValue, -1, "com.caldatia.ls_map_android.ui.mark.BasicInfoTab.<anonymous>.<anonymous>.<anonymous> (MarkingFormComponents.kt:404)");
            }
            Modifier modifier = androidx.compose.foundation.layout.c.b(WeightScope.weight(FormFieldRow, Modifier.Companion, 1.0f), 0.0f, Dimens.fieldSpacing, 1);
            // The content lambda is remembered under a fixed key, so the same instance is reused
            // across recompositions of this row.
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(1741791804, true, new IconChoiceButton(this.$viewModel), composer, 54);
            ComposableTextButton.render(this.$action, modifier, false, null, null, null, null, content, composer, 805306368, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
