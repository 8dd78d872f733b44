/*
 * Composable content that lays out a column with one clickable row per ActionType constant, each
 * showing that type's label in a centred row. A row's click runs a ClosureSwitch built from the
 * action type and the two shared states, which this class only passes along and never reads. Each
 * node follows the same emission order: check the applier, start a reusable node, create or reuse
 * it, set the measure policy, key hash and modifier, emit the children, then end the node.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import unnamed.Dp;
import kotlin.jvm.functions.Function0;

public final class FieldEditDialogContent2 implements ComposableFunction2 {
    public final MutableState ownerState;
    public final MutableState textState;

    public FieldEditDialogContent2(final MutableState ownerState, final MutableState textState) {
        this.ownerState = ownerState;
        this.textState = textState;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        final int intValue = ((Number) o2).intValue();
        // A low-bit pattern of 0b10 means no inputs changed. If the composer is also skipping, the
        // whole body is skipped and the previous output stays.
        if ((intValue & 0x3) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-491009566, intValue, -1, "com.example.mapapp.ui.mark.FieldEditDialog.<anonymous> (TemplateScreens.kt:851)");
            }
            final Modifier.Companion companion = Modifier.Companion;
            final MeasurePolicy column = ColumnLayoutFactory.create(SpaceDistribution.START, Alignment.Companion.getStart(), composer, 0);
            final int n = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            final CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            final Modifier modifier = ComposedModifierKt.materializeModifier(composer, companion);
            final ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            final Function0 constructor = companion2.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition the node is created; on recomposition the existing node is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            final Composer columnComposer = Updater.constructor_impl(composer);
            final ComposableFunction2 n9 = ComposeNodeUpdater.measureBlock(companion2, columnComposer, column, columnComposer, currentCompositionLocalMap);
            // The composite key hash is written only when the node is new or differs from the
            // remembered hash, which avoids a redundant update on each recomposition.
            if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), n)) {
                MiscUtils.updateAndApply(n, columnComposer, n, n9);
            }
            Updater.set_impl_2(columnComposer, modifier, companion2.getSetModifier());
            composer.startReplaceGroup(1556984255);
            // Rows are emitted in enum declaration order, and each iteration's remembered click
            // lambda sits in its own replace group.
            for (final ActionType actionType : ActionType.values()) {
                final Modifier fillModifier = Modifier.Companion.then(androidx.compose.foundation.layout.c.a);
                composer.startReplaceGroup(-834427774);
                // The click lambda is rebuilt only when the action type changes or nothing is
                // stored yet, so recomposition keeps the same instance.
                final boolean changed = composer.changed(actionType);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ClosureSwitch(25, actionType, this.ownerState, this.textState);
                    composer.updateRememberedValue(rememberedValue);
                }
                final Function0 onClick = (Function0) rememberedValue;
                composer.endReplaceGroup();
                final Modifier rowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.c.c(7, onClick,
                        fillModifier, null, false), 0.0f, Dp.constructor_impl(8), 1);
                final MeasurePolicy row = RowLayout.rowPolicy(SpaceDistribution.CENTER, Alignment.Companion.getTop(), composer, 0);
                final int n2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                final CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                final Modifier materializedRowModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
                final ComposeUiNode.Companion companion4 = ComposeUiNode.Companion;
                final Function0 rowConstructor = companion4.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowConstructor);
                }
                else {
                    composer.useNode();
                }
                final Composer rowComposer = Updater.constructor_impl(composer);
                final ComposableFunction2 n11 = ComposeNodeUpdater.layoutBlock(companion4, rowComposer, row, rowComposer, currentCompositionLocalMap2);
                if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), n2)) {
                    MiscUtils.updateAndApply(n2, rowComposer, n2, n11);
                }
                Updater.set_impl_2(rowComposer, materializedRowModifier, companion4.getSetModifier());
                // Mask 131070 (0x1FFFE) leaves bit 0 clear for the supplied label and sets bits 1
                // to 16, so every later Text parameter takes its default.
                TextComposables.Text(actionType.label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                composer.endNode();
            }
            if (MiscUtils.endGroupAndCheckTrace(composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
