/*
 * Composes the body of a colour picker as one scrolled column with three sections. The first is a
 * heading with the recent-colours grid, or a grey hint when that list is empty. The second is a
 * heading with the preset grid. The third is a custom hex section: a text field, then a row
 * holding a swatch, a status text and a button. Every value is captured by the caller in the
 * constructor and only read here. Both grids share selectedHex and onColorSelected, and the text
 * field writes back through hexInput.
 */
package unnamed;

import androidx.compose.foundation.layout.c;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import unnamed.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import unnamed.Dp;

import java.util.List;

public final class ColorPickerContent implements ComposableFunction2 {
    /**
     * ScrollPositionState for the outer column, handed to ComparatorUtils.withScroll despite the
     * field's name.
     */
    public final ScrollPositionState modifier;
    public final List recentColors;
    public final String selectedHex;
    public final Function1 onColorSelected;
    public final List presetColors;
    public final MutableState hexInput;
    public final Color selectedColor;
    /**
     * Picks both the status text and its colour, and is also passed to the button as its third
     * argument.
     */
    public final boolean hexValid;
    /**
     * May be null; when hexValid is true, null shows as an empty status.
     */
    public final String hexText;

    public ColorPickerContent(
        ScrollPositionState scrollPositionState,
        List recentColors,
        String selectedHex,
        Function1 onColorSelected,
        List presetColors,
        MutableState hexInput,
        Color selectedColor,
        boolean hexValid,
        String hexText) {
        this.modifier = scrollPositionState;
        this.recentColors = recentColors;
        this.selectedHex = selectedHex;
        this.onColorSelected = onColorSelected;
        this.presetColors = presetColors;
        this.hexInput = hexInput;
        this.selectedColor = selectedColor;
        this.hexValid = hexValid;
        this.hexText = hexText;
    }

