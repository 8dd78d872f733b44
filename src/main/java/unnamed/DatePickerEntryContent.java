/*
 * Composable body that emits a column holding a row of up to two slots, then an optional
 * horizontal divider. The first callback is drawn inside TextStyleProvider with the stored text
 * style, and the second is invoked directly. Row arrangement and divider presence both depend on
 * which callbacks are non-null. Each layout node goes through the same emission steps: check the
 * applier, start a reusable node, create it or reuse it, then set its measure policy, composite
 * key hash and modifier before emitting children.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

public final class DatePickerEntryContent extends Lambda<Object> implements BinaryCallback {
    public final BinaryCallback $dividerContent;
    public final BinaryCallback $childContent;
    /**
     * Only ever tested for null, where it counts toward drawing the divider; it is never invoked
     * here.
     */
    public final BinaryCallback $dateTextStyle;
    /**
     * Supplies dividerColor for the divider drawn under the row.
     */
    public final ColorPalette2 $validator;
    public final TextStyle $textStyle;

    public DatePickerEntryContent(BinaryCallback dividerContent, BinaryCallback childContent, BinaryCallback dateTextStyle, ColorPalette2 colorPalette2, TextStyle textStyle) {
        super(2);
        this.$dividerContent = dividerContent;
        this.$childContent = childContent;
        this.$dateTextStyle = dateTextStyle;
        this.$validator = colorPalette2;
        this.$textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // A low-bit pattern of 2 means no argument forces recomposition; if the composer can also
        // skip, the previous output is kept and nothing below runs.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-229007058, intValue, -1,
                        "androidx.compose.material3.DateEntryContainer.<anonymous>.<anonymous> (DatePicker.kt:1320)");
            }
            Modifier modifier = Modifier.Companion;
            // The same fill element is applied to both the column and the row.
            FillElement fill = androidx.compose.foundation.layout.c.a;
            Modifier columnModifier = modifier.then(fill);
            VerticalArrangement verticalArrangement = Arrangements.top;
            Alignment.Companion alignment = Alignment.Companion;
            ColumnPolicy columnPolicy = ColumnPolicies.create(verticalArrangement, alignment.getStart(), composer, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedColumnModifier = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            NodeFactory constructor = node.getConstructor();
            // A missing applier is reported before any node is started, since node emission needs
            // one.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition the node is built with the constructor; on recomposition the
            // node already at this slot is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer columnComposer = Updater.constructor_impl(composer);
            BinaryCallback setCompositeKeyHash = OutlinedHelpers.setColumnPolicy(node, columnComposer, columnPolicy, columnComposer, currentCompositionLocalMap);
            // The composite key hash is written only on insert or when the remembered value
            // differs, so an unchanged recomposition skips the update.
            if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), currentCompositeKeyHash)) {
                ComposerHelpers.updateCompositeKeyHash(currentCompositeKeyHash, columnComposer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(columnComposer, materializedColumnModifier, node.getSetModifier());
            BinaryCallback dividerContent = this.$dividerContent;
            BinaryCallback childContent = this.$childContent;
            // Both callbacks present gives spaceBetween, only dividerContent gives start, and only
            // childContent or neither gives end.
            HorizontalArrangement horizontalArrangement = dividerContent != null && childContent != null ? Arrangements.spaceBetween : dividerContent != null ? Arrangements.start : Arrangements.end;
            Modifier rowModifier = modifier.then(fill);
            RowPolicy rowPolicy = RowPolicies.create(horizontalArrangement, alignment.getCenterVertically(), composer, 48);
            int rowCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap rowCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedRowModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
            NodeFactory rowConstructor = node.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowConstructor);
            } else {
                composer.useNode();
            }
            Composer rowComposer = Updater.constructor_impl(composer);
            BinaryCallback setRowCompositeKeyHash = OutlinedHelpers.setRowPolicy(node, rowComposer, rowPolicy, rowComposer, rowCompositionLocalMap);
            if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), rowCompositeKeyHash)) {
                ComposerHelpers.updateCompositeKeyHash(rowCompositeKeyHash, rowComposer, rowCompositeKeyHash, setRowCompositeKeyHash);
            }
            // Applies the row modifier and opens the replace group that wraps the first optional
            // slot.
            ComposerHelpers.setModifierAndStartGroup(node, rowComposer, materializedRowModifier, composer, -1287352520);
            if (dividerContent != null) {
                // Wrapping the callback in a remembered composable lambda lets TextStyleProvider
                // supply $textStyle to it without building a new lambda on each recomposition.
                ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(-962031352, true, new HeadlineContent(dividerContent),
                        composer, 54);
                TextStyleProvider.provide(this.$textStyle, lambda, composer, 48);
            }
            composer.endReplaceGroup();
            // Each optional slot sits in its own replace group so slot positions stay stable when
            // a callback switches between null and non-null.
            composer.startReplaceGroup(-1287344444);
            if (childContent != null) {
                childContent.invoke(composer, 0);
            }
            composer.endReplaceGroup();
            // Closes the row node; the column is still open for the divider that follows.
            composer.endNode();
            composer.startReplaceGroup(1995129302);
            // With all three callbacks null the column holds only an empty row and no divider.
            if (this.$dateTextStyle != null || dividerContent != null || childContent != null) {
                Dividers.horizontal(null, 0.0F, this.$validator.dividerColor, composer, 0, 3);
            }
            // The helper closes the open group, and its result decides whether the trace event is
            // ended.
            if (ComposerHelpers.endGroupAndCheckTrace(composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
