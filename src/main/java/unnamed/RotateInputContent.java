/*
 * Composable body that lays out a column holding a fixed prompt text, an 8 dp spacer and an input
 * bound to rotationText, with edits forwarded to onValueChange through a remembered handler. It
 * follows the Compose node protocol: skip when the changed flags allow, create or reuse a layout
 * node, apply the measure policy, composite key hash and modifier, emit the children, then end the
 * node.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import unnamed.Dp;

public final class RotateInputContent implements ComposableFunction2 {
    public final String rotationText;
    public final ValueCallback onValueChange;

    public RotateInputContent(String str, ValueCallback function1) {
        this.rotationText = str;
        this.onValueChange = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Low bits equal to 2 mean no parameter changed; if the composer can also skip, the whole
        // body is bypassed.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2067782696, intValue, -1, "com.caldatia.ls_map_android.ui.map.components.PolygonRotateDialog.<anonymous> (MapEditSheets.kt:105)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // Children are arranged from the start and aligned to the start edge.
            MeasurePolicy columnPolicy = ColumnLayoutFactory.columnPolicy(SpaceDistribution.START, Alignment.Companion.getStart(), composer, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion uiNodeCompanion = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 nodeFactory = uiNodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                // Fails when there is no applier to build nodes with.
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new node is created only while inserting; otherwise the existing node at this slot
            // is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            ComposableFunction2 setCompositeKeyHash = ComposeNodeUpdater.applyMeasurePolicy(uiNodeCompanion, nodeComposer, columnPolicy, nodeComposer, currentCompositionLocalMap);
            // The key hash is rewritten only on insert or when the remembered value differs from
            // the current hash.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                MiscUtils.updateAndApply(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(nodeComposer, materializeModifier, uiNodeCompanion.getSetModifier());
            TextComposables.Text("请输入旋转角度（度，顺时针为正）", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            MapTileUtils.spacer(androidx.compose.foundation.layout.c.f(companion, Dp.constructor_impl(8)), composer, 6);
            // Its own replace group gives the remembered handler a stable slot.
            composer.startReplaceGroup(1059189164);
            ValueCallback function1 = this.onValueChange;
            boolean changed = composer.changed(function1);
            Object rememberedValue = composer.rememberedValue();
            // The handler is rebuilt only when the callback changed or the slot is empty, so
            // recompositions otherwise keep the same instance.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new LambdaClickHandler(function1, 2);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            yk2.b(this.rotationText, (Function1<Object, Object>) rememberedValue, null, false, null, null, ComposableSingletons8.lambda, null, null, null, null, true, 0, 0, null, null, composer, 12582912, 12582912, 0, 8257404);
            // Must pair with startReusableNode above, or the composer's node structure falls out
            // of step.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                // Pairs with the traceEventStart above.
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
