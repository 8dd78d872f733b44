/*
 * Composable content that emits one Box layout node, centered on its content, holding a white
 * Delete icon with a content description. On recomposition with no changed inputs it skips the
 * whole group.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import unnamed.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import unnamed.Dp;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import kotlin.jvm.functions.Function0;

public final class DeleteAttachmentButtonContent implements ComposableFunction2 {

    public static final DeleteAttachmentButtonContent INSTANCE = new DeleteAttachmentButtonContent();

    public final Object invoke(Object composer, Object changed) {
        ImageVector imageVector;
        Composer composer2 = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        // When the low two bits of changed equal 2 and the composer allows skipping, the earlier
        // output is kept and the group is skipped.
        if ((changedFlags & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // Trace events are recorded only while a composition trace is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-3950138, changedFlags, -1, "com.example.mapapp.ui.mark.ComposableSingletons$MarkingFormComponentsKt.lambda-19.<anonymous> (MarkingFormComponents.kt:900)");
            }
            Alignment center = Alignment.Companion.getCenter();
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            // The key hash, the composition locals and the materialized modifier are captured
            // before the node starts, because each is written onto that node below.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
            CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer2, companion);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            // Emitting a layout node requires an applier; without one, invalidApplier reports the
            // error.
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition a new node is created; on recomposition the existing one is
            // reused. This must be paired with the endNode below.
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            Composer updater = Updater.constructor_impl(composer2);
            ComposableFunction2 setCompositeKeyHash = ComposeNodeUpdater.applyPolicyAndLocals(nodeCompanion, updater, policy, updater, currentCompositionLocalMap);
            // The composite key hash is written only on insertion or when it differs from the
            // remembered value, which avoids redundant node updates.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
                MiscUtils.applyCompositeKeyHash(currentCompositeKeyHash, updater, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(updater, modifier, nodeCompanion.getSetModifier());
            imageVector = DeleteKt.getDelete(Icons.Filled.INSTANCE);
            IconKt2.ImageVectorIcon(imageVector, "删除附件", androidx.compose.foundation.layout.c.n(companion, Dp.constructor_impl(10)), Color.Companion.getWhite_0d7_KjU(), composer2, 3504, 0);
            // Closes the node opened by startReusableNode, after the icon has been emitted as its
            // child.
            composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
