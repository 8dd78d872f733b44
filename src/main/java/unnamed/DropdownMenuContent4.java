/*
 * Composes the body of a dropdown menu as seven items in a fixed order: import, export, a run item
 * and an apply item whose labels come from the UI state, then search, edit and page. Each item's
 * click handler is remembered in its own replace group and is rebuilt only when the values it is
 * keyed on change, so recompositions reuse the same handler instance. All handlers share the
 * menuExpanded state. The run and apply items are enabled only while the UI state is not loading.
 * The whole body is skipped when the caller reports unchanged inputs and the composer allows
 * skipping.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DropdownMenuContent4 implements ComposeFunction3 {
    public final Section section;
    public final Context context;
    public final State uiState;
    public final MenuState2 actions;
    /**
     * Handlers are given these state holders themselves, not their current values, so a handler
     * built once still sees later values.
     */
    public final MutableState menuExpanded;
    public final MutableState anchorState;
    public final MutableState showImport;
    public final MutableState showExport;
    public final MutableState showDelete;
    public final MutableState sortMenu;
    public final MutableState filterMenu;
    public final MutableState layerMenu;
    public final MutableState searchField;
    public final MutableState dataSet;
    public final MutableState editMode;
    public final MutableState selection;
    public final MutableState pageState;
    public final MutableState errorState;

    public DropdownMenuContent4(Section section, Context context, State uiState, MenuState2 actions, MutableState menuExpanded, MutableState anchorState, MutableState showImport, MutableState showExport, MutableState showDelete, MutableState sortMenu, MutableState filterMenu, MutableState layerMenu, MutableState searchField, MutableState dataSet, MutableState editMode, MutableState selection, MutableState pageState, MutableState errorState) {
        this.section = section;
        this.context = context;
        this.uiState = uiState;
        this.actions = actions;
        this.menuExpanded = menuExpanded;
        this.anchorState = anchorState;
        this.showImport = showImport;
        this.showExport = showExport;
        this.showDelete = showDelete;
        this.sortMenu = sortMenu;
        this.filterMenu = filterMenu;
        this.layerMenu = layerMenu;
        this.searchField = searchField;
        this.dataSet = dataSet;
        this.editMode = editMode;
        this.selection = selection;
        this.pageState = pageState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object receiver, Object c, Object changed) {
        MenuColumnScope scope = (MenuColumnScope) receiver;
        Composer composer = (Composer) c;
        int i = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$DropdownMenu");
        // Bits 0 and 4 of the changed mask decide skipping. Only the value 16 (bit 4 set, bit 0
        // clear), together with a skipping composer, jumps to the group end. For example i = 16
        // skips, while i = 17 or i = 0 composes the items.
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1621599139, i, -1, "com.caldatia.ls_map_android.ui.geodata.CurrentDataScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CurrentDataScreen.kt:1067)");
            }
            // The import, export, search, edit and page labels are shared singleton lambdas; only
            // run and apply build labels that read uiState.
            ComposableLambda importText = ComposableSingletons2.importItemText;
            // Each remember sits in its own replace group with a fixed key. The groups must run in
            // this same order on every composition, because remembered slots are matched by
            // position.
            composer.startReplaceGroup(-1876762863);
            // The handler is rebuilt when section changes, when context is a different instance,
            // or when nothing is remembered yet (the Empty sentinel); otherwise the remembered
            // handler is reused.
            boolean changed2 = composer.changed(section) | composer.changedInstance(context);
            Object value = composer.rememberedValue();
            // This one alias of menuExpanded is handed to every handler.
            MutableState expanded = menuExpanded;
            if (changed2 || value == Composer.Companion.getEmpty()) {
                // The trailing int picks which action this shared lambda class performs; import,
                // export, edit and page pass 0, 1, 2 and 3.
                value = new MenuClickLambda(section, context, expanded, anchorState, showImport, 0);
                composer.updateRememberedValue(value);
            }
            NodeFactory onImportClick = (NodeFactory) value;
            composer.endReplaceGroup();
            DropdownItems.item(importText, onImportClick, null, null, false, null, null, composer, 6, 508);
            ComposableLambda exportText = ComposableSingletons2.exportItemText;
            composer.startReplaceGroup(-1876737369);
            boolean changed3 = composer.changed(section) | composer.changedInstance(context);
            Object value2 = composer.rememberedValue();
            if (changed3 || value2 == Composer.Companion.getEmpty()) {
                value2 = new MenuClickLambda(section, context, expanded, showExport, showDelete, 1);
                composer.updateRememberedValue(value2);
            }
            NodeFactory onExportClick = (NodeFactory) value2;
            composer.endReplaceGroup();
            DropdownItems.item(exportText, onExportClick, null, null, false, null, null, composer, 6, 508);
            // The run label reads uiState through StateLabelLambda (selector 2), so it is
            // remembered as a composable lambda rather than taken from the singletons.
            ComposableLambda runText = ComposableLambdaKt.rememberComposableLambda(600102309, true, new StateLabelLambda(uiState, 2), composer, 54);
            composer.startReplaceGroup(-1876710177);
            // Keyed on all four captured inputs: uiState, section, actions and context.
            boolean changed4 = composer.changed(uiState) | composer.changed(section) | composer.changedInstance(actions) | composer.changedInstance(context);
            Object value3 = composer.rememberedValue();
            if (changed4 || value3 == Composer.Companion.getEmpty()) {
                value3 = new UiActionRunner(section, actions, context, expanded, uiState, sortMenu);
                composer.updateRememberedValue(value3);
            }
            NodeFactory onRunClick = (NodeFactory) value3;
            composer.endReplaceGroup();
            // These items are disabled while the UI state is busy
            DropdownItems.item(runText, onRunClick, null, null, !((UiState) uiState.getValue()).loading, null, null, composer, 6, 476);
            ComposableLambda applyText = ComposableLambdaKt.rememberComposableLambda(1120670950, true, new StateLabelLambda(uiState, 3), composer, 54);
            composer.startReplaceGroup(-1876648444);
            boolean changed5 = composer.changed(uiState) | composer.changed(section);
            Object value4 = composer.rememberedValue();
            if (changed5 || value4 == Composer.Companion.getEmpty()) {
                // Apply is keyed on uiState and section only, since its handler captures neither
                // context nor actions.
                value4 = new MenuActionLambda((Object) section, (Object) expanded, (Object) uiState, (Object) filterMenu, (Object) layerMenu, 2);
                composer.updateRememberedValue(value4);
            }
            NodeFactory onApplyClick = (NodeFactory) value4;
            composer.endReplaceGroup();
            DropdownItems.item(applyText, onApplyClick, null, null, !((UiState) uiState.getValue()).loading, null, null, composer, 6, 476);
            ComposableLambda searchText = ComposableSingletons2.searchItemText;
            composer.startReplaceGroup(-1876626372);
            // Search is keyed on section alone; its handler does not capture context.
            boolean changed6 = composer.changed(section);
            Object value5 = composer.rememberedValue();
            if (changed6 || value5 == Composer.Companion.getEmpty()) {
                value5 = new UiActionLambda(section, expanded, searchField, dataSet, 5);
                composer.updateRememberedValue(value5);
            }
            NodeFactory onSearchClick = (NodeFactory) value5;
            composer.endReplaceGroup();
            DropdownItems.item(searchText, onSearchClick, null, null, false, null, null, composer, 6, 508);
            ComposableLambda editText = ComposableSingletons2.editItemText;
            composer.startReplaceGroup(-1876610551);
            boolean changed7 = composer.changed(section) | composer.changedInstance(context);
            Object value6 = composer.rememberedValue();
            if (changed7 || value6 == Composer.Companion.getEmpty()) {
                value6 = new MenuClickLambda(section, context, expanded, editMode, selection, 2);
                composer.updateRememberedValue(value6);
            }
            NodeFactory onEditClick = (NodeFactory) value6;
            composer.endReplaceGroup();
            DropdownItems.item(editText, onEditClick, null, null, false, null, null, composer, 6, 508);
            ComposableLambda pageText = ComposableSingletons2.pageItemText;
            composer.startReplaceGroup(-1876585399);
            boolean changed8 = composer.changed(section) | composer.changedInstance(context);
            Object value7 = composer.rememberedValue();
            if (changed8 || value7 == Composer.Companion.getEmpty()) {
                value7 = new MenuClickLambda(section, context, expanded, pageState, errorState, 3);
                composer.updateRememberedValue(value7);
            }
            NodeFactory onPageClick = (NodeFactory) value7;
            composer.endReplaceGroup();
            DropdownItems.item(pageText, onPageClick, null, null, false, null, null, composer, 6, 508);
            // Closes the trace opened above; both ends check isTraceInProgress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previously emitted items in place without rebuilding any
            // handler.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
