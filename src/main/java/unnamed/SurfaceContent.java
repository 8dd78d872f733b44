/*
 * Composable body of a clickable surface. It chains the caller's modifier, the
 * MinimumInteractiveModifier instance, a surface modifier for shape, color, border and shadow, and
 * a modifier from c.b that receives the interaction source, a ripple, the enabled flag and
 * onClick. It emits one box layout node with that chain and composes the caller's content inside
 * it. The surface color comes from the base color adjusted for tonal elevation. The shadow
 * elevation is turned from dp to pixels with the current density before the surface modifier is
 * built.
 */
package unnamed;

import androidx.compose.material3.MinimumInteractiveModifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

public final class SurfaceContent extends Lambda implements ComposableFunction2 {
    public final Modifier $modifier;
    public final SurfaceBorder $border;
    public final InteractionTracker $interactionSource;
    public final boolean $enabled;
    public final Shape $shape;
    public final long $color;
    public final float $tonalElevation;
    public final float $shadowElevation;
    public final NodeFactory $onClick;
    public final ComposableFunction2 $content;

    public SurfaceContent(Modifier modifier, Shape shape, long j, float f, SurfaceBorder surfaceBorder, InteractionTracker interactionSource, boolean z, NodeFactory nodeFactory, float f2, ComposableFunction2 composableFunction2) {
        super(2);
        this.$modifier = modifier;
        this.$shape = shape;
        this.$color = j;
        this.$tonalElevation = f;
        this.$border = surfaceBorder;
        this.$interactionSource = interactionSource;
        this.$enabled = z;
        this.$onClick = nodeFactory;
        this.$shadowElevation = f2;
        this.$content = composableFunction2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two change-flag bits equal 2 and skipping is allowed, the previous output
        // is kept and nothing below runs.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1279702876, intValue, -1, "androidx.compose.material3.Surface.<anonymous> (Surface.kt:209)");
            }
            ProvidableCompositionLocal localSharedState = CompositionLocals.localSharedState;
            MinimumInteractiveModifier minimumInteractiveModifier = MinimumInteractiveModifier.a;
            // The caller's modifier comes first, so its size and padding apply outside everything
            // added after it.
            Modifier modifierThen = this.$modifier.then(minimumInteractiveModifier);
            // Despite its name, this value is the surface fill passed to surfaceModifier, derived
            // from the base color and the tonal elevation.
            long contentColor = SurfaceHelpers.surfaceColorAtElevation(this.$color, this.$tonalElevation, composer);
            // The pixel value follows the screen density read from the composition. Example: 4 dp
            // at density 2.0 becomes 8 px.
            float shadowElevationPx = ((Density) composer.consume(CompositionLocalsKt.getLocalDensity())).toPx_0680j_4(this.$shadowElevation);
            Modifier modifierD = SurfaceHelpers.surfaceModifier(modifierThen, this.$shape, contentColor, this.$border, shadowElevationPx);
            RippleIndication ripple = RippleFactory.rememberRipple(false, 0.0f, composer, 0, 7);
            Modifier clickableModifier = androidx.compose.foundation.c.b(modifierD, this.$interactionSource, ripple, this.$enabled, null, this.$onClick, 24);
            // The single box places content at the top-start corner.
            MeasurePolicy policy = BoxComposablesKt.getPolicy(Alignment.Companion.getTopStart(), true);
            int contentVersion = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap lastInstantJob = composer.getCurrentCompositionLocalMap();
            Modifier nextIndent = ComposedModifierKt.materializeModifier(composer, clickableModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            NodeFactory factory = companion.getConstructor();
            // Composition stops through invalidApplier when there is no applier, before any node
            // work.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // The node is created on first composition and reused afterwards, so the surface keeps
            // its place in the tree.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer composerM664constructorimpl = Updater.constructor_impl(composer);
            ComposableFunction2 materialized = NodeSetters.setMeasurePolicy(companion, composerM664constructorimpl, policy, composerM664constructorimpl, lastInstantJob);
            // The composite key hash is rewritten only on insert or when it differs from the
            // remembered value.
            if (composerM664constructorimpl.getInserting() || !Intrinsics.areEqual(composerM664constructorimpl.rememberedValue(), contentVersion)) {
                ComposeGroups.setCompositeKeyHash(contentVersion, composerM664constructorimpl, contentVersion, materialized);
            }
            // The materialized modifier chain is applied to the node only after the measure policy
            // and locals are set.
            Updater.set_impl_2(composerM664constructorimpl, nextIndent, companion.getSetModifier());
            Integer middle = 0;
            // Content runs between node creation and endNode, so every node it emits becomes a
            // child of this box.
            this.$content.invoke(composer, middle);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
