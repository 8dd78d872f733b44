/*
 * Composes the body of a date-picker dialog as three nested layout nodes. The outer node is a
 * column. Inside it are a weighted box that draws the header content, and an end-aligned, padded
 * box that draws the content and buttons under a provided color and text style. Each node goes
 * through the same steps: start a reusable node, create or reuse it, set its measure policy and
 * composition locals, update the composite key hash only when it changed, then set the
 * materialized modifier. The endNode calls close the nodes innermost first, so they must match
 * each startReusableNode in count and position.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

/**
 * Arity-2 lambda that receives the Composer and the changed-flags int Compose passes to content
 * lambdas, and returns Unit.
 */
public final class DatePickerDialogContent extends Lambda<Object> implements ComposableFunction2 {
    public final ComposeFunction3 $headerContent;
    public final ComposableFunction2 $buttons;
    public final ComposableFunction2 $content;

    public DatePickerDialogContent(ComposeFunction3 composeFunction3, ComposableFunction2 composableFunction2, ComposableFunction2 composableFunction22) {
        super(2);
        this.$headerContent = composeFunction3;
        this.$content = composableFunction2;
        this.$buttons = composableFunction22;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits equal 2 and the composer is skipping, the flags report no change,
        // so the whole group is skipped and the earlier output stays.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing happens only while a trace is running; the matching traceEventEnd sits at
            // the end of the else branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1706202235, intValue, -1, "androidx.compose.material3.DatePickerDialog.<anonymous>.<anonymous> (DatePickerDialog.android.kt:90)");
            }
            // The column uses a spaced-by arrangement and start alignment; 6 is the changed mask
            // passed on to the policy factory.
            ColumnMeasurePolicy a = ColumnLayoutFactory.columnMeasurePolicy(SpaceDistribution.SPACED_BY, Alignment.Companion.getStart(), composer, 6);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
            NodeFactory constructor = ComposeUiNode.Companion.getConstructor();
            // A missing applier is reported through invalidApplier before any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a node is created from the factory; on recomposition the node
            // already in this slot is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(composer);
            ComposableFunction2 composableFunction2Y = ComposeNodeUpdater.setAll(ComposeUiNode.Companion, composerConstructor_impl, a, composerConstructor_impl, currentCompositionLocalMap);
            // The key hash is written only when inserting or when the remembered value differs, so
            // unchanged recompositions skip the update.
            if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), currentCompositeKeyHash)) {
                ComposeNodeKt.updateAndApply(currentCompositeKeyHash, composerConstructor_impl, currentCompositeKeyHash, composableFunction2Y);
            }
            Updater.set_impl_2(composerConstructor_impl, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            Modifier.Companion companion = Modifier.Companion;
            HorizontalAlignModifier horizontalAlignModifier = HorizontalAlignModifier.INSTANCE;
            horizontalAlignModifier.getClass();
            // The constant weight 1.0 always passes this positivity check that LayoutWeightElement
            // requires.
            if (!(1.0f > 0.0d)) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
            }
            // A weight of 1 gives the header box the column height left after unweighted children
            // are measured; false is passed as the fill flag.
            Modifier modifierThen = companion.then(new LayoutWeightElement(1.0f, false));
            MeasurePolicy policy = BoxComposablesKt.getPolicy(Alignment.Companion.getTopStart(), false);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier2 = ComposedModifierKt.materializeModifier(composer, modifierThen);
            NodeFactory constructor2 = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor2);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl2 = Updater.constructor_impl(composer);
            ComposableFunction2 composableFunction2Y2 = ComposeNodeUpdater.setMeasurePolicy(ComposeUiNode.Companion, composerConstructor_impl2, policy, composerConstructor_impl2, currentCompositionLocalMap2);
            if (composerConstructor_impl2.getInserting() || !Intrinsics.areEqual(composerConstructor_impl2.rememberedValue(), currentCompositeKeyHash2)) {
                ComposeNodeKt.updateAndApply(currentCompositeKeyHash2, composerConstructor_impl2, currentCompositeKeyHash2, composableFunction2Y2);
            }
            Updater.set_impl_2(composerConstructor_impl2, materializedModifier2, ComposeUiNode.Companion.getSetModifier());
            // The header is drawn inside the weighted box and receives the column scope object,
            // then that box is closed.
            this.$headerContent.invoke(horizontalAlignModifier, composer, 6);
            composer.endNode();
            // The second box is aligned to the column's end and padded by dialogPadding.
            Modifier modifierI = androidx.compose.foundation.layout.a.i(horizontalAlignModifier.align(companion, Alignment.Companion.getEnd()), DatePickerDialogKt.dialogPadding);
            MeasurePolicy policy2 = BoxComposablesKt.getPolicy(Alignment.Companion.getTopStart(), false);
            int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier3 = ComposedModifierKt.materializeModifier(composer, modifierI);
            NodeFactory constructor3 = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor3);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl3 = Updater.constructor_impl(composer);
            ComposableFunction2 composableFunction2Y3 = ComposeNodeUpdater.setMeasurePolicy(ComposeUiNode.Companion, composerConstructor_impl3, policy2, composerConstructor_impl3, currentCompositionLocalMap3);
            if (composerConstructor_impl3.getInserting() || !Intrinsics.areEqual(composerConstructor_impl3.rememberedValue(), currentCompositeKeyHash3)) {
                ComposeNodeKt.updateAndApply(currentCompositeKeyHash3, composerConstructor_impl3, currentCompositeKeyHash3, composableFunction2Y3);
            }
            Updater.set_impl_2(composerConstructor_impl3, materializedModifier3, ComposeUiNode.Companion.getSetModifier());
            int i = DialogTokenKeys.actionLabel;
            // Content and buttons go into one remembered composable lambda, so they are composed
            // inside provideContentStyle with the chosen color and text style.
            CursorUtil.provideContentStyle(ColorSchemeLocal.colorOf(composer, 26), TypographyLocal.styleOf(composer, 10), ComposableLambdaKt.rememberComposableLambda(642347978, true, new PairedContentLambda(this.$content, this.$buttons, 3), composer, 54), composer, 384);
            // The first endNode closes the end-aligned box; the second closes the column.
            composer.endNode();
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
