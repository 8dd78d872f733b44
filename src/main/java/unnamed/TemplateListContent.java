/*
 * Composable body for a template list screen's scaffold content. Given the inner padding, it emits
 * one layout node measured by a top-arranged, start-aligned policy. Its children are a spacer, the
 * custom-tab action row and ListLayout.render, which takes a remembered KmlExportTask as its
 * content function. The values captured in the constructor feed that function, and it is rebuilt
 * only when one of them changes. The node opened with startReusableNode is closed with endNode, so
 * the node setup and the children between them must stay paired and in order.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.Dp;

import com.caldatia.ls_map_android.ui.mark.MarkingViewModel;

import java.util.List;

public final class TemplateListContent implements ComposeFunction3 {
    public final TemplateHeader contentInsets;
    public final boolean enabled;
    public final Function1 onSelect;
    public final BuiltinTemplate selectedIds;
    public final SnapshotStateList templates;
    public final BuiltinTemplate $filterState;
    public final List $items;
    public final MutableState $selectedTemplate;
    public final MarkingViewModel $viewModel;
    public final Function1 $onNavigate;
    public final MutableState $dialogState;

    public TemplateListContent(TemplateHeader contentInsets, boolean replacedWithCustom, Function1 onSelectCallback, BuiltinTemplate selectedIdsState, SnapshotStateList snapshotStateList, BuiltinTemplate filterState, List items, MutableState selectedTemplateState, MarkingViewModel viewModel, Function1 onNavigate, MutableState dialogState) {
        this.contentInsets = contentInsets;
        // Stored as enabled but passed in as replacedWithCustom. It goes into the content function
        // and into its change check.
        this.enabled = replacedWithCustom;
        this.onSelect = onSelectCallback;
        this.selectedIds = selectedIdsState;
        this.templates = snapshotStateList;
        this.$filterState = filterState;
        this.$items = items;
        this.$selectedTemplate = selectedTemplateState;
        this.$viewModel = viewModel;
        this.$onNavigate = onNavigate;
        this.$dialogState = dialogState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The arguments arrive untyped: the inner padding, the composer and the changed bit mask
        // that Compose supplies.
        androidx.compose.foundation.layout.PaddingValues PaddingValues = (androidx.compose.foundation.layout.PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int i = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(PaddingValues, "innerPadding");
        // If neither padding bit is set yet, the padding is compared with the last composition: 4
        // is recorded if it changed, 2 if it did not.
        if ((i & 6) == 0) {
            i |= composer.changed(PaddingValues) ? 4 : 2;
        }
        // Masking with 19 gives 18 only when the padding bit reads 2, the lowest bit is clear and
        // the 16 bit is set. Only then, and only if the composer allows skipping, is the whole
        // body skipped.
        if ((i & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Trace markers bracket the body only while a composition trace is recording. The
                // matching traceEventEnd sits at the end of the else branch.
                ComposerKt.traceEventStart(1703424853, i, -1, "com.caldatia.ls_map_android.ui.mark.TemplateListScreen.<anonymous> (TemplateScreens.kt:135)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillMaxSize = androidx.compose.foundation.layout.c.c;
            Modifier modifierI = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.a.i(modifierCompanion.then(fillMaxSize), PaddingValues), Dp.constructor_impl(16), 0.0f, 2);
            Alignment.Horizontal alignment = Alignment.Companion.getStart();
            MeasurePolicy columnMeasurePolicyRememberMeasurePolicy = ColumnLayoutFactory.columnPolicy(Arrangement.INSTANCE.getTop(), alignment, composer, 0);
            // The key hash, the current locals and the materialized modifier are read before the
            // node starts, so they can be written into the node below.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer, modifierI);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // Emitting a node needs an applier. Without one, invalidApplier throws.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // In the first composition a new layout node is created from the constructor. On
            // recomposition the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(composer);
            ComposableFunction2 setBlock = ComposeNodeUpdater.createSetBlock(companion, composerConstructor_impl, columnMeasurePolicyRememberMeasurePolicy, composerConstructor_impl, currentCompositionLocalMap);
            // The key hash is written only for a new node or when the remembered hash differs,
            // which avoids redundant updates on recomposition.
            if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                MiscUtils.updateAndApply(currentCompositeKeyHash, composerConstructor_impl, currentCompositeKeyHash, setBlock);
            }
            Updater.set_impl_2(composerConstructor_impl, modifierMaterializeModifier, companion.getSetModifier());
            MapTileUtils.spacer(androidx.compose.foundation.layout.c.f(modifierCompanion, Dp.constructor_impl(12)), composer, 6);
            TemplateHeader templateHeader = this.contentInsets;
            // The same header value is also captured by the content function and included in its
            // change check below.
            TemplateLstmUiKt.LstmCustomTabActions(templateHeader, composer, 0);
            Modifier modifier = modifierCompanion.then(fillMaxSize);
            // The fixed-key replace group wraps the remember block so that its slot stays aligned
            // with the rest of the composition.
            composer.startReplaceGroup(1228523300);
            boolean booleanValue = this.enabled;
            // Each captured value is compared with the last composition: changed compares by
            // value, changedInstance by identity. Results are combined with | rather than ||, so
            // every comparison runs and every slot the composer tracks stays in step.
            boolean zChanged = composer.changed(booleanValue);
            Function1 listener = this.onSelect;
            boolean zChanged2 = zChanged | composer.changed(listener);
            BuiltinTemplate selectedIdsState = this.selectedIds;
            boolean zChangedInstance = zChanged2 | composer.changedInstance(selectedIdsState);
            SnapshotStateList selectedTemplate = this.templates;
            boolean zChanged3 = zChangedInstance | composer.changed(selectedTemplate);
            BuiltinTemplate builtinTemplate = this.$filterState;
            boolean filterChanged = zChanged3 | composer.changedInstance(builtinTemplate);
            List list = this.$items;
            boolean itemsChanged = filterChanged | composer.changedInstance(list);
            MutableState selectedTemplateState = this.$selectedTemplate;
            boolean zChanged4 = itemsChanged | composer.changed(selectedTemplateState);
            MarkingViewModel markingViewModel = this.$viewModel;
            boolean zChangedInstance2 = zChanged4 | composer.changedInstance(markingViewModel);
            Function1 callback = this.$onNavigate;
            boolean changed2 = zChangedInstance2 | composer.changed(callback) | composer.changed(templateHeader);
            Object objRememberedValue = composer.rememberedValue();
            // The function is rebuilt when any input changed, or on first composition, when the
            // slot still holds the Empty marker. Otherwise the stored instance is reused, so the
            // list receives the same function object.
            if (changed2 || objRememberedValue == Composer.Companion.getEmpty()) {
                // The constructor takes its arguments in a different order from the fields: the
                // selection callback comes sixth, after the items.
                KmlExportTask kmlExportTask = new KmlExportTask(booleanValue, selectedIdsState, selectedTemplate, builtinTemplate, list, listener, selectedTemplateState, markingViewModel, callback, templateHeader, this.$dialogState);
                composer.updateRememberedValue(kmlExportTask);
                objRememberedValue = kmlExportTask;
            }
            Function1 function1 = (Function1) objRememberedValue;
            composer.endReplaceGroup();
            // By Compose's default-mask convention, 254 marks the second through eighth parameters
            // as defaulted, which matches the null and false placeholders. The remembered function
            // is passed as the last real argument.
            ListLayout.render(modifier, null, null, null, null, null, false, function1, composer, 6, 254);
            // Closes the node opened by startReusableNode. It must come after every child so that
            // the children attach to this node.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
