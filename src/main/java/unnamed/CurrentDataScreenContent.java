/*
 * Composable body that emits a column holding one text input bound to a shared MutableState of
 * String. When nothing changed and the composer is skipping, it keeps its last output. Otherwise
 * it builds or reuses the column node, then renders the text input with the state's current value
 * and a remembered setter that writes edits back to the same state.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

public final class CurrentDataScreenContent implements ComposableFunction2 {
    public final MutableState $textState;

    public CurrentDataScreenContent(MutableState mutableState) {
        this.$textState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // When the low two bits of changed equal 2 and the composer is skipping, this call can
        // reuse its last result, so the whole group is passed over.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // traceEventStart here is paired with the traceEventEnd after endNode, so both must
            // stay under the same condition.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1446742653, changed, -1, "com.caldatia.ls_map_android.ui.geodata.CurrentDataScreen.<anonymous>.<anonymous> (CurrentDataScreen.kt:663)");
            }
            Modifier modifier = Modifier.Companion;
            ColumnPolicy measurePolicy = ColumnLayoutFactory.columnMeasurePolicy(SpaceDistribution.START, Alignment.Companion.getStart(), composer, 0);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            ActionHandler factory = nodeCompanion.getConstructor();
            // invalidApplier throws, which stops the call before any node is started when there is
            // no applier.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Emit the column node that holds the text field
            composer.startReusableNode();
            // A node is created only while inserting; on recomposition the existing node is reused
            // through useNode.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            ComposableFunction2 setCompositeKeyHash = ComposeNodeUpdater.setup(nodeCompanion, nodeComposer, measurePolicy, nodeComposer, localMap);
            // The composite key hash reaches the node only on first insertion or when it differs
            // from the remembered value.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), compositeKeyHash)) {
                NodeUpdateHelper.updateAndApply(compositeKeyHash, nodeComposer, compositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(nodeComposer, materializedModifier, nodeCompanion.getSetModifier());
            MutableState textState = this.$textState;
            String value = (String) textState.getValue();
            Modifier fieldModifier = modifier.then(androidx.compose.foundation.layout.c.a);
            // The replace group keeps the setter at a stable slot, so the same StateSetter
            // instance survives recompositions and onValueChange stays unchanged.
            composer.startReplaceGroup(-646032017);
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new StateSetter(textState, 2);
                composer.updateRememberedValue(remembered);
            }
            Function1 onValueChange = (Function1) remembered;
            composer.endReplaceGroup();
            // textState is read on each recomposition, so the field always shows the latest text.
            // The label comes from ComposableSingletons2.labelContent.
            BasicTextInput.textInput(value, onValueChange, fieldModifier, false, null, ComposableSingletons2.labelContent, null, null, null, null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 0, 8257464);
            // Closes the node opened by startReusableNode; the two calls must stay balanced.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
