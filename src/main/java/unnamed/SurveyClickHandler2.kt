/*
 * Handles a click by reading the current survey selection and, when it names a geo data type,
 * launching a SurveyDataJob in the given scope with that type, a copy of the selected items and
 * the remaining states it updates.
 */
package unnamed

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.caldatia.ls_map_android.ui.map.SurveyViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SurveyClickHandler2(
    val selectedItems: SnapshotStateList<*>,
    val scope: CoroutineScope,
    val selectionState: MutableState<*>,
    val loadingState: MutableState<Boolean>,
    val viewModel: SurveyViewModel,
    val mapState: MutableState<*>,
    val cacheState: MutableState<*>,
    val context: Context,
    val pendingItems: SnapshotStateList<*>,
    val filterState: MutableState<*>,
    val sortState: MutableState<*>,
    val pageState: MutableState<*>,
    val errorState: MutableState<*>,
    val progressState: MutableState<*>,
    val detailState: MutableState<*>,
    val dialogState: MutableState<*>,
    val toastState: MutableState<*>
) : NodeFactory {
    override fun invoke() {
        // selectionState must hold a SurveySelection, otherwise the cast throws; a null
        // geoDataType only clears the loading flag.
        val type = (selectionState.value as SurveySelection).geoDataType
        if (type == null) {
            loadingState.value = false
            return
        }

        // The copy fixes which items the job works on even if selectedItems changes afterwards;
        // the live list is passed as well.
        val selected = selectedItems.toList()
        loadingState.value = false
        scope.launch(
            block = SurveyDataJob(
                viewModel,
                type,
                selected,
                mapState,
                cacheState,
                context,
                pendingItems,
                selectedItems,
                filterState,
                sortState,
                pageState,
                errorState,
                progressState,
                detailState,
                dialogState,
                toastState,
                selectionState,
                null,
            )
        )
    }
}
