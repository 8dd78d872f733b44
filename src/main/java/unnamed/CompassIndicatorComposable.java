/*
 * Builds a composable layout node, measured by a centered box policy, that holds one Canvas whose
 * graphics layer uses the stored rotation. Invoke follows the Compose node sequence: start a
 * reusable node, create it when inserting or reuse it otherwise, push measure policy, locals, key
 * hash and modifier, emit the Canvas, then end the node. Two remembered lambdas cut rebuilding:
 * the graphics block is rebuilt only when rotation changes, and the draw block is made once for
 * its slot.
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
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import unnamed.Dp;

public final class CompassIndicatorComposable implements ComposableFunction2 {
    public final float rotation;

    public CompassIndicatorComposable(float rotation) {
        this.rotation = rotation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        // Skips the whole body when the low two flag bits equal 2 and the composer reports it may
        // skip. Any other combination emits the node.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1016635810, flags, -1, "com.caldatia.ls_map_android.ui.map.components.CompassIndicator.<anonymous> (MapButtons.kt:207)");
            }
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy policy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, companion);
            kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // A node can only be emitted with an applier present; invalidApplier is called if
            // there is none.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // The node is created only on first insertion; on recomposition the existing node is
            // reused, so it keeps its state.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            ComposableFunction2 setCompositeKeyHash = ComposeNodeUpdater.setMeasurePolicyAndLocals(ComposeUiNode.Companion, nodeComposer, policy, nodeComposer, currentCompositionLocalMap);
            // The composite key hash is written only when inserting or when it differs from the
            // remembered value, so an unchanged hash causes no update.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                MiscUtils.updateAndApply(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(nodeComposer, materialized, ComposeUiNode.Companion.getSetModifier());
            // c.n is applied to the bare companion with 22 dp, and its result is the base the
            // graphics layer wraps.
            Modifier sizeModifier = androidx.compose.foundation.layout.c.n(companion, Dp.constructor_impl(22));
            composer.startReplaceGroup(-801991207);
            float f = this.rotation;
            // composer.changed compares rotation with the last composition. A new
            // GraphicsScopeAction is built only when rotation differs or nothing is stored yet;
            // otherwise the remembered block is reused.
            boolean changed = composer.changed(f);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new GraphicsScopeAction(f, 2);
                composer.updateRememberedValue(rememberedValue);
            }
            kotlin.jvm.functions.Function1 graphicsBlock = (kotlin.jvm.functions.Function1) rememberedValue;
            composer.endReplaceGroup();
            Modifier graphicsLayer = GraphicsLayerModifierKt.graphicsLayer(sizeModifier, graphicsBlock);
            composer.startReplaceGroup(-801988574);
            Object rememberedValue2 = composer.rememberedValue();
            // No key is checked here, so the draw block is built on the first composition and then
            // reused.
            if (rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new MultiActionLambda(28);
                composer.updateRememberedValue(rememberedValue2);
            }
            kotlin.jvm.functions.Function1 drawBlock = (kotlin.jvm.functions.Function1) rememberedValue2;
            composer.endReplaceGroup();
            androidx.compose.foundation.CanvasKt.Canvas(graphicsLayer, drawBlock, composer, 48);
            // endNode closes the node opened by startReusableNode; the two calls must stay paired
            // or the composer's group structure goes out of step.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
