/*
 * Composes a row of two text buttons whose click handlers are built from the captured onClick
 * callback and state. invoke either skips when the caller's change bits and the composer allow it,
 * or emits a row layout node and sets its measure policy, composition locals, composite key hash
 * and modifier. It then renders each button inside its own replace group. Each handler is
 * remembered in its group and is rebuilt only when onClick changes. The two handlers differ only
 * in the mode number passed to CaptureModeMenuAction: 1 for the photo button and 2 for the burst
 * photo button.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class BasicInfoTabContent implements ComposableFunction2 {
    public final SingleArgFunction onClick;
    public final MutableState state;

    public BasicInfoTabContent(SingleArgFunction onClick, MutableState state) {
        this.onClick = onClick;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object $changed) {
        Composer $composer = (Composer) composerArg;
        int $dirty = ((Number) $changed).intValue();
        // The body is bypassed only when the low two bits of $dirty equal 2 and the composer
        // reports skipping. For example, $dirty 2 while skipping jumps to the group end, while
        // $dirty 0 or 3 always recomposes.
        if ((($dirty & 3) != 2 || !$composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2093742596, $dirty, -1, "com.caldatia.ls_map_android.ui.mark.BasicInfoTab.<anonymous> (MarkingFormComponents.kt:552)");
            }

            Modifier modifier = Modifier.Companion;
            // The row uses default horizontal spacing and top vertical alignment for its children.
            MeasurePolicy rowPolicy = RowLayout.measurePolicy(SpaceDistribution.DEFAULT, Alignment.Companion.getTop(), $composer, 0);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            modifier = ComposedModifierKt.materializeModifier($composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            // A composer without an applier cannot host UI nodes, so invalidApplier is reached
            // before any node is created.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            $composer.startReusableNode();
            // On first insertion a new node is built from the constructor; on recomposition the
            // existing node is reused instead.
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }

            Composer nodeComposer = Updater.constructor_impl($composer);

            // applyRowPolicy puts the measure policy and local map on the node and returns the
            // block that later writes the composite key hash.
            ComposableFunction2 setCompositeKeyHash = ComposeNodeUpdater.applyRowPolicy(nodeCompanion, nodeComposer, rowPolicy, nodeComposer, localMap);
            // The hash is written only on first insertion or when the remembered hash differs from
            // the current one, which avoids redundant node updates.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), compositeKeyHash)) {
                MiscUtils.updateAndApply(compositeKeyHash, nodeComposer, compositeKeyHash, setCompositeKeyHash);
            }

            // Applies the modifier and opens the replace group for the first remembered handler;
            // the endReplaceGroup call below closes it.
            MiscUtils.setModifierAndStartGroup(nodeCompanion, nodeComposer, modifier, $composer, -1257718791);
            SingleArgFunction callback = this.onClick;
            boolean changed = $composer.changed(callback);
            Object remembered = $composer.rememberedValue();
            MutableState currentState = this.state;
            // A new handler is built only when onClick changed or the slot is still empty;
            // otherwise the previously remembered handler, and the state it captured, is reused.
            if ((changed | remembered == Composer.Companion.getEmpty())) {
                remembered = new CaptureModeMenuAction(callback, currentState, 1);
                $composer.updateRememberedValue(remembered);
            }

            NodeFactory firstAction = (NodeFactory) remembered;
            $composer.endReplaceGroup();
            ComposableTextButton.render(firstAction, null, false, null, null, null, MarkingFormComponentsLambdas.photoButtonContent, $composer, 805306368, 510);
            // The second group mirrors the first with mode 2, so each handler has its own
            // remembered slot.
            $composer.startReplaceGroup(-1257708903);
            changed = $composer.changed(callback);
            remembered = $composer.rememberedValue();
            if ((changed | remembered == Composer.Companion.getEmpty())) {
                remembered = new CaptureModeMenuAction(callback, currentState, 2);
                $composer.updateRememberedValue(remembered);
            }

            NodeFactory secondAction = (NodeFactory) remembered;
            $composer.endReplaceGroup();
            ComposableTextButton.render(secondAction, null, false, null, null, null, MarkingFormComponentsLambdas.burstPhotoButtonContent, $composer, 805306368, 510);
            // Closes the node opened by startReusableNode; the start and end calls must stay
            // balanced or the composition tree is corrupted.
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
