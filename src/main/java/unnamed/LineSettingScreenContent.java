/*
 * Scaffold body for the line-setting screen: given the inner padding, it emits one column node
 * holding a spacer and the basic-info tab form. Before calling MarkingFormComponents.basicInfoTab,
 * it remembers five callbacks across recompositions. Callbacks tied to the show-line state or to
 * the view model are rebuilt only when that input changes. The move angle reaches the form through
 * a remembered composable lambda. Order matters: the node is started before any child is emitted
 * and ended after the form.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import com.caldatia.ls_map_android.ui.mark.MarkingViewModel;

import java.util.List;

/* compiled from: MarkingScreens.kt */
public final class LineSettingScreenContent implements ComposeFunction3 {
    public final ComposableFunction2 $deleteCallback;
    public final Function1 $itemContent;
    public final Function1 $itemLongClick;
    public final List $items;
    public final Long $lineId;
    public final SnapshotStateList $lineStates;
    public final double $moveAngle;
    public final Function0 $onItemSelect;
    public final Function1 $onSubmit;
    public final MutableState $showLine;
    public final MutableState $simulateLevel;
    public final MarkingViewModel $viewModel;

    public LineSettingScreenContent(MarkingViewModel viewModel, SnapshotStateList lineStates, MutableState showLine, List items, Long lineId, Function1 itemContent, ComposableFunction2 deleteCallback, Function1 onSubmit, Function0 onItemSelect, MutableState simulateLevel, double moveAngle) {
        this.$viewModel = viewModel;
        this.$lineStates = lineStates;
        this.$showLine = showLine;
        this.$items = items;
        this.$lineId = lineId;
        this.$itemContent = itemContent;
        this.$deleteCallback = deleteCallback;
        this.$onSubmit = onSubmit;
        this.$onItemSelect = onItemSelect;
        this.$simulateLevel = simulateLevel;
        this.$moveAngle = moveAngle;
        this.$itemLongClick = null;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        InsetValues paddingValues = (InsetValues) paddingArg;
        Composer composer = (Composer) composerArg;
        // When the caller left the padding's flag bits unset, the composer decides them: 4 if the
        // padding changed, 2 if it did not.
        int i = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(paddingValues, "innerPadding");
        if ((i & 6) == 0) {
            i |= composer.changed(paddingValues) ? 4 : 2;
        }
        // The mask test passes only for the unchanged-padding pattern; combined with getSkipping,
        // it returns before any node is touched.
        if ((i & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1949132789, i, -1, "com.caldatia.ls_map_android.ui.mark.LineSettingScreen.<anonymous> (MarkingScreens.kt:405)");
        }
        // The column modifier is built from Modifier.Companion, the scaffold's inner padding and
        // Dimens.screenPadding, then materialized against the composer before it is set on the
        // node.
        Modifier paddedModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.a.i(Modifier.Companion.then(androidx.compose.foundation.layout.c.c), paddingValues), Dimens.screenPadding, 0.0f, 2);
        MeasurePolicy2 columnPolicy = ColumnPolicies.columnMeasurePolicy(ContentScaleHelpers.START, Alignment.Companion.getStart(), composer, 0);
        int compoundKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0 constructor = companion.getConstructor();
        // Emitting a node requires an applier; invalidApplier is called when there is none.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // Everything emitted up to endNode becomes a child of this column; while inserting, a new
        // node is built from the constructor, and on recomposition the existing one is reused.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer updaterComposer = Updater.constructor_impl(composer);
        ComposableFunction2 setCompositeKeyHash = ComposeNodeUpdater.setPolicyAndLocals(companion, updaterComposer, columnPolicy, updaterComposer, currentCompositionLocalMap);
        // The key hash is pushed to the node on first insertion or when it differs from the
        // remembered value.
        if (updaterComposer.getInserting() || !Intrinsics.areEqual(updaterComposer.rememberedValue(), compoundKeyHash)) {
            ComposeNodeKt.updateAndApply(compoundKeyHash, updaterComposer, compoundKeyHash, setCompositeKeyHash);
        }
        Updater.set_impl_2(updaterComposer, modifierMaterializeModifier, companion.getSetModifier());
        // A spacer of Dimens.sectionSpacing is the first child, placed above the form.
        MapTileUtils.spacer(androidx.compose.foundation.layout.c.f(Modifier.Companion, Dimens.sectionSpacing), composer, 0);
        MutableState mutableState = this.$showLine;
        // Reading the state value here subscribes this scope, so toggling showLine recomposes the
        // body.
        boolean showLine = (Boolean) mutableState.getValue();
        composer.startReplaceGroup(-831620318);
        // The toggle callback is rebuilt only when the MutableState object itself changes, not its
        // value, or when the slot is empty; otherwise basicInfoTab receives the same instance.
        boolean changed = composer.changed(mutableState);
        Object objRememberedValue = composer.rememberedValue();
        if (changed || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new StateUpdateAction(mutableState, 6);
            composer.updateRememberedValue(objRememberedValue);
        }
        Function0 onShowLineChange = (Function0) objRememberedValue;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-831618198);
        MarkingViewModel markingViewModel = this.$viewModel;
        // changedInstance compares by identity, so a different view model instance produces a
        // fresh LineSettingAction bound to it.
        boolean changedInstance = composer.changedInstance(markingViewModel);
        Object objRememberedValue2 = composer.rememberedValue();
        if (changedInstance || objRememberedValue2 == Composer.Companion.getEmpty()) {
            objRememberedValue2 = new LineSettingAction(markingViewModel, 0);
            composer.updateRememberedValue(objRememberedValue2);
        }
        ComposableFunction2 viewModelAction = (ComposableFunction2) objRememberedValue2;
        Object presetValue = CoreUtils.switchGroupAndRemember(composer, -831615064);
        Composer.Companion companion2 = Composer.Companion;
        // The preset callback is keyed on nothing: it is built once when the slot is empty and
        // then reused.
        if (presetValue == companion2.getEmpty()) {
            presetValue = new PresetAction(25);
            composer.updateRememberedValue(presetValue);
        }
        Function0 presetAction = (Function0) presetValue;
        Object simulateLevelValue = CoreUtils.switchGroupAndRemember(composer, -831613921);
        // Also built only when the slot is empty, so it keeps the simulate-level state object
        // captured on first composition.
        if (simulateLevelValue == companion2.getEmpty()) {
            simulateLevelValue = new StateUpdateAction(this.$simulateLevel, 7);
            composer.updateRememberedValue(simulateLevelValue);
        }
        Function0 simulateLevelAction = (Function0) simulateLevelValue;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-831611825);
        MarkingViewModel markingViewModel2 = this.$viewModel;
        boolean changedInstance2 = composer.changedInstance(markingViewModel2);
        Object objRememberedValue3 = composer.rememberedValue();
        // The third view-model callback is regenerated under the same identity rule as the one
        // above.
        if (changedInstance2 || objRememberedValue3 == companion2.getEmpty()) {
            objRememberedValue3 = new MarkingCallback(markingViewModel2, 12);
            composer.updateRememberedValue(objRememberedValue3);
        }
        Function1 markingCallback = (Function1) objRememberedValue3;
        composer.endReplaceGroup();
        // basicInfoTab receives the current showLine value, the five remembered callbacks, a null
        // slot, the captured list and callbacks, the LINE style, and a remembered lambda that
        // renders MoveAngleContent; the trailing ints are composer flags.
        MarkingFormComponents.basicInfoTab(this.$viewModel, this.$lineStates, showLine, onShowLineChange, viewModelAction, presetAction, simulateLevelAction, null, markingCallback, this.$items, this.$lineId, this.$itemContent, this.$deleteCallback, this.$onSubmit, this.$onItemSelect, StyleConfig.LINE, ComposableLambdaKt.rememberComposableLambda(-1282290588, true, new MoveAngleContent(this.$moveAngle), composer, 54), composer, 1769480, 1769472, 128);
        // Closes the column opened by startReusableNode; it must follow the last child so the
        // spacer and form stay inside.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
