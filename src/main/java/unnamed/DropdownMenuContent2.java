/*
 * Composable content of a DropdownMenu that emits five entries in a fixed order, each through
 * PopupContent.show with a composable label and a Function0 click handler. Handlers are stored in
 * the composer's remembered slots so recomposition reuses them. The first, fourth and fifth
 * handlers are created once. The second and third are recreated when the shared UI state changes,
 * and the second also when the menu state changes. The MutableState flags given to the constructor
 * go into those handlers, and the second and third entries also read the loading flag of the
 * current UiState.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DropdownMenuContent2 implements o41 {
    /**
     * Holds the current UiState; it is read for its loading flag and passed to the labels and
     * handlers of the second and third entries.
     */
    public final State $state$delegate;
    public final MenuState2 $menuState;
    public final MutableState $showDeleteDialog$delegate;
    public final MutableState $showDialog$delegate;
    public final MutableState $showDetailsMenu$delegate;
    public final MutableState $showExportDialog$delegate;
    public final MutableState $showFilterMenu$delegate;
    public final MutableState $showHelpDialog$delegate;
    public final MutableState $showRenameDialog$delegate;
    public final MutableState $showShareDialog$delegate;
    public final MutableState $showSortMenu$delegate;

    public DropdownMenuContent2(State state, MenuState2 menuState, MutableState showDialog, MutableState showFilterMenu, MutableState showSortMenu, MutableState showExportDialog, MutableState showDeleteDialog, MutableState showRenameDialog, MutableState showShareDialog, MutableState showDetailsMenu, MutableState showHelpDialog) {
        this.$state$delegate = state;
        this.$menuState = menuState;
        this.$showDialog$delegate = showDialog;
        this.$showFilterMenu$delegate = showFilterMenu;
        this.$showSortMenu$delegate = showSortMenu;
        this.$showExportDialog$delegate = showExportDialog;
        this.$showDeleteDialog$delegate = showDeleteDialog;
        this.$showRenameDialog$delegate = showRenameDialog;
        this.$showShareDialog$delegate = showShareDialog;
        this.$showDetailsMenu$delegate = showDetailsMenu;
        this.$showHelpDialog$delegate = showHelpDialog;
    }

    @Override
    public final Object invoke(Object columnScope, Object composerObject, Object num) {
        z50 DropdownMenu = (z50) columnScope;
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(DropdownMenu, "$this$DropdownMenu");
        // Skips the whole body when the change flags show nothing new and the composer allows
        // skipping; the else branch then jumps to the group end and reuses the earlier entries.
        if ((intValue & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1865627562, intValue, -1, "com.caldatia.ls_map_android.ui.geodata.CurrentDataScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CurrentDataScreen.kt:462)");
            }
            ComposableLambda lambda$exportLambda$1 = ComposableSingletons2.exportLambda;
            // Every remember is wrapped in a start/end replace-group pair with a fixed key, so the
            // remembered slot lines up with the same call site on each recomposition. Adding or
            // reordering entries must keep these pairs matched.
            composer.startReplaceGroup(-1448667586);
            Object it = composer.rememberedValue();
            // Created only on the first composition, since no input is checked; later passes reuse
            // the stored handler.
            if (it == Composer.Companion.getEmpty()) {
                it = new MenuItemAction(this.$showDialog$delegate, this.$showFilterMenu$delegate, this.$showSortMenu$delegate, 2);
                composer.updateRememberedValue(it);
            }
            composer.endReplaceGroup();
            // Uses the shared exportLambda label and passes false in the fifth position, unlike
            // the two state-dependent entries.
            PopupContent.show(lambda$exportLambda$1, (Function0<Object>) it, null, null, false, null, null, composer, 54, 508);
            // The label is remembered by the composer and rendered by ExportButtonContent in mode
            // 0 over the current state.
            ComposableLambda composableLambda = ComposableLambdaKt.rememberComposableLambda(1587264303, true, new ExportButtonContent(this.$state$delegate, 0), composer, 54);
            composer.startReplaceGroup(-1448615081);
            boolean changed$iv$iv$iv = composer.changed(this.$state$delegate);
            MenuState2 menuState = this.$menuState;
            // A change to either the state object or the menu state forces a fresh handler, so it
            // never closes over stale values. The non-short-circuit | makes both changed calls run
            // every time, keeping the slot table in step.
            boolean changedInstance$iv$iv$iv = changed$iv$iv$iv | composer.changedInstance(menuState);
            Object it2 = composer.rememberedValue();
            if (changedInstance$iv$iv$iv || it2 == Composer.Companion.getEmpty()) {
                UiActionLambda function1 = new UiActionLambda(menuState, this.$showDialog$delegate, this.$state$delegate, this.$showExportDialog$delegate, 2);
                composer.updateRememberedValue(function1);
                it2 = function1;
            }
            composer.endReplaceGroup();
            // The fifth argument is the negation of UiState.loading, so this entry follows whether
            // loading is under way.
            PopupContent.show(composableLambda, (Function0<Object>) it2, null, null, !((UiState) this.$state$delegate.getValue()).loading, null, null, composer, 6, 476);
            ComposableLambda composableLambda2 = ComposableLambdaKt.rememberComposableLambda(1899370510, true, new ExportButtonContent(this.$state$delegate, 1), composer, 54);
            composer.startReplaceGroup(-1448573184);
            boolean changed$iv$iv = composer.changed(this.$state$delegate);
            Object it3 = composer.rememberedValue();
            // Only the state object is a key here, since this handler does not capture the menu
            // state.
            if (changed$iv$iv || it3 == Composer.Companion.getEmpty()) {
                UiActionLambda function12 = new UiActionLambda(this.$showDialog$delegate, this.$state$delegate, this.$showDeleteDialog$delegate, this.$showRenameDialog$delegate, 3);
                composer.updateRememberedValue(function12);
                it3 = function12;
            }
            composer.endReplaceGroup();
            PopupContent.show(composableLambda2, (Function0<Object>) it3, null, null, !((UiState) this.$state$delegate.getValue()).loading, null, null, composer, 6, 476);
            ComposableLambda lambda$deleteLambda$1 = ComposableSingletons2.deleteLambda;
            composer.startReplaceGroup(-1448556838);
            Object it4 = composer.rememberedValue();
            // Like the first entry, this handler is built once with no keys and then reused.
            if (it4 == Composer.Companion.getEmpty()) {
                it4 = new MenuItemAction(this.$showDialog$delegate, this.$showShareDialog$delegate, this.$showDetailsMenu$delegate, 3);
                composer.updateRememberedValue(it4);
            }
            composer.endReplaceGroup();
            PopupContent.show(lambda$deleteLambda$1, (Function0<Object>) it4, null, null, false, null, null, composer, 54, 508);
            ComposableLambda lambda$helpLambda$1 = ComposableSingletons2.helpLambda;
            composer.startReplaceGroup(-1448545592);
            Object it5 = composer.rememberedValue();
            if (it5 == Composer.Companion.getEmpty()) {
                // The help entry handler captures only the general dialog flag and the help dialog
                // flag.
                it5 = new PageContent(this.$showDialog$delegate, this.$showHelpDialog$delegate, 7);
                composer.updateRememberedValue(it5);
            }
            composer.endReplaceGroup();
            PopupContent.show(lambda$helpLambda$1, (Function0<Object>) it5, null, null, false, null, null, composer, 54, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
