/*
 * Handles a click that closes a dialog and, if an id is selected, loads geo data for it in the
 * background. invoke reads the selected id, hides the dialog, then launches loadGeoData in the
 * given scope with the view model, the context and all the held states.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.caldatia.ls_map_android.ui.map.SurveyViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SurveyClickHandler(
    val scope: CoroutineScope,
    val selectedIdState: MutableState<*>,
    val dialogVisibleState: MutableState<Boolean>,
    val surveyViewModel: SurveyViewModel,
    val context: Context,
    val answerState: MutableState<*>,
    val answersState: MutableState<*>,
    val draftsState: MutableState<*>,
    val errorState: MutableState<*>,
    val progressState: MutableState<*>,
    val pendingState: MutableState<*>,
    val resultState: MutableState<*>,
    val tasksState: MutableState<*>,
    val taskList: SnapshotStateList<*>,
    val answerList: SnapshotStateList<*>,
    val flagState: MutableState<*>,
    val noticeState: MutableState<*>,
    val selectionState: MutableState<*>,
    val loadingState: MutableState<*>,
    val detailState: MutableState<*>,
    val summaryState: MutableState<*>
) : () -> Unit {
    override fun invoke() {
        // The id is read before anything else changes, and the cast requires a Long or null; a
        // value of any other type throws here.
        val msg = selectedIdState.value as Long?
        dialogVisibleState.value = false
        // 关闭对话框后，若有选中的 ID 则异步加载
        if (msg != null) {
            // launch returns at once, so invoke finishes before loading completes, and the load
            // only runs while the scope is active.
            scope.launch {
                // The states are passed by position, so their order must match loadGeoData's
                // parameters; here answerState comes before selectedIdState, unlike in the
                // constructor.
                loadGeoData(
                    surveyViewModel,
                    msg,
                    context,
                    answerState,
                    selectedIdState,
                    answersState,
                    draftsState,
                    errorState,
                    progressState,
                    pendingState,
                    resultState,
                    tasksState,
                    taskList,
                    answerList,
                    flagState,
                    noticeState,
                    selectionState,
                    loadingState,
                    detailState,
                    summaryState
                )
            }
        }
    }
}
