/*
 * Composable body that emits one row node on the color scheme's background, padded with 12 and 10
 * dp values, measured by a RowLayout policy with START spacing and vertical centering. Inside the
 * row it emits three children in order: BottomSheetHost.compose with the stored onClick and a
 * fixed content lambda, a 4 dp Spacer, and an empty text in the theme's bodyMedium style. invoke
 * follows the Compose calling convention: the composer and change flags arrive as Objects, and the
 * body is skipped when nothing changed.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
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
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import unnamed.Dp;

public final class PolygonSettingContent implements ComposableFunction2 {
    /**
     * Passed unchanged to BottomSheetHost.compose on every run of the body; set once at
     * construction.
     */
    public final NodeFactory onClick;

    public PolygonSettingContent(NodeFactory onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedObject).intValue();
        // When the low two bits equal 2 and the composer permits skipping, the earlier output is
        // kept; for example changed = 6 gives 6 & 3 = 2.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Trace sections open only while tracing is active, and each is closed by the
                // matching traceEventEnd check.
                ComposerKt.traceEventStart(-1249384764, intValue, -1, "com.caldatia.ls_map_android.ui.mark.PolygonSettingScreen.<anonymous>.<anonymous> (MarkingScreens.kt:495)");
            }
            Modifier modifier = Modifier.Companion;
            Modifier paddedModifier = androidx.compose.foundation.layout.a.k(Prefs.decorate(modifier.then(androidx.compose.foundation.layout.c.a)), Dp.constructor_impl(12), Dp.constructor_impl(10));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
            }
            // Reads the current color scheme from its composition local to get the row's
            // background colour.
            ColorScheme colorScheme = (ColorScheme) composer.consume(ColorSchemeLocal.LOCAL);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            Modifier backgroundModifier = androidx.compose.foundation.a.c(ColorSchemeLocal.background(colorScheme), paddedModifier);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy measurePolicy = RowLayout.measurePolicy(SpaceDistribution.START, centerVertically, composer, 48);
            // Key hash, composition locals and materialized modifier are captured before the node
            // opens, then written into it.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, backgroundModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 constructor = companion.getConstructor();
            // Node creation needs an applier, so invalidApplier is called when the composer has
            // none.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // While inserting, a new layout node is built from the ComposeUiNode constructor;
            // otherwise the existing node is reused, and endNode closes it after the children.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            ComposableFunction2 block = ComposeNodeUpdater.applyPolicyAndLocals(companion, nodeComposer, measurePolicy, nodeComposer, currentCompositionLocalMap);
            // The key hash is only re-applied when inserting or when the remembered value differs,
            // so unchanged recompositions skip that update.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                MiscUtils.updateAndApply(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, block);
            }
            // Sets the modifier after the measure policy and locals have been applied.
            Updater.set_impl_2(nodeComposer, materializedModifier, companion.getSetModifier());
            // Everything emitted from here until endNode becomes a child of the row, in call
            // order.
            BottomSheetHost.compose(this.onClick, null, false, null, ComposableSingletons6.contentLambda6, composer, 196608, 30);
            ComparatorUtils.Spacer(androidx.compose.foundation.layout.c.r(modifier, Dp.constructor_impl(4)), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
            }
            Typography typography = (Typography) composer.consume(TypographyLocal.LOCAL);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Renders an empty string styled with bodyMedium from the current typography.
            TextComposables.text("", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.getBodyMedium(), composer, 6, 0, 65534);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Both the skipped and the composed paths return Unit.
        return Unit.INSTANCE;
    }
}
