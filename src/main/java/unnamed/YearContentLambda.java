/*
 * Composable content lambda that places a child composable inside a centered box-like layout node.
 * When bit 1 of the changed flags is set, bit 0 is clear and the composer may skip, it does
 * nothing. Otherwise it opens a reusable layout node with a center-aligned measure policy from
 * BoxComposablesKt.getPolicy, called with false. It stores the key hash, composition locals and
 * modifier on the node, invokes content with flags 0 so its output becomes the node's children,
 * then closes the node.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

public final class YearContentLambda extends Lambda<Object> implements ComposableFunction2 {
    /**
     * Child composable called inside the node on every non-skipped pass.
     */
    public final ComposableFunction2 content;

    public YearContentLambda(ComposableFunction2 content) {
        super(2);
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changedFlags = ((Number) o1).intValue();
        // Flags 2 can skip, while 3 or 0 always recompose.
        if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1573188346, changedFlags, -1,
                        "androidx.compose.material3.Year.<anonymous> (DatePicker.kt:2110)");
            }
            Modifier modifier = Modifier.Companion.then(androidx.compose.foundation.layout.c.a);
            MeasurePolicy policy = BoxComposablesKt.getPolicy(Alignment.Companion.getCenter(), false);
            // The key hash and composition locals are captured before the node starts, then
            // written into it below.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            NodeFactory constructor = companion.getConstructor();
            // A missing applier is reported through invalidApplier before any node work.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Creates the node on first composition and reuses it later; endNode below must
            // balance this.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            ComposableFunction2 setBlock = ComposeNodeUpdater.applyMeasurePolicy(companion, nodeComposer, policy, nodeComposer, currentCompositionLocalMap);
            // The hash is rewritten only on insertion or when it differs from the stored one.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                MiscUtils.updateAndApply(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setBlock);
            }
            Updater.set_impl_2(nodeComposer, materializedModifier, companion.getSetModifier());
            Integer index = 0;
            // Called between startReusableNode and endNode, so everything content emits is placed
            // inside this node.
            content.invoke(composer, index);
            composer.endNode();
            // Closes the trace section opened when tracing was active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
