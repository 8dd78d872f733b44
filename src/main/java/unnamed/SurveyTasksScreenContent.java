/*
 * Composable content for a screen's top bar, run by Compose with a Composer and a changed-flags
 * int. It builds one row with a leading icon button, a weighted column holding a title and
 * subtitle, and a trailing text button when taskState is non-null. selectedDate is read for the
 * title and is captured, with onTaskSelected, by the icon button's remembered click handler. The
 * dialog, loading and expanded states, the scope and taskState go into the DeferredActionRunner
 * that handles the trailing button's click. Each click handler is rebuilt only when something it
 * captures changes.
 */
package unnamed;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import unnamed.Dp;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds the values captured from the enclosing screen so each recomposition of this content sees
 * the same state objects.
 */
public final class SurveyTasksScreenContent implements n41 {
    public final MutableState selectedDate;
    public final Function0<Object> onTaskSelected;
    public final SurveyTaskSync taskState;
    /**
     * Read as a boolean through SurveyTasksScreenKt.readBoolean; when it is true the trailing
     * button is disabled.
     */
    public final MutableState dialogState;
    public final MutableState loadingState;
    public final CoroutineScope scope;
    public final MutableState expandedState;
    /**
     * Chooses the subtitle text only; it is not used as a remember key.
     */
    public final boolean inProgress;

