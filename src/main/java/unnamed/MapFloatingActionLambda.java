/*
 * Compose content lambda for a map floating action. It emits a centred Box-style layout node by
 * hand: it starts a reusable node, creates it while inserting or reuses it otherwise, writes the
 * composite key hash and modifier, and closes the node. Inside the node it calls bd1.b with the
 * onClick NodeFactory, a modifier built from 30 dp and a remembered MapFloatingActionContent
 * lambda that receives the icon and label. The trace calls wrap this work only while tracing is
 * active.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import unnamed.Dp;

public final class MapFloatingActionLambda implements ComposableFunction2 {
    public final String label;
    public final NodeFactory onClick;
    public final ImageVector icon;

    public MapFloatingActionLambda(NodeFactory nodeFactory, ImageVector imageVector, String str) {
        this.onClick = nodeFactory;
        this.icon = imageVector;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two change bits equal 2 and the composer is skipping, the whole node is
        // left as it is and nothing below runs.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-800614929, intValue, -1, "com.caldatia.ls_map_android.ui.map.components.MapFloatingAction.<anonymous> (MapTopChrome.kt:268)");
            }
            Alignment center = Alignment.Companion.getCenter();
            Modifier.Companion companion = Modifier.Companion;
            // The policy aligns children to the centre, with false as its second argument.
            MeasurePolicy policy = BoxComposablesKt.getPolicy(center, false);
            // The composite key hash identifies this position in the composition and is copied
            // onto the node below.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            NodeFactory constructor = companion2.getConstructor();
            // A missing applier is reported through invalidApplier before any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // startReusableNode must be balanced by the endNode call at the end. A new node is
            // created only while inserting, and otherwise the existing node is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Every node property below is written through this updater view of the same composer.
            Composer nodeComposer = Updater.constructor_impl(composer);
            ComposableFunction2 createUpdater = ComposeNodeUpdater.createUpdater(companion2, nodeComposer, policy, nodeComposer, currentCompositionLocalMap);
            // The hash is written when inserting or when the remembered value differs. During
            // recomposition at the same position, it already matches and the write is skipped.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                MiscUtils.updateAndApply(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, createUpdater);
            }
            // The materialized modifier is set on every pass that gets this far.
            Updater.set_impl_2(nodeComposer, materializeModifier, companion2.getSetModifier());
            Modifier sizeModifier = androidx.compose.foundation.layout.c.n(companion, Dp.constructor_impl(30));
            // rememberComposableLambda keeps one ComposableLambda at this position under the given
            // key and updates its block to the new MapFloatingActionContent. The inner content
            // therefore sees the current icon and label.
            ComposableLambda rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(-943846126, true, new MapFloatingActionContent(this.icon, this.label), composer, 54);
            bd1.b(this.onClick, sizeModifier, false, null, rememberComposableLambda, composer, 196656, 28);
            // Closes the node opened by startReusableNode; the child call above runs inside it.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
