/*
 * Fills a LazyColumn with one row per element of items. It takes the row count from the list when
 * invoked and derives each row's key through ItemKeyLambda over the same list. Every row is
 * composed through a single CurrentDataItems instance wrapped as a composable lambda. All other
 * fields are only carried through to CurrentDataItems, which receives the list, the view model,
 * both callbacks, the context and all the shared state holders in constructor order.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Because it only forwards references, adding an input to CurrentDataItems means adding a field, a
 * constructor parameter and a matching argument here, all in the same order.
 */
public final class LazyColumnContent implements ComposeFunction1 {
    public final List items;
    public final String keyPrefix;
    public final MutableState selectedIndex;
    public final CurrentDataViewModel viewModel;
    public final ComposeFunction1 primaryCallback;
    public final Context context;
    public final ComposeFunction1 secondaryCallback;
    public final MutableState searchText;
    public final State uiState;
    public final MenuState2 actions;
    public final MutableState filterVisible;
    public final MutableState sortOrder;
    public final MutableState showDialog;
    public final MutableState selectedItem;
    public final MutableState editMode;
    public final MutableState selectedIds;
    public final MutableState errorMessage;
    public final MutableState pageIndex;
    public final MutableState pageIndexKey;
    public final MutableState scrollState;
    public final MutableState menuExpanded;
    public final MutableState anchorState;
    public final MutableState showImport;
    public final MutableState showExport;
    public final MutableState showDelete;
    public final MutableState filterMenu;
    public final MutableState layerMenu;
    public final MutableState pageState;

    public LazyColumnContent(List items, String keyPrefix, MutableState selectedIndex, CurrentDataViewModel viewModel, ComposeFunction1 primaryCallback, Context context, ComposeFunction1 secondaryCallback, MutableState searchText, State uiState, MenuState2 actions, MutableState filterVisible, MutableState sortOrder, MutableState showDialog, MutableState selectedItem, MutableState editMode, MutableState selectedIds, MutableState errorMessage, MutableState pageIndex, MutableState pageIndexKey, MutableState scrollState, MutableState menuExpanded, MutableState anchorState, MutableState showImport, MutableState showExport, MutableState showDelete, MutableState filterMenu, MutableState layerMenu, MutableState pageState) {
        this.items = items;
        this.keyPrefix = keyPrefix;
        this.selectedIndex = selectedIndex;
        this.viewModel = viewModel;
        this.primaryCallback = primaryCallback;
        this.context = context;
        this.secondaryCallback = secondaryCallback;
        this.searchText = searchText;
        this.uiState = uiState;
        this.actions = actions;
        this.filterVisible = filterVisible;
        this.sortOrder = sortOrder;
        this.showDialog = showDialog;
        this.selectedItem = selectedItem;
        this.editMode = editMode;
        this.selectedIds = selectedIds;
        this.errorMessage = errorMessage;
        this.pageIndex = pageIndex;
        this.pageIndexKey = pageIndexKey;
        this.scrollState = scrollState;
        this.menuExpanded = menuExpanded;
        this.anchorState = anchorState;
        this.showImport = showImport;
        this.showExport = showExport;
        this.showDelete = showDelete;
        this.filterMenu = filterMenu;
        this.layerMenu = layerMenu;
        this.pageState = pageState;
    }

    @Override
    public final Object invoke(Object receiver) {
        LazyListBuilder listBuilder = (LazyListBuilder) receiver;
        Intrinsics.checkNotNullParameter(listBuilder, "$this$LazyColumn");
        List items = this.items;
        // The count is read each time the builder runs; for a list of 3 items the column gets rows
        // at indices 0, 1 and 2.
        int size = items.size();
        // Keys come from the same list the count was taken from, with selector 0 choosing the key
        // behaviour of the shared lambda class.
        ItemKeyLambda keys = new ItemKeyLambda(items, 0);
        CurrentDataItems content;
        // One content object serves all rows; it holds the whole list and the state holders rather
        // than per-row values.
        content = new CurrentDataItems(items, keyPrefix, selectedIndex, viewModel, primaryCallback, context, secondaryCallback, searchText, uiState, actions, filterVisible, sortOrder, showDialog, selectedItem, editMode, selectedIds, errorMessage, pageIndex, pageIndexKey, scrollState, menuExpanded, anchorState, showImport, showExport, showDelete, filterMenu, layerMenu, pageState);
        // The row content is wrapped with a fixed group key and tracking turned on; the trailing 4
        // is the defaults mask, which leaves one optional parameter at its default.
        LazyListBuilder.addItems$default(listBuilder, size, keys, ComposableLambdaKt.composableLambdaInstance(-825545212, true, content), 4);
        return Unit.INSTANCE;
    }
}
