/*
 * No-argument callback that holds one set of Compose states and lists, a coroutine scope, a
 * context and a SurveyViewModel, and forwards them to MapContent when invoked. The constructor
 * chosen sets mode: the first sets 0 and the second sets 1. Mode 0 reads a flag from showDialog
 * through MapContent.readFlag, then calls either dispatchSketchAction with showDialog and
 * selectedItem or renderMapOverlays. Mode 1 always calls renderMapOverlays. The object only reads
 * its final fields and returns Unit on every path.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.caldatia.ls_map_android.ui.map.SurveyViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class SurveyStateLambda implements Function0<Object> {
    /**
     * Only 0 or 1, fixed by the constructor. invoke treats every value other than 0 as mode 1.
     */
    public final int mode;
    /**
     * In mode 0, this state decides through MapContent.readFlag which of the two MapContent calls
     * runs.
     */
    public final MutableState showDialog;
    /**
     * Passed with showDialog to dispatchSketchAction in mode 0. In renderMapOverlays it sits at
     * position 33 in mode 0 but at position 2 in mode 1.
     */
    public final MutableState selectedItem;
    public final MutableState query;
    public final MutableState filterState;
    public final MutableState sortState;
    /**
     * itemsList, selectedItems, pendingList and tagList are the four snapshot lists. They reach
     * renderMapOverlays at positions 6, 24, 30 and 38 in both modes, unlike most MutableState
     * fields.
     */
    public final SnapshotStateList itemsList;
    /**
     * scope and context are passed on unchanged, at positions 7 and 8 in both modes.
     */
    public final CoroutineScope scope;
    public final Context context;
    public final MutableState pendingAction;
    /**
     * The three read-only states and the view model keep positions 10 to 13 in both modes.
     */
    public final State uiStateA;
    public final State uiStateB;
    public final State uiStateC;
    public final SurveyViewModel viewModel;
    /**
     * editState is the fifth renderMapOverlays argument in mode 0 but the fourteenth in mode 1.
     */
    public final MutableState editState;
    public final MutableState errorState;
    public final MutableState loadingState;
    public final MutableState refreshState;
    public final MutableState deleteState;
    public final MutableState renameState;
    public final MutableState shareState;
    public final MutableState exportState;
    public final MutableState importState;
    public final MutableState selectionState;
    public final SnapshotStateList selectedItems;
    public final MutableState progressState;
    public final MutableState successState;
    public final MutableState visibleState;
    public final MutableState expandedState;
    public final MutableState pickerState;
    public final SnapshotStateList pendingList;
    /**
     * dialogState goes to position 28 in mode 0 and to 31 in mode 1, the slot that mode 0 gives to
     * showDialog.
     */
    public final MutableState dialogState;
    public final MutableState nameState;
    public final MutableState descriptionState;
    /**
     * The fields from typeState to widthState, tagList among them, hold positions 34 to 44 in both
     * calls.
     */
    public final MutableState typeState;
    public final MutableState colorState;
    public final MutableState iconState;
    public final MutableState tagState;
    public final SnapshotStateList tagList;
    public final MutableState photoState;
    public final MutableState locationState;
    public final MutableState timeState;
    public final MutableState areaState;
    public final MutableState lengthState;
    public final MutableState widthState;

    /**
     * Mode 0 constructor. Its parameters follow the field declaration order exactly, so each
     * argument lands in the field of the same name.
     */
    public SurveyStateLambda(
            MutableState showDialog,
            MutableState selectedItem,
            MutableState query,
            MutableState filterState,
            MutableState sortState,
            SnapshotStateList itemsList,
            CoroutineScope scope,
            Context context,
            MutableState pendingAction,
            State uiStateA,
            State uiStateB,
            State uiStateC,
            SurveyViewModel viewModel,
            MutableState editState,
            MutableState errorState,
            MutableState loadingState,
            MutableState refreshState,
            MutableState deleteState,
            MutableState renameState,
            MutableState shareState,
            MutableState exportState,
            MutableState importState,
            MutableState selectionState,
            SnapshotStateList selectedItems,
            MutableState progressState,
            MutableState successState,
            MutableState visibleState,
            MutableState expandedState,
            MutableState pickerState,
            SnapshotStateList pendingList,
            MutableState dialogState,
            MutableState nameState,
            MutableState descriptionState,
            MutableState typeState,
            MutableState colorState,
            MutableState iconState,
            MutableState tagState,
            SnapshotStateList tagList,
            MutableState photoState,
            MutableState locationState,
            MutableState timeState,
            MutableState areaState,
            MutableState lengthState,
            MutableState widthState) {
        // Fixes mode 0 for every object built through this constructor.
        this.mode = 0;
        this.showDialog = showDialog;
        this.selectedItem = selectedItem;
        this.query = query;
        this.filterState = filterState;
        this.sortState = sortState;
        this.itemsList = itemsList;
        this.scope = scope;
        this.context = context;
        this.pendingAction = pendingAction;
        this.uiStateA = uiStateA;
        this.uiStateB = uiStateB;
        this.uiStateC = uiStateC;
        this.viewModel = viewModel;
        this.editState = editState;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.refreshState = refreshState;
        this.deleteState = deleteState;
        this.renameState = renameState;
        this.shareState = shareState;
        this.exportState = exportState;
        this.importState = importState;
        this.selectionState = selectionState;
        this.selectedItems = selectedItems;
        this.progressState = progressState;
        this.successState = successState;
        this.visibleState = visibleState;
        this.expandedState = expandedState;
        this.pickerState = pickerState;
        this.pendingList = pendingList;
        this.dialogState = dialogState;
        this.nameState = nameState;
        this.descriptionState = descriptionState;
        this.typeState = typeState;
        this.colorState = colorState;
        this.iconState = iconState;
        this.tagState = tagState;
        this.tagList = tagList;
        this.photoState = photoState;
        this.locationState = locationState;
        this.timeState = timeState;
        this.areaState = areaState;
        this.lengthState = lengthState;
        // Every field is set exactly once here; all are final and none is reassigned later.
        this.widthState = widthState;
    }

    /**
     * Takes no arguments and does all its work through MapContent calls; it returns only Unit.
     */
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MutableState showDialog = this.showDialog;
                // The flag is read from showDialog on each call, so the branch follows that
                // state's value at the moment of invocation.
                boolean flag = MapContent.readFlag(showDialog);
                MutableState selectedItem = this.selectedItem;
                if (flag) {
                    // When the flag is set, only dispatchSketchAction runs and renderMapOverlays
                    // is not called on this invocation.
                    MapContent.dispatchSketchAction(showDialog, selectedItem);
                } else {
                    // Mode 0 passes the fields in a different order from mode 1: query comes first
                    // and showDialog sits at position 31, whereas mode 1 puts showDialog first and
                    // dialogState at 31. Nearly all parameters are MutableState, so a swapped pair
                    // still compiles without error, and only these positions decide which state
                    // each parameter receives.
                    MapContent.renderMapOverlays(
                            this.query, this.filterState, this.sortState, this.pendingAction, this.editState,
                            this.itemsList, this.scope, this.context, this.errorState,
                            this.uiStateA, this.uiStateB, this.uiStateC, this.viewModel,
                            this.loadingState, this.refreshState, this.deleteState, this.renameState,
                            this.shareState, this.exportState, this.importState, this.selectionState,
                            this.progressState, this.successState, this.selectedItems,
                            this.visibleState, this.expandedState, this.pickerState, this.dialogState,
                            this.nameState, this.pendingList, showDialog, this.descriptionState,
                            selectedItem, this.typeState, this.colorState, this.iconState,
                            this.tagState, this.tagList, this.photoState, this.locationState,
                            this.timeState, this.areaState, this.lengthState, this.widthState);
                }
                // Both branches of mode 0 return Unit, so the caller cannot tell which call ran.
                return Unit.INSTANCE;
            default:
                // Mode 1 passes the 44 fields in their declaration order. The order here, not the
                // constructor's parameter order, decides which state each renderMapOverlays
                // parameter receives.
                MapContent.renderMapOverlays(
                        this.showDialog, this.selectedItem, this.query, this.filterState, this.sortState, this.itemsList, this.scope, this.context, this.pendingAction,
                        this.uiStateA, this.uiStateB, this.uiStateC, this.viewModel, this.editState,
                        this.errorState, this.loadingState, this.refreshState, this.deleteState,
                        this.renameState, this.shareState, this.exportState, this.importState,
                        this.selectionState, this.selectedItems, this.progressState,
                        this.successState, this.visibleState, this.expandedState, this.pickerState,
                        this.pendingList, this.dialogState, this.nameState, this.descriptionState,
                        this.typeState, this.colorState, this.iconState, this.tagState,
                        this.tagList, this.photoState, this.locationState, this.timeState,
                        this.areaState, this.lengthState, this.widthState);
                return Unit.INSTANCE;
        }
    }

    /**
     * Mode 1 constructor. Its parameter order differs from the field order: for example, the
     * fourth parameter is itemsList rather than filterState, and sortState comes twelfth. Callers
     * must follow this list, not the first constructor's.
     */
    public SurveyStateLambda(
            MutableState showDialog,
            MutableState selectedItem,
            MutableState query,
            SnapshotStateList itemsList,
            CoroutineScope scope,
            Context context,
            MutableState filterState,
            State uiStateA,
            State uiStateB,
            State uiStateC,
            SurveyViewModel viewModel,
            MutableState sortState,
            MutableState pendingAction,
            MutableState editState,
            MutableState errorState,
            MutableState loadingState,
            MutableState refreshState,
            MutableState deleteState,
            MutableState renameState,
            MutableState shareState,
            MutableState exportState,
            SnapshotStateList selectedItems,
            MutableState importState,
            MutableState selectionState,
            MutableState progressState,
            MutableState successState,
            MutableState visibleState,
            SnapshotStateList pendingList,
            MutableState expandedState,
            MutableState pickerState,
            MutableState dialogState,
            MutableState nameState,
            MutableState descriptionState,
            MutableState typeState,
            MutableState colorState,
            MutableState iconState,
            MutableState tagState,
            SnapshotStateList tagList,
            MutableState photoState,
            MutableState locationState,
            MutableState timeState,
            MutableState areaState,
            MutableState lengthState,
            MutableState widthState) {
        // Fixes mode 1, so invoke skips the readFlag check entirely.
        this.mode = 1;
        this.showDialog = showDialog;
        this.selectedItem = selectedItem;
        this.query = query;
        this.itemsList = itemsList;
        this.scope = scope;
        this.context = context;
        this.filterState = filterState;
        this.uiStateA = uiStateA;
        this.uiStateB = uiStateB;
        this.uiStateC = uiStateC;
        this.viewModel = viewModel;
        this.sortState = sortState;
        this.pendingAction = pendingAction;
        this.editState = editState;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.refreshState = refreshState;
        this.deleteState = deleteState;
        this.renameState = renameState;
        this.shareState = shareState;
        this.exportState = exportState;
        // selectedItems arrives as the 22nd parameter here, after exportState, and importState
        // follows it.
        this.selectedItems = selectedItems;
        this.importState = importState;
        this.selectionState = selectionState;
        this.progressState = progressState;
        this.successState = successState;
        this.visibleState = visibleState;
        // pendingList also arrives early, as the 28th parameter, between visibleState and
        // expandedState.
        this.pendingList = pendingList;
        this.expandedState = expandedState;
        this.pickerState = pickerState;
        this.dialogState = dialogState;
        this.nameState = nameState;
        this.descriptionState = descriptionState;
        this.typeState = typeState;
        this.colorState = colorState;
        this.iconState = iconState;
        this.tagState = tagState;
        this.tagList = tagList;
        this.photoState = photoState;
        this.locationState = locationState;
        this.timeState = timeState;
        this.areaState = areaState;
        this.lengthState = lengthState;
        this.widthState = widthState;
    }
}
