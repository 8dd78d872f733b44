/*
 * Action that clears the busy flag and launches SurveyMergeDeleteEffect in the given scope,
 * passing a copy of the items and the shared survey state; it returns Unit without waiting for the
 * effect.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.caldatia.ls_map_android.ui.map.SurveyViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchSurveyAction(
    val items: SnapshotStateList<Any?>,
    val scope: CoroutineScope,
    val isBusy: MutableState<Boolean>,
    val viewModel: SurveyViewModel,
    val context: Context,
    val idMap: SnapshotStateMap<Any?, Any?>,
    val selection: List<Any?>,
    val selectedIds: MutableState<Any?>,
    val mergeState: MutableState<Any?>,
    val kind: Int,
) : ActionHandler {
    override fun invoke(): Any? {
        // toList copies the items, so the effect works on the items as they were at invocation
        // even if the SnapshotStateList changes later.
        val ids = items.toList()
        isBusy.value = false
        // Kind 0 passes 1 to the effect, and any other kind passes 2.
        scope.launch(
            block =
                SurveyMergeDeleteEffect(
                    ids,
                    viewModel,
                    context,
                    items,
                    idMap,
                    selection,
                    selectedIds,
                    mergeState,
                    null,
                    if (kind == 0) 1 else 2,
                ),
        )
        return Unit
    }
}
