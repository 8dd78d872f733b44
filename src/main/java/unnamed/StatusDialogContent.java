/*
 * A Compose content lambda for two different screens, chosen by caseId at construction. Each
 * constructor fixes caseId and fills the same fields with different kinds of objects. Case 0
 * treats owner as a CurrentDataViewModel and scope as a MutableState, and always shows a text
 * button. Case 1 treats owner as an ExportState and scope as a CoroutineScope, and shows its
 * button only once the export has stopped with a result. Both remember their click handler across
 * recompositions.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class StatusDialogContent implements ComposableFunction2 {

    /**
     * Set only by the constructors: 1 by the ExportState one and 0 by the CurrentDataViewModel
     * one. This keeps the casts in invoke in line with the stored objects.
     */
    public final int caseId;
    public final Object scope;
    public final Object owner;
    public final Context context;
    public final MutableState loadingState;
    public final MutableState expandedState;

    /**
     * expandedState takes the first MutableState argument and loadingState the second.
     */
    public StatusDialogContent(ExportState exportState, CoroutineScope coroutineScope, MutableState mutableState, Context context, MutableState mutableState2) {
        this.caseId = 1;
        this.owner = exportState;
        this.scope = coroutineScope;
        this.expandedState = mutableState;
        this.context = context;
        this.loadingState = mutableState2;
    }

    @Override
    public final Object invoke(Object composer, Object intObj) {
        if (this.caseId == 0) {
            Composer composer2 = (Composer) composer;
            int intValue = ((Number) intObj).intValue();
            CurrentDataViewModel currentDataViewModel = (CurrentDataViewModel) this.owner;
            // Compose passes change bits in intObj. When the low two bits equal 2 and the composer
            // allows skipping, the whole body is skipped as unchanged.
            if ((intValue & 3) == 2 && composer2.getSkipping()) {
                composer2.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2023726856, intValue, -1, "com.caldatia.ls_map_android.ui.geodata.CurrentDataScreen.<anonymous>.<anonymous> (CurrentDataScreen.kt:674)");
                }
                composer2.startReplaceGroup(1958045482);
                // The runner is rebuilt only when the context or the view model is a different
                // instance, or when nothing is remembered yet. Otherwise the same runner is
                // reused.
                boolean changed = composer2.changedInstance(this.context) | composer2.changedInstance(currentDataViewModel);
                MutableState mutableState = (MutableState) this.scope;
                Object remembered = composer2.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new UiActionRunner(this.context, currentDataViewModel, this.expandedState, this.loadingState, mutableState);
                    composer2.updateRememberedValue(remembered);
                }
                NodeFactory uiActionRunner = (NodeFactory) remembered;
                composer2.endReplaceGroup();
                ComposableLambda composableSingletons2 = ComposableLambdaKt.composableLambdaInstance(295338485, false, ButtonLabelLambda.currentDataScreenLambda10);
                ComposableTextButton.render(uiActionRunner, null, false, null, null, null, composableSingletons2, composer2, 805306368, 510);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        } else {
            Composer composer3 = (Composer) composer;
            int intValue2 = ((Number) intObj).intValue();
            ExportState exportState = (ExportState) this.owner;
            if ((intValue2 & 3) == 2 && composer3.getSkipping()) {
                composer3.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1808022596, intValue2, -1, "com.caldatia.ls_map_android.ui.geodata.ExportStatusDialog.<anonymous> (ExportStatusDialog.kt:58)");
                }
                // Nothing is drawn while the export is running or after it ends without a result,
                // and only the trace calls run then.
                if (!exportState.running) {
                    if (exportState.result != null) {
                        // The button is enabled only while loadingState holds false, so true
                        // during loading disables it.
                        boolean enabled = !((Boolean) this.loadingState.getValue()).booleanValue();
                        composer3.startReplaceGroup(90982244);
                        // The runner is rebuilt if the scope, the context or the export state is a
                        // new instance, or if expandedState reports a change. The
                        // non-short-circuit or runs all four checks, so each key is recorded.
                        boolean changed = composer3.changedInstance((CoroutineScope) this.scope) | composer3.changed(this.expandedState)
                                | composer3.changedInstance(this.context) | composer3.changedInstance(exportState);
                        Object remembered = composer3.rememberedValue();
                        if (changed || remembered == Composer.Companion.getEmpty()) {
                            // The runner gets loadingState and expandedState in that order plus
                            // tag 4, unlike the five-argument constructor in the other branch.
                            UiActionRunner onClick = new UiActionRunner((CoroutineScope) this.scope, this.loadingState, this.context, (ExportState) this.owner, this.expandedState, 4);
                            composer3.updateRememberedValue(onClick);
                            remembered = onClick;
                        }
                        NodeFactory nodeFactory = (NodeFactory) remembered;
                        composer3.endReplaceGroup();
                        ComposableTextButton.render(nodeFactory, null, enabled, null, null, null, ComposableLambdaKt.composableLambdaInstance(-328140308, false, ButtonLabelLambda.exportStatusDialogLambda1), composer3, 805306368, 506);
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Here scope holds a MutableState instead of a coroutine scope. expandedState, loadingState
     * and scope take the three states in that order.
     */
    public StatusDialogContent(Context context, CurrentDataViewModel currentDataViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.caseId = 0;
        this.context = context;
        this.owner = currentDataViewModel;
        this.expandedState = mutableState;
        this.loadingState = mutableState2;
        this.scope = mutableState3;
    }
}