    @Override
    public final Object invoke(Object composable, Object num) {
        Composer composer = (Composer) composable;
        int intValue = ((Number) num).intValue();
        // When the low two bits of the flag equal 2 and the composer reports it may skip, the
        // whole group is skipped and no node below is emitted or updated.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing starts only while a trace is active, and the matching traceEventEnd at the
            // end is guarded by the same check, so the two stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(391365899, intValue, -1, "com.caldatia.ls_map_android.ui.mark.MarkingColorPickerDialog.<anonymous> (MarkingFormComponents.kt:1668)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier then = companion.then(c.a);
            Modifier scrolled = ComparatorUtils.withScroll(then, this.modifier);
            ArrangementEdge arrangementEdge = SpaceDistribution.top;
            Alignment.Companion alignment = Alignment.Companion;
            ColumnMeasurePolicy measurePolicy = ColumnLayoutFactory.columnMeasurePolicy(arrangementEdge, alignment.getStart(), composer, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, scrolled);
            ComposeUiNode.Companion composeUiNodeCompanion = ComposeUiNode.Companion;
            NodeFactory constructor = composeUiNodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Opens the column node. On first insertion a node is created from the ComposeUiNode
            // constructor, and on recomposition the existing node is reused. The last of the two
            // endNode calls closes it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updaterComposer = Updater.constructor_impl(composer);
            // Builds the setter that installs measurePolicy and the current composition locals on
            // the column node.
            ComposableFunction2 setter = ComposeNodeUpdater.applyColumnPolicy(composeUiNodeCompanion, updaterComposer, measurePolicy, updaterComposer, currentCompositionLocalMap);
            // The key hash is written only when the node is new or the remembered hash differs
            // from currentCompositeKeyHash, so an unchanged recomposition does no update.
            if (updaterComposer.getInserting() || !Intrinsics.areEqual(updaterComposer.rememberedValue(), currentCompositeKeyHash)) {
                MiscUtils.updateAndApply(currentCompositeKeyHash, updaterComposer, currentCompositeKeyHash, setter);
            }
            Updater.set_impl_2(updaterComposer, materialized, composeUiNodeCompanion.getSetModifier());
            TextStyle headingStyle = MapEditUtils.getTypography(composer).headingStyle;
            FontWeight.Companion companion2 = FontWeight.Companion;
            // Semi-bold heading over headingStyle; the other two section headings use the same
            // call with different text.
            TextComposables.text("\u6700\u8fd1\u4f7f\u7528", null, 0L, 0L, companion2.getSemiBold(), 0L, null, 0L, 0, false, 0, 0, headingStyle, composer, 196614, 0, 65502);
            ComparatorUtils.spacer(c.f(companion, Dp.constructor_impl(8)), composer, 6);
            List recent = this.recentColors;
            boolean isEmpty = recent.isEmpty();
            String selected = this.selectedHex;
            Function1 onSelect = this.onColorSelected;
            // Each branch sits in its own replace group with a distinct key, so switching between
            // an empty and a non-empty recent list replaces the slot contents instead of
            // mismatching them.
            if (isEmpty) {
                composer.startReplaceGroup(-1129292956);
                TextStyle hintStyle = MapEditUtils.getTypography(composer).hintStyle;
                TextComposables.text("\u6682\u65e0\u6700\u8fd1\u989c\u8272", null, Color.Companion.getGray_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 390, 0, 65530);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1129069136);
                MarkingFormComponents.colorPaletteGrid(recent, selected, onSelect, composer, 0);
                composer.endReplaceGroup();
            }
            ComparatorUtils.spacer(c.f(companion, Dp.constructor_impl(14)), composer, 6);
            TextStyle headingStyle2 = MapEditUtils.getTypography(composer).headingStyle;
            TextComposables.text("\u9884\u8bbe\u989c\u8272", null, 0L, 0L, companion2.getSemiBold(), 0L, null, 0L, 0, false, 0, 0, headingStyle2, composer, 196614, 0, 65502);
            MiscUtils.emitPaddedLayout(8, companion, composer, 6);
            // Receives the same selectedHex and onColorSelected as the recent grid, so both grids
            // work from one selection.
            MarkingFormComponents.colorPaletteGrid(this.presetColors, selected, onSelect, composer, 0);
            ComparatorUtils.spacer(c.f(companion, Dp.constructor_impl(14)), composer, 6);
            TextStyle headingStyle3 = MapEditUtils.getTypography(composer).headingStyle;
            TextComposables.text("\u81ea\u5b9a\u4e49 HEX \u989c\u8272", null, 0L, 0L, companion2.getSemiBold(), 0L, null, 0L, 0, false, 0, 0, headingStyle3, composer, 196614, 0, 65502);
            ComparatorUtils.spacer(c.f(companion, Dp.constructor_impl(8)), composer, 6);
            MutableState hexState = this.hexInput;
            // The field shows hexInput's value as read during composition, so a change to that
            // state recomposes this lambda.
            String hexValue = (String) hexState.getValue();
            Modifier then2 = companion.then(c.a);
            // The StateSetter wrapping hexState is remembered. It is rebuilt only on first
            // composition or when a different hexState instance arrives, which gives the text
            // field a stable callback across recompositions.
            composer.startReplaceGroup(-1006215398);
            boolean changed = composer.changed(hexState);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new StateSetter(hexState, 17);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            // Takes hexValue and the remembered StateSetter as its first two arguments.
            BasicTextInput.textField(hexValue, (Function1) rememberedValue, then2, false, null, null, ComposableLambdas2.hexFieldLabel, null, null, null, null, true, 0, 0, null, null, composer, 12583296, 12582912, 0, 8257400);
            ComparatorUtils.spacer(c.f(companion, Dp.constructor_impl(8)), composer, 6);
            Modifier then3 = companion.then(c.a);
            Alignment.Vertical centerVertically = alignment.getCenterVertically();
            // Opens a row whose children are centred vertically; the swatch, status text and
            // button are laid out in it, and the first of the two endNode calls closes it.
            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(SpaceDistribution.start, centerVertically, composer, 48);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, then3);
            NodeFactory constructor2 = composeUiNodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor2);
            } else {
                composer.useNode();
            }
            Composer composer2 = Updater.constructor_impl(composer);
            ComposableFunction2 setter2 = ComposeNodeUpdater.applyRowPolicy(composeUiNodeCompanion, composer2, rowPolicy, composer2, currentCompositionLocalMap2);
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), currentCompositeKeyHash2)) {
                MiscUtils.updateAndApply(currentCompositeKeyHash2, composer2, currentCompositeKeyHash2, setter2);
            }
            Updater.set_impl_2(composer2, materialized2, composeUiNodeCompanion.getSetModifier());
            Modifier swatch = c.n(companion, Dp.constructor_impl(20));
            Color color = this.selectedColor;
            // Color preview swatch; transparent when no valid color is selected
            BoxComposables.Box(androidx.compose.foundation.a.b(swatch, color != null ? color.unbox_impl() : Color.Companion.getTransparent_0d7_KjU(), ShapeDefaults.DefaultShape), composer, 0);
            ComparatorUtils.spacer(c.r(companion, Dp.constructor_impl(8)), composer, 6);
            boolean valid = this.hexValid;
            String hexText = this.hexText;
            // Example: valid with hexText "#FF0000" shows that text, and valid with a null hexText
            // shows an empty string. Invalid input shows the fixed message whatever hexText holds.
            String statusText = valid ? (hexText == null ? "" : hexText) : "HEX \u65e0\u6548";
            TextStyle hintStyle2 = MapEditUtils.getTypography(composer).hintStyle;
            // Grey when valid, otherwise a fixed ARGB colour, so the status colour follows the
            // same flag as its text.
            long statusColor = valid ? Color.Companion.getGray_0d7_KjU() : ColorKt.Color(4292030255L);
            // Weight 1.0 through RowScopeInstance lets the status text take the row space left
            // between the swatch and the button.
            TextComposables.text(statusText, RowWeights.weight(RowScopeInstance.instance, companion, 1.0f), statusColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, hintStyle2, composer, 0, 0, 65528);
            composer.startReplaceGroup(-1200367231);
            // The non-short-circuit | makes all three changed calls run on every composition. With
            // || the later calls would sometimes be skipped and their slot positions would drift.
            boolean changedAny = composer.changed(hexText) | composer.changed(onSelect) | composer.changed(hexState);
            Object rememberedValue3 = composer.rememberedValue();
            if (changedAny || rememberedValue3 == Composer.Companion.getEmpty()) {
                // Rebuilt only when hexText, onSelect or hexState changes. The handler captures
                // all three and is passed to the button as its first argument.
                rememberedValue3 = new ColorChangeHandler(hexText, onSelect, hexState, 1);
                composer.updateRememberedValue(rememberedValue3);
            }
            composer.endReplaceGroup();
            ComposableTextButton.textButton((NodeFactory) rememberedValue3, null, valid, null, null, null, ComposableLambdas2.applyButtonLabel, composer, 805306368, 506);
            // Closes the row first, then the column, in reverse of the order the two nodes were
            // opened.
            composer.endNode();
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.instance;
    }
}
