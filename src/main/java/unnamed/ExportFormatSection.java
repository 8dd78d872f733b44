/*
 * Builds the export panel of a Compose screen as a column of children. When a group id is set it
 * first shows a hint text, then an export-type label and a row with one button per GeoDataMode.
 * Last come four clickable text entries, one per export file format. Three MutableState objects
 * are shared with the enclosing screen: selectedGroupId decides whether the hint appears,
 * selectedFormat decides which mode button is coloured as selected, and exportPending is passed to
 * every format entry's click handler alongside that entry's own ActivityResultLauncher.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.Dp;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Composable content lambda whose fields are the launchers and states captured from the enclosing
 * screen; every call to invoke reads them afresh, so changes to the states show up on the next
 * recomposition.
 */
public final class ExportFormatSection implements ComposableFunction2 {
    /**
     * One launcher per format entry. Each is wrapped, together with exportPending, in a
     * FileTypePickerAction with a fixed index.
     */
    public final ActivityResultLauncher excelExport;
    public final ActivityResultLauncher shapefileExport;
    public final ActivityResultLauncher kmzExport;
    public final ActivityResultLauncher ovkmzExport;
    /**
     * Read as a Long. null leaves out the hint line; any non-null id shows it.
     */
    public final MutableState selectedGroupId;
    /**
     * Holds the GeoDataMode that is compared against each enum constant to pick the highlighted
     * button colour, and is handed to each button's DispatchAction.
     */
    public final MutableState selectedFormat;
    /**
     * The same state object goes into all four FileTypePickerAction instances, so the entries
     * share it.
     */
    public final MutableState exportPending;

    public ExportFormatSection(ActivityResultLauncher excelExport, ActivityResultLauncher shapefileExport, ActivityResultLauncher kmzExport, ActivityResultLauncher ovkmzExport, MutableState selectedGroupId, MutableState selectedFormat, MutableState exportPending) {
        this.excelExport = excelExport;
        this.shapefileExport = shapefileExport;
        this.kmzExport = kmzExport;
        this.ovkmzExport = ovkmzExport;
        this.selectedGroupId = selectedGroupId;
        this.selectedFormat = selectedFormat;
        this.exportPending = exportPending;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Generic two-argument entry point; it unboxes the change flags to int and delegates to
        // the typed overload.
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }

    // Column with the optional group hint, the export type buttons and one clickable entry per export format.
    public final Object invoke(Composer composer, int i) {
        // The body is skipped only when the low two bits of i equal 2 and the composer allows
        // skipping. For example, i = 2 gives 2 & 3 = 2, so an unchanged call reuses the previous
        // output, while i = 0 or 3 always recomposes.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-363306412, i, -1, "com.caldatia.ls_map_android.ui.geodata.CurrentDataScreen.<anonymous>.<anonymous> (CurrentDataScreen.kt:572)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // Column layout with start arrangement and start horizontal alignment, so children
            // stack from the top, left-aligned.
            MeasurePolicy columnMeasurePolicy = ColumnLayoutFactory.a(SpaceDistribution.START, Alignment.Companion.getStart(), composer, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Opens the column node; it stays open until the endNode near the end of this method,
            // and all later children become its children.
            composer.startReusableNode();
            // A new layout node is created only on first insertion; on recomposition the existing
            // node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer columnComposer = Updater.constructor_impl(composer);
            ComposableFunction2 columnUpdater = ComposeNodeUpdater.c(nodeCompanion, columnComposer, columnMeasurePolicy, columnComposer, currentCompositionLocalMap);
            // The composite key hash is written to the node only on insertion or when it differs
            // from the remembered value, which avoids redundant updates.
            if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), currentCompositeKeyHash)) {
                MiscUtils.updateAndApply(currentCompositeKeyHash, columnComposer, currentCompositeKeyHash, columnUpdater);
            }
            // Applies the column modifier and opens the replace group that scopes the optional
            // hint, so it can appear and disappear without shifting later slots.
            MiscUtils.setModifierAndStartGroup(nodeCompanion, columnComposer, modifierMaterializeModifier, composer, -646170102);
            // Cast to Long: a non-null id means a group is selected.
            Long lValueOf = (Long) this.selectedGroupId.getValue();
            if (lValueOf != null) {
                long jSp = TextUnitKt.getSp(13);
                long jColor = ColorKt.Color(4287137928L);
                TextComposables.b("与列表中该分组显示的要素范围一致（含子文件夹）。", androidx.compose.foundation.layout.a.n(companion, 0.0f, 0.0f, 0.0f, Dp.constructor_impl(8), 7), jColor, jSp, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3510, 0, 131056);
            }
            // Closes the group opened together with the column modifier, whether or not the hint
            // was emitted.
            composer.endReplaceGroup();
            long jSp2 = TextUnitKt.getSp(14);
            long jColor2 = ColorKt.Color(4284900966L);
            // Section label above the mode buttons, in 14 sp with a fixed colour.
            TextComposables.b("导出类型", null, jColor2, jSp2, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
            Modifier rowModifier = androidx.compose.foundation.layout.a.n(companion, 0.0f, Dp.constructor_impl(4), 0.0f, Dp.constructor_impl(8), 5);
            // Row with centred horizontal arrangement and top vertical alignment, holding the mode
            // buttons.
            MeasurePolicy rowMeasurePolicy = RowLayout.a(SpaceDistribution.CENTER, Alignment.Companion.getTop(), composer, 0);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier2 = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0 constructor2 = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor2);
            } else {
                composer.useNode();
            }
            Composer rowComposer = Updater.constructor_impl(composer);
            ComposableFunction2 rowUpdater = ComposeNodeUpdater.d(nodeCompanion, rowComposer, rowMeasurePolicy, rowComposer, currentCompositionLocalMap2);
            if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), currentCompositeKeyHash2)) {
                MiscUtils.updateAndApply(currentCompositeKeyHash2, rowComposer, currentCompositeKeyHash2, rowUpdater);
            }
            // The row's modifier is set here directly rather than through the helper used for the
            // column, because the row opens no extra group.
            Updater.set_impl_2(rowComposer, modifierMaterializeModifier2, nodeCompanion.getSetModifier());
            // Wraps the loop in its own group so the per-mode groups inside stay aligned across
            // recompositions.
            composer.startReplaceGroup(1005722189);
            // One button per enum constant, in declaration order.
            for (GeoDataMode geoDataMode : GeoDataMode.values()) {
                composer.startReplaceGroup(-1448479918);
                State formatState = this.selectedFormat;
                // The non-short-circuit | makes both changed() checks run on every pass, so the
                // composer records both the state object and the mode each time.
                boolean zChanged = composer.changed(formatState) | composer.changed(geoDataMode);
                Object objRememberedValue = composer.rememberedValue();
                // The DispatchAction is rebuilt only when the state object or the mode changes, or
                // on first composition; otherwise the remembered handler is reused.
                if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = new DispatchAction(11, geoDataMode, formatState);
                    composer.updateRememberedValue(objRememberedValue);
                }
                ActionHandler actionHandler = (ActionHandler) objRememberedValue;
                composer.endReplaceGroup();
                ButtonColors buttonColorsG;
                // Identity comparison is enough for enum constants. The mode currently held in
                // selectedFormat gets one colour, every other mode gets the other.
                if ((GeoDataMode) formatState.getValue() == geoDataMode) {
                    // Each branch uses a distinct group key, so switching the selected button
                    // swaps groups cleanly.
                    composer.startReplaceGroup(-1953097670);
                    PaddingValues paddings = ButtonColorDefaults.defaultPaddings;
                    buttonColorsG = ButtonColorDefaults.g(ColorKt.Color(4279858898L), composer, 48);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1952947878);
                    PaddingValues paddings = ButtonColorDefaults.defaultPaddings;
                    buttonColorsG = ButtonColorDefaults.g(ColorKt.Color(4284900966L), composer, 48);
                    composer.endReplaceGroup();
                }
                // The button content is a remembered composable lambda built from the mode, so
                // each button renders its own mode.
                ComposableTextButton.c(actionHandler, null, false, null, buttonColorsG, null, ComposableLambdaKt.rememberComposableLambda(-1697798026, true, new ComposeLambdaAdapter2(geoDataMode, 0), composer, 54), composer, 805306368, 494);
            }
            composer.endReplaceGroup();
            // Closes the row node, so the following format entries are placed in the column, not
            // in the row.
            composer.endNode();
            Modifier modifierThen = companion.then(androidx.compose.foundation.layout.c.a);
            composer.startReplaceGroup(-646122318);
            ActivityResultLauncher menuState2 = this.excelExport;
            boolean zChangedInstance = composer.changedInstance(menuState2);
            Object objRememberedValue2 = composer.rememberedValue();
            // The click handler is rebuilt only when a different ActivityResultLauncher instance arrives or
            // nothing has been remembered yet. Otherwise the same handler object is passed on
            // every recomposition.
            if (zChangedInstance || objRememberedValue2 == Composer.Companion.getEmpty()) {
                // The last argument tells the entries apart: 0 Excel, 1 Shapefile, 2 KMZ, 3 OVKMZ.
                // Each entry pairs its own ActivityResultLauncher with the shared exportPending state.
                objRememberedValue2 = new FileTypePickerAction(menuState2, this.exportPending, 0);
                composer.updateRememberedValue(objRememberedValue2);
            }
            ActionHandler actionHandler2 = (ActionHandler) objRememberedValue2;
            composer.endReplaceGroup();
            // The remembered handler becomes the click action of a modifier chained after
            // modifierThen; the text entry then receives this modifier with padding added.
            Modifier modifierClickable = androidx.compose.foundation.c.c(7, actionHandler2, modifierThen, null, false);
            // Padding value, in dp, shared by all four format entries.
            float f = 10;
            TextComposables.b("Excel (.xlsx)", androidx.compose.foundation.layout.a.l(modifierClickable, 0.0f, Dp.constructor_impl(f), 1), 0L, TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131060);
            Modifier modifierThen2 = companion.then(androidx.compose.foundation.layout.c.a);
            // Same remember pattern as the Excel entry, with its own group key and index 1 for
            // Shapefile.
            composer.startReplaceGroup(-646105228);
            ActivityResultLauncher menuState22 = this.shapefileExport;
            boolean zChangedInstance2 = composer.changedInstance(menuState22);
            Object objRememberedValue3 = composer.rememberedValue();
            if (zChangedInstance2 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                objRememberedValue3 = new FileTypePickerAction(menuState22, this.exportPending, 1);
                composer.updateRememberedValue(objRememberedValue3);
            }
            ActionHandler actionHandler3 = (ActionHandler) objRememberedValue3;
            composer.endReplaceGroup();
            TextComposables.b("Shapefile (.zip)", androidx.compose.foundation.layout.a.l(androidx.compose.foundation.c.c(7, actionHandler3, modifierThen2, null, false), 0.0f, Dp.constructor_impl(f), 1), 0L, TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131060);
            Modifier modifierThen3 = companion.then(androidx.compose.foundation.layout.c.a);
            // KMZ entry: own group key, kmzExport launcher, index 2.
            composer.startReplaceGroup(-646088044);
            ActivityResultLauncher menuState23 = this.kmzExport;
            boolean zChangedInstance3 = composer.changedInstance(menuState23);
            Object objRememberedValue4 = composer.rememberedValue();
            if (zChangedInstance3 || objRememberedValue4 == Composer.Companion.getEmpty()) {
                objRememberedValue4 = new FileTypePickerAction(menuState23, this.exportPending, 2);
                composer.updateRememberedValue(objRememberedValue4);
            }
            ActionHandler actionHandler4 = (ActionHandler) objRememberedValue4;
            composer.endReplaceGroup();
            TextComposables.b("KMZ（doc.kml + 附件）", androidx.compose.foundation.layout.a.l(androidx.compose.foundation.c.c(7, actionHandler4, modifierThen3, null, false), 0.0f, Dp.constructor_impl(f), 1), 0L, TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131060);
            Modifier modifierThen4 = companion.then(androidx.compose.foundation.layout.c.a);
            // OVKMZ entry: own group key, ovkmzExport launcher, index 3.
            composer.startReplaceGroup(-646070792);
            ActivityResultLauncher menuState24 = this.ovkmzExport;
            boolean zChangedInstance4 = composer.changedInstance(menuState24);
            Object objRememberedValue5 = composer.rememberedValue();
            if (zChangedInstance4 || objRememberedValue5 == Composer.Companion.getEmpty()) {
                objRememberedValue5 = new FileTypePickerAction(menuState24, this.exportPending, 3);
                composer.updateRememberedValue(objRememberedValue5);
            }
            ActionHandler actionHandler5 = (ActionHandler) objRememberedValue5;
            composer.endReplaceGroup();
            TextComposables.b("OVKMZ（匹配奥维）", androidx.compose.foundation.layout.a.l(androidx.compose.foundation.c.c(7, actionHandler5, modifierThen4, null, false), 0.0f, Dp.constructor_impl(f), 1), 0L, TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131060);
            // Closes the column node opened at the start of the composable body.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and skipping is allowed, so the composer jumps past this group and
            // keeps its earlier output.
            composer.skipToGroupEnd();
        }
        // The function interface returns Object, so Unit stands in for a void result.
        return Unit.INSTANCE;
    }
}