    public SurveyTasksScreenContent(MutableState selectedDate, Function0<Object> onTaskSelected, SurveyTaskSync taskState, MutableState dialogState, MutableState loadingState, CoroutineScope scope, MutableState expandedState, boolean inProgress) {
        this.selectedDate = selectedDate;
        this.onTaskSelected = onTaskSelected;
        this.taskState = taskState;
        this.dialogState = dialogState;
        this.loadingState = loadingState;
        this.scope = scope;
        this.expandedState = expandedState;
        this.inProgress = inProgress;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Low bits equal to 2 mean the caller reported no changed inputs; if the composer can also
        // skip, the whole group is kept as it was last composed.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1290800285, intValue, -1, "com.example.mapapp.ui.task.SurveyTasksScreen.<anonymous>.<anonymous> (SurveyTasksScreen.kt:87)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // statusBarsPadding keeps the row below the status bar, and the extra 10 dp is passed
            // in the third of four padding slots.
            Modifier rowModifier = androidx.compose.foundation.layout.a.n(WindowInsetsPadding_androidKt.statusBarsPadding(companion.then(androidx.compose.foundation.layout.c.a)), 0.0f, 0.0f, Dp.constructor_impl(10), 0.0f, 11);
            // Row measure policy that centres the children vertically.
            MeasurePolicy rowMeasurePolicy = q13.a(qi.a, Alignment.Companion.getCenterVertically(), composer, 48);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            // invalidApplier throws, so node creation never runs without an applier.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition a new layout node is created; on recomposition the existing
            // node is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer rowComposer = Updater.constructor_impl(composer);
            n41 rowUpdate = ComposeNodeUpdater.buildRowUpdate(companion2, rowComposer, rowMeasurePolicy, rowComposer, currentCompositionLocalMap);
            // The composite key hash is written again only when the node is new or the stored hash
            // differs, which avoids redundant updates.
            if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), currentCompositeKeyHash)) {
                MiscUtils.updateAndApply(currentCompositeKeyHash, rowComposer, currentCompositeKeyHash, rowUpdate);
            }
            Updater.set_impl_2(rowComposer, modifierMaterializeModifier, companion2.getSetModifier());
            // Replace group around the remembered click handler, so its slot stays stable between
            // recompositions.
            composer.startReplaceGroup(-1075157922);
            MutableState mutableState = this.selectedDate;
            boolean zChanged = composer.changed(mutableState);
            Function0<Object> onTaskSelected = this.onTaskSelected;
            boolean zChanged2 = zChanged | composer.changed(onTaskSelected);
            Object objRememberedValue = composer.rememberedValue();
            // The handler is rebuilt only if selectedDate or onTaskSelected changed, or nothing
            // has been remembered yet; otherwise the icon button gets the same instance and can
            // skip.
            if (zChanged2 || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new DismissLambda(onTaskSelected, mutableState, 6);
                composer.updateRememberedValue(objRememberedValue);
            }
            composer.endReplaceGroup();
            BottomSheetHost.iconButton((Function0<Object>) objRememberedValue, null, false, null, ComposableLambdas.lambda1, composer, 196608, 30);
            // A weight of 1 with fill true gives the column all remaining row width, which pushes
            // the trailing button to the row's end.
            Modifier columnModifier = androidx.compose.foundation.layout.a.l(RowScopeInstance.INSTANCE.weight(companion, 1.0f, true), 0.0f, Dp.constructor_impl(6), 1);
            MeasurePolicy columnMeasurePolicy = ColumnLayoutFactory.a(qi.c, Alignment.Companion.getStart(), composer, 0);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier2 = ComposedModifierKt.materializeModifier(composer, columnModifier);
            Function0 constructor2 = companion2.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor2);
            } else {
                composer.useNode();
            }
            Composer columnComposer = Updater.constructor_impl(composer);
            n41 columnUpdate = ComposeNodeUpdater.buildColumnUpdate(companion2, columnComposer, columnMeasurePolicy, columnComposer, currentCompositionLocalMap2);
            if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), currentCompositeKeyHash2)) {
                MiscUtils.updateAndApply(currentCompositeKeyHash2, columnComposer, currentCompositeKeyHash2, columnUpdate);
            }
            Updater.set_impl_2(columnComposer, modifierMaterializeModifier2, companion2.getSetModifier());
            // The title depends only on whether a date is selected: a null value gives the first
            // string, any other value gives the second.
            String str = (Long) mutableState.getValue() == null ? "我的任务" : "勘测点位";
            TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getTitleMedium();
            // Mask 65534 clears only bit 0, so only the text argument is taken as given and every
            // other parameter uses its default.
            TextComposables.Text(str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65534);
            String str2 = this.inProgress ? "进行中的勘测任务" : "勘测任务";
            TextStyle textStyle2 = MaterialTheme.INSTANCE.getTypography(composer, 6).getLabelSmall();
            // Subtitle colour comes from the OnSurfaceVariant colour scheme token.
            long textColor = ColorSchemeKt.getValue(ColorSchemeKeyTokens.OnSurfaceVariant, composer, 6);
            // Mask 65530 clears bits 0 and 2, so the text and the explicit colour are used and the
            // rest use their defaults.
            TextComposables.Text(str2, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer, 0, 0, 65530);
            // Closes the column node opened above.
            composer.endNode();
            composer.startReplaceGroup(-1075139829);
            SurveyTaskSync surveyTaskSync = this.taskState;
            // With no task state the trailing button is not composed at all, but the replace group
            // opened just before is still closed below.
            if (surveyTaskSync != null) {
                composer.startReplaceGroup(-1075137856);
                // Six values key this remember: taskState, selectedDate, dialogState,
                // loadingState, scope and expandedState. A change to any of them rebuilds the
                // DeferredActionRunner.
                boolean zChangedInstance = composer.changedInstance(surveyTaskSync) | composer.changed(mutableState);
                MutableState mutableState2 = this.dialogState;
                boolean zChanged3 = zChangedInstance | composer.changed(mutableState2);
                MutableState mutableState3 = this.loadingState;
                boolean zChanged4 = zChanged3 | composer.changed(mutableState3);
                CoroutineScope coroutineScope = this.scope;
                boolean zChangedInstance2 = zChanged4 | composer.changedInstance(coroutineScope);
                MutableState mutableState4 = this.expandedState;
                boolean zChanged5 = zChangedInstance2 | composer.changed(mutableState4);
                Object objRememberedValue2 = composer.rememberedValue();
                if (zChanged5 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                    objRememberedValue2 = new DeferredActionRunner(surveyTaskSync, mutableState, mutableState4, coroutineScope, mutableState2, mutableState3);
                    composer.updateRememberedValue(objRememberedValue2);
                }
                Function0<Object> onClick = (Function0<Object>) objRememberedValue2;
                composer.endReplaceGroup();
                // The button is enabled only when both flags are false; for example, dialog false
                // and loadingTasks true give false || true, which is negated to disabled.
                ComposableTextButton.textButton(onClick, null, (SurveyTasksScreenKt.readBoolean(mutableState2) || ((Boolean) surveyTaskSync.getLoadingTasks().getValue()).booleanValue()) ? false : true, null, null, null, ComposableLambdas.lambda2, composer, 805306368, 506);
            }
            // Its result decides whether the trace event started above is ended, keeping start and
            // end paired.
            if (MiscUtils.endGroupAndCheckTrace(composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
