/*
 * Composable body of a selectable surface. It builds a modifier chain from the captured click
 * modifier, shape, elevation-adjusted color, border and minimum interactive size, then adds
 * selection handling with a remembered ripple. It emits one layout node with a top-start box
 * policy and runs the caller's content inside it. All inputs are captured at construction and read
 * on each invocation.
 */
package unnamed;

import androidx.compose.material3.MinimumInteractiveModifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

public final class SurfaceContent2 extends Lambda<Object> implements ComposableFunction2 {
    public final float $absoluteElevation;
    public final SurfaceBorder $border;
    public final ComposableFunction2 $content;
    public final boolean $enabled;
    public final long $finalColor;
    public final InteractionTracker $interactionSource;
    public final Modifier $maybeClickModifier;
    public final NodeFactory $onClick;
    public final float $minInteractiveSize;
    public final Shape $shape;
    public final boolean $selected;

    public SurfaceContent2(Modifier modifier, Shape shape, long j, float f, SurfaceBorder surfaceBorder, boolean z, InteractionTracker interactionSource, boolean z2, NodeFactory nodeFactory, float f2, ComposableFunction2 composableFunction2) {
        super(2);
        this.$maybeClickModifier = modifier;
        this.$shape = shape;
        this.$finalColor = j;
        this.$absoluteElevation = f;
        this.$border = surfaceBorder;
        this.$selected = z;
        this.$interactionSource = interactionSource;
        this.$enabled = z2;
        this.$onClick = nodeFactory;
        this.$minInteractiveSize = f2;
        this.$content = composableFunction2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips the whole body and keeps the previous node when the low change bits equal 2 and
        // the composer may skip; otherwise the node is emitted or updated.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1164547968, intValue, -1, "androidx.compose.material3.Surface.<anonymous> (Surface.kt:312)");
            }
            ProvidableCompositionLocal interactiveSizeLocal = InteractiveComponentLocals.LOCAL;
            Modifier then = this.$maybeClickModifier.then(MinimumInteractiveModifier.a);
            // The minimum interactive size is converted from Dp to pixels with the current
            // LocalDensity; example: 48 at density 2 becomes 96 pixels.
            Modifier surface = SurfaceModifiers.surface(then, this.$shape, SurfaceModifiers.colorAtElevation(this.$finalColor, this.$absoluteElevation, composer), this.$border, ((Density) composer.consume(CompositionLocalsKt.getLocalDensity())).toPx_0680j_4(this.$minInteractiveSize));
            // Selection wraps the surface modifier, so the selected state, interaction source,
            // ripple, enabled flag and onClick apply on top of shape and color.
            Modifier selectable = androidx.compose.foundation.selection.b.a(surface, this.$selected, this.$interactionSource, RippleFactory.rememberRipple(false, 0.0f, composer, 0, 7), this.$enabled, null, this.$onClick);
            MeasurePolicy policy = BoxComposablesKt.getPolicy(Alignment.Companion.getTopStart(), true);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, selectable);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            NodeFactory constructor = companion.getConstructor();
            // Emitting a node needs an applier; invalidApplier is called when none is set.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new node is built from the ComposeUiNode constructor; on
            // recomposition the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            ComposableFunction2 n = ComposeNodeUpdater.applyPolicyAndLocals(companion, nodeComposer, policy, nodeComposer, currentCompositionLocalMap);
            // The composite key hash is written only on insert or when the remembered value
            // differs, which avoids redundant updates.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                MiscUtils.updateAndApply(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, n);
            }
            Updater.set_impl_2(nodeComposer, materializeModifier, companion.getSetModifier());
            // Content runs between startReusableNode and endNode, so whatever it emits becomes
            // children of this node; endNode must follow to close the group.
            this.$content.invoke(composer, 0);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
