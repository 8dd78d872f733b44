/*
 * Composable body of a surface. It derives the background color from the tonal elevation and
 * converts the shadow elevation to pixels. From these it builds a modifier chain of surface
 * styling, semantics and a pointer-input handler. It then emits one box layout node carrying that
 * chain and runs the captured content inside it, so the content's nodes become its children. All
 * inputs come from the captured fields, and composition state is read and written only through the
 * Composer passed to invoke.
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
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.unit.Density;

public final class SurfaceContentLambda extends Lambda<Object> implements Function2 {
    public final Modifier $modifier;
    public final Shape $shape;
    public final long $color;
    public final float $tonalElevation;
    public final SurfaceBorder $border;
    public final float $shadowElevation;
    public final Function2 $content;

    public SurfaceContentLambda(Modifier modifier, Shape shape, long color, float tonalElevation, SurfaceBorder border,
                                float shadowElevation, Function2 content) {
        super(2);
        this.$modifier = modifier;
        this.$shape = shape;
        this.$color = color;
        this.$tonalElevation = tonalElevation;
        this.$border = border;
        this.$shadowElevation = shadowElevation;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        int changed = ((Number)obj2).intValue();
        Unit unit = Unit.INSTANCE;
        // Skips the whole body when the low two flag bits equal 2 and the composer allows
        // skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return unit;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-70914509, changed, -1, "androidx.compose.material3.Surface.<anonymous> (Surface.kt:108)");
        }
        long surfaceColor = HorizontalDivider.surfaceColorAtElevation(this.$color, this.$tonalElevation, composer);
        // The elevation is a density-independent size, so it is converted with the current
        // LocalDensity before surfaceModifier uses it.
        float shadowElevationPx = ((Density)composer.consume(CompositionLocalsKt.getLocalDensity())).toPx_0680j_4(this.$shadowElevation);
        Modifier surfaceModifier = HorizontalDivider.surfaceModifier(this.$modifier, this.$shape, surfaceColor, this.$border, shadowElevationPx);
        Modifier semanticsModifier = SemanticsModifierKt.semantics(surfaceModifier, false, SemanticsLambdas.SURFACE_PROPERTIES);
        // The pointer-input block is keyed on Unit, so a recomposition with new field values does
        // not restart it.
        Modifier pointerInput = SuspendingPointerInputFilterKt.pointerInput(semanticsModifier, unit, new PointerInputSuspendLambda(2, null));
        MeasurePolicy measurePolicy = BoxComposables.boxMeasurePolicy(Alignment.Companion.getTopStart(), true);
        // The key hash, local map and materialized modifier are read from the enclosing
        // composition before the node starts.
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer, pointerInput);
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        NodeFactory constructor = companion.getConstructor();
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // A new node is created only while inserting; on recomposition the existing node is
        // reused.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer composerConstructor = Updater.constructor_impl(composer);
        Function2 setCompositeKeyHash = ComposeNodeUpdater.applyPolicyAndLocals(companion, composerConstructor, measurePolicy, composerConstructor, currentCompositionLocalMap);
        // The key hash is written only for a new node or when it differs from the remembered
        // value, which avoids a write on every recomposition.
        if (composerConstructor.getInserting() || !Intrinsics.areEqual(composerConstructor.rememberedValue(), currentCompositeKeyHash)) {
            MiscUtils.updateAndApply(currentCompositeKeyHash, composerConstructor, currentCompositeKeyHash, setCompositeKeyHash);
        }
        Updater.set_impl_2(composerConstructor, modifierMaterializeModifier, companion.getSetModifier());
        // Content runs between startReusableNode and endNode with flags 0, so anything it emits is
        // placed under this box.
        this.$content.invoke(composer, 0);
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return unit;
    }
}
