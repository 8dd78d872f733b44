/*
 * Renders the body of an export status panel as a column whose children are start-aligned with 12
 * dp between them. It picks one of four contents from the isExporting flag and the fields of an
 * ExportState. While isExporting holds true it shows an indeterminate progress indicator and a
 * fixed message. Otherwise a running export shows its stage and progress, a finished one shows its
 * file name and counts, and anything else shows the error text. The column node is created or
 * reused through the Composer, and each branch sits in its own replace group so switching between
 * branches swaps content without mixing their slots.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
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
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.Dp;

/**
 * Holds the export state and flag captured at construction; Compose calls invoke with the composer
 * and the changed bits.
 */
public final class ExportStatusContent implements ComposableFunction2 {
    /**
     * Read on every run of invoke; running, result, fraction, stage, fileName and error decide
     * what is drawn.
     */
    public final ExportState state;
    /**
     * Holds a Boolean that, when true, takes priority over every field of state.
     */
    public final MutableState isExporting;

    public ExportStatusContent(ExportState state, MutableState isExporting) {
        this.state = state;
        this.isExporting = isExporting;
    }

    @Override public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number)changedArg).intValue();
        // The body is skipped only when the two lowest changed bits equal 2 and the composer
        // allows skipping; in any other case the content is recomposed.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(705260703, changed, -1, "com.example.mapapp.ui.geodata.ExportStatusDialog.<anonymous> (ExportStatusDialog.kt:38)");
            }
            Arrangement.Horizontal defaultArrangement = SpaceDistribution.CENTER;
            Modifier base = Modifier.Companion;
            MeasurePolicy columnPolicy = ColumnLayoutFactory.createPolicy(SpaceDistribution.spacedBy(Dp.constructor_impl(12)), Alignment.Companion.getStart(), composer, 6);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, base);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory = companion.getConstructor();
            // A null applier means no node can be attached, so invalidApplier is reported before
            // any node work starts.
            if (composer.getApplier() == null) { ComposablesKt.invalidApplier(); }
            composer.startReusableNode();
            // On first composition a new layout node is built from the factory; on recomposition
            // the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            ComposableFunction2 setKeyHash = NodeUpdates.setColumnPolicy(companion, updater, columnPolicy, updater, localMap);
            // The composite key hash is stored only for a new node or when the remembered hash
            // differs, so an unchanged hash is not rewritten on each recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                NodeSetup.updateKeyHash(keyHash, updater, keyHash, setKeyHash);
            }
            Updater.set_impl_2(updater, materialized, companion.getSetModifier());
            // Even if state.running is true, only the preparing message and indeterminate
            // indicator show while this flag is set.
            if (((Boolean)this.isExporting.getValue()).booleanValue()) {
                composer.startReplaceGroup(701640054);
                ProgressIndicators.indeterminate(base.then(androidx.compose.foundation.layout.c.a), 0L, 0L, 0, 0.0F, composer, 6);
                TextComposables.text("\u6b63\u5728\u51c6\u5907\u5206\u4eab\u6587\u4ef6\uff0c\u8bf7\u7a0d\u5019\u2026", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                composer.endReplaceGroup();
            } else {
                ExportState exportState = this.state;
                boolean running = exportState.running;
                ExportResult result = exportState.result;
                // running is checked before result, so a running state that still carries a result
                // shows progress, not the result.
                if (running) {
                    composer.startReplaceGroup(701815297);
                    TextComposables.text(exportState.stage, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    Float fraction = exportState.fraction;
                    // A null fraction means progress is unknown, so the indeterminate indicator
                    // replaces both the determinate one and the percent text.
                    if (fraction == null) {
                        composer.startReplaceGroup(2100852986);
                        ProgressIndicators.indeterminate(base.then(androidx.compose.foundation.layout.c.a), 0L, 0L, 0, 0.0F, composer, 6);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(702021757);
                        composer.startReplaceGroup(2100857611);
                        // A new supplier is built only when fraction changes or nothing is
                        // remembered yet; otherwise the same instance goes back to the indicator.
                        boolean fractionChanged = composer.changed(fraction);
                        Object progress = composer.rememberedValue();
                        if (fractionChanged || progress == Composer.Companion.getEmpty()) {
                            progress = new FloatValueSupplier(fraction, 1);
                            composer.updateRememberedValue(progress);
                        }
                        composer.endReplaceGroup();
                        ProgressIndicators.determinate((Function0<Object>)progress, base.then(androidx.compose.foundation.layout.c.a), 0L, 0L, 0, 0.0F, null, composer, 48);
                        // The percentage truncates toward zero: a fraction of 0.375 gives (int)
                        // 37.5 = 37, and 1.0 gives 100.
                        TextComposables.text(CollectionUtils2.concat("\u5f53\u524d\u9636\u6bb5 ", (int)(fraction * 100), "%"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                        composer.endReplaceGroup();
                    }
                    TextComposables.text("\u5927\u6587\u4ef6\u53ef\u80fd\u9700\u8981\u4e00\u4e9b\u65f6\u95f4\uff0c\u8bf7\u4fdd\u6301\u5e94\u7528\u6253\u5f00\u3002", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    composer.endReplaceGroup();
                } else if (result != null) {
                    composer.startReplaceGroup(702315141);
                    TextComposables.text(exportState.fileName, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    TextComposables.text(CoreUtils.concat("\u5df2\u5bfc\u51fa ", result.recordCount, " \u6761\uff0c\u56fe\u7247/\u9644\u4ef6 ", result.attachmentCount, " \u4e2a"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(2100870426);
                    String error = exportState.error;
                    // A missing error becomes an empty string so the text call always receives a
                    // non-null value.
                    if (error == null) { error = ""; }
                    TextComposables.text(error, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    composer.endReplaceGroup();
                }
            }
            // Closes the node opened by startReusableNode; every replace group above has already
            // ended, so the nesting stays balanced.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing is recomposed; the composer keeps this group's previous output.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
