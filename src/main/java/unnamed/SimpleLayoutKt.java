/*
 * Emits one layout node with a fixed measure policy and composes content inside it as that node's
 * children. The work sits in a restart group and is skipped when neither argument changed.
 * Otherwise it creates or reuses the node, then sets the node's measure policy, composition
 * locals, composite key hash and modifier. When the group ends with a scope, that scope gets a
 * lambda that re-runs the call with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

public abstract class SimpleLayoutKt {
    public static final void SimpleLayout(Modifier modifier, ComposableFunction2 content, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(-2105228848);
        int dirty = changed;
        // Bits 1–2 describe modifier. If the caller gave no information, the composer is asked: 4
        // means changed, 2 means same.
        if ((changed & 6) == 0) {
            dirty |= restartComposer.changed(modifier) ? 4 : 2;
        }
        // Bits 4–5 describe content in the same way: 0x20 means changed, 0x10 means same.
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(content) ? 0x20 : 0x10;
        }
        // The value 0x12 means both arguments are the same and force bit 0 is clear, so the body
        // may be skipped.
        if ((dirty & 0x13) == 0x12 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2105228848, dirty, -1, "androidx.compose.foundation.text.selection.SimpleLayout (SimpleLayout.kt:31)");
            }
            SimpleLayoutMeasurePolicy measurePolicy = SimpleLayoutMeasurePolicy.INSTANCE;
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap currentCompositionLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier modifier1 = ComposedModifierKt.materializeModifier(restartComposer, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            NodeFactory factory = companion.getConstructor();
            // The shifts reduce to (content's three-bit group << 6) | 6. Example: content same
            // gives dirty bit 0x10, so nodeFlags >> 6 & 0xE yields 2; content changed (0x20)
            // yields 4.
            int nodeFlags = (dirty << 3 & 0x70 | (dirty >> 3 & 0xE | 0x180)) << 6 & 0x380 | 6;

            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();

            // While inserting, a new node is built with factory; otherwise the node already at
            // this position is reused.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(factory);
            } else {
                restartComposer.useNode();
            }

            Composer nodeComposer = Updater.constructor_impl(restartComposer);

            Updater.set_impl_2(nodeComposer, measurePolicy, companion.getSetMeasurePolicy());
            Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());

            ComposableFunction2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // The hash is written only on insert or when it differs from the remembered value,
            // which avoids a redundant update.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                MiscUtils.updateAndApply(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setCompositeKeyHash);
            }

            Updater.set_impl_2(nodeComposer, modifier1, companion.getSetModifier());

            // content runs before endNode, so whatever it emits becomes a child of this node.
            content.invoke(restartComposer, nodeFlags >> 6 & 0xE);

            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // A null scope means there is nothing to restart, so no lambda is registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeLambdaDispatcher(changed, 6, modifier, content));
        }
    }
}
