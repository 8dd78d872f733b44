/*
 * Renders one form row as the content of a parent row. The row takes the width its parent has left
 * over, spaces its children 8 dp apart and centres them vertically. It holds a compact text input
 * bound to the view model's name, then a switch bound to its showCenterLabel state. Edits go back
 * to the view model through MarkingCallback instances, kind 0 for the name and kind 1 for the
 * switch. Each callback is cached in the composition, so recomposition reuses it while the same
 * view model instance is held.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import unnamed.Dp;

import com.caldatia.ls_map_android.ui.mark.MarkingViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class FormFieldRowContent implements Function3 {
    public final MarkingViewModel viewModel;

    public FormFieldRowContent(MarkingViewModel markingViewModel) {
        this.viewModel = markingViewModel;
    }

    @Override // unnamed.TriHandler
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope weightScope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(weightScope, "$this$FormFieldRow");
        // When the caller's flags leave the scope's state open, comparing the scope records 4 for
        // changed or 2 for unchanged.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(weightScope) ? 4 : 2;
        }
        // The body runs unless the masked flags equal 18 (scope unchanged, force bit clear, bit 16
        // set) and the composer allows skipping; in that case it jumps past the whole group.
        if ((intValue & 19) != 18 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-21061684, intValue, -1, "com.caldatia.ls_map_android.ui.mark.BasicInfoTab.<anonymous>.<anonymous>.<anonymous> (MarkingFormComponents.kt:291)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // Weight 1 with fill true makes this row claim all the width left in the parent row
            // after its unweighted siblings are measured.
            Modifier weight = weightScope.weight(companion, 1.0f, true);
            Arrangement.HorizontalOrVertical defaultArrangement = SpaceDistribution.DEFAULT;
            MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(SpaceDistribution.spacedBy(Dp.constructor_impl(8)), Alignment.Companion.getCenterVertically(), composer, 54);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, weight);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            // A node needs an applier; without one the runtime reports an invalid applier before
            // any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new layout node is created; on recomposition the existing
            // node at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            ComposableFunction2 setKeyHash = ComposeNodeUpdater.applyMeasurePolicy(nodeCompanion, updater, rowPolicy, updater, currentCompositionLocalMap);
            // The key hash is written only on insertion or when it differs from the remembered
            // one, so unchanged recompositions do no extra node updates.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
                MiscUtils.updateAndApply(currentCompositeKeyHash, updater, currentCompositeKeyHash, setKeyHash);
            }
            Updater.set_impl_2(updater, materializedModifier, nodeCompanion.getSetModifier());
            MarkingViewModel markingViewModel = this.viewModel;
            String name = markingViewModel.getName();
            // The text input takes the width left over inside this row, so the switch after it
            // keeps its natural width.
            Modifier weight2 = RowScopeInstance.INSTANCE.weight(companion, 1.0f, true);
            // The replace group gives the remembered callback a stable slot; a new callback is
            // built only when the view model instance changes or nothing has been stored yet.
            composer.startReplaceGroup(1795276141);
            boolean changedInstance = composer.changedInstance(markingViewModel);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new MarkingCallback(markingViewModel, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 onNameChange = (Function1) rememberedValue;
            composer.endReplaceGroup();
            MarkFormStyleKt.CompactOutlinedTextInput(name, onNameChange, weight2, "", false, false, true, 0, null, null, composer, 1575936, 944);
            boolean booleanValue = (Boolean) markingViewModel.showCenterLabel.getValue();
            composer.startReplaceGroup(1795286497);
            boolean changedInstance2 = composer.changedInstance(markingViewModel);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new MarkingCallback(markingViewModel, 1);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function1 onShowNameChange = (Function1) rememberedValue2;
            composer.endReplaceGroup();
            MarkFormStyleKt.CompactLabelSwitch(booleanValue, onShowNameChange, null, null, null, composer, 0, 28);
            // Closes the node opened by startReusableNode; the start and end calls must stay
            // paired on this path.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
