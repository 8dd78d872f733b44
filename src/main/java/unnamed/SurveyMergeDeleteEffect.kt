/*
 * Runs three suspending map edits for a survey screen: merging polyline segments, deleting by id,
 * and deleting polygons. Each wraps its work in runCatching. On success it shows a short toast and
 * passes mergeState, items, selection, selectedIds and the colour 0xFF00BFA5 to a colour-update
 * helper. On failure it shows the exception message after a fixed prefix. All ids and state come
 * in through the constructor, so each call works on the lists given at construction.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.caldatia.ls_map_android.ui.map.SurveyViewModel

internal class SurveyMergeDeleteEffect(
    private val ids: List<Any>,
    private val selectedIds: List<Any>,
    private val viewModel: SurveyViewModel,
    private val context: Context,
    private val items: SnapshotStateList<Any>,
    private val selection: SnapshotStateMap<Any, Any>,
    private val mergeState: MutableState<Any?>,
    private val dialogState: MutableState<Any?>,
) {
    /**
     * An exception from the merge call goes to onFailure, but one thrown inside the onSuccess
     * block reaches the caller.
     */
    suspend fun merge() {
        runCatching {
            MapEditUtils.mergePolylineSegments(
                ids,
                selectedIds,
                SurveyLoadSuspend(viewModel, null, 0),
                SurveyPointFetchJob(viewModel, null, 0),
            )
        }
            .onSuccess {
                Toast.makeText(context, "已合并", Toast.LENGTH_SHORT).show()
                // Runs only after the toast, using two StateSetterHolder wrappers around
                // mergeState and dialogState, each with its own tag number.
                MapEditUtils.updatePolylineColors(
                    StateSetterHolder(mergeState, 24),
                    items,
                    selection,
                    selectedIds,
                    Color.parseColor("#FF00BFA5"),
                    StateSetterHolder(dialogState, 25),
                )
            }
            .onFailure { StringFormatter.showPrefixedMessage("合并失败：", it.message, context, 0) }
    }

    suspend fun deleteSelected() {
        // Runs the job over ids, not selectedIds; deletePolygons uses the same batch helper with a
        // different third argument.
        runCatching { BatchUtils.forEachSuspending(ids, SurveyPointFetchJob(viewModel, null, 2)) }
            .onSuccess {
                Toast.makeText(context, "已删除", Toast.LENGTH_SHORT).show()
                MapEditUtils.updatePolylineColors(
                    StateSetterHolder(mergeState, 26),
                    items,
                    selection,
                    selectedIds,
                    Color.parseColor("#FF00BFA5"),
                    StateSetterHolder(dialogState, 27),
                )
            }
            .onFailure { StringFormatter.showPrefixedMessage("删除失败：", it.message, context, 0) }
    }

    suspend fun deletePolygons() {
        runCatching { BatchUtils.forEachSuspending(ids, SurveyPointFetchJob(viewModel, null, 3)) }
            .onSuccess {
                Toast.makeText(context, "已删除", Toast.LENGTH_SHORT).show()
                // Same success path as deleteSelected, except that the polygon helper from
                // MapUiUtils replaces the polyline one.
                MapUiUtils.updatePolygonColors(
                    StateSetterHolder(mergeState, 28),
                    items,
                    selection,
                    selectedIds,
                    Color.parseColor("#FF00BFA5"),
                    StateSetterHolder(dialogState, 29),
                )
            }
            .onFailure { StringFormatter.showPrefixedMessage("删除失败：", it.message, context, 0) }
    }
}
