/*
 * Replaces one line with the two segment lines of a pending split. Both point lists are saved as
 * LINE features and the original is then removed, all inside one runCatching. Success shows a
 * toast and passes the split-mode flag, the pending split holder and all drawing states to
 * resetSplitStates. Failure shows the error text and resets nothing.
 */
package unnamed

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.ui.map.SurveyViewModel

internal suspend fun splitLine(
    mapViewModel: SurveyViewModel,
    pendingLineSplit: LineSplitData,
    context: Context,
    lineList: SnapshotStateList<GeoData>,
    selectedLineId: MutableState<Long?>,
    splitStartPoint: MutableState<GeoJsonPoint?>,
    splitEndPoint: MutableState<GeoJsonPoint?>,
    splitStartVertexIndex: MutableState<Int?>,
    drawCursorPoint: MutableState<GeoJsonPoint?>,
    drawVertexIndex: MutableState<Int?>,
    inputName: MutableState<String>,
    inputType: MutableState<String?>,
    addCount: MutableState<String>,
    typeSelectError: MutableState<String?>,
    inputTag: MutableState<String?>,
    isSplitMode: MutableState<Boolean>,
    pendingLineSplitState: MutableState<LineSplitData?>,
    pendingPoints: SnapshotStateList<GeoJsonPoint>,
    dragStartPoints: SnapshotStateList<GeoJsonPoint>,
    isLockedToLine: MutableState<Boolean>,
    lineOffset: MutableState<String>,
    lineWidth: MutableState<String>,
    lineHeight: MutableState<String>,
    lineColor: MutableState<String?>,
    lineStyle: MutableState<String>,
    isDataVisible: MutableState<Boolean>
) {
    // The three calls run in order, and any exception skips the rest and goes to onFailure.
    runCatching {
        // Both saves get the same lineId and type, and only the point list and the name suffix
        // differ: the first segment uses _分段1 and the second uses _分段2.
        mapViewModel.saveFeatures(
            pendingLineSplit.lineId,
            GeoDataType.LINE,
            pendingLineSplit.firstPoints,
            "_分段1"
        )
        mapViewModel.saveFeatures(
            pendingLineSplit.lineId,
            GeoDataType.LINE,
            pendingLineSplit.secondPoints,
            "_分段2"
        )
        // Removal comes last, so the original line is not deleted if either save throws.
        mapViewModel.removeGeoData(pendingLineSplit.lineId)
    }.onSuccess {
        // This needs a thread with a Looper, as in deleteLine.
        Toast.makeText(context, "已分割", Toast.LENGTH_SHORT).show()
        // Unlike the reset after deleteLine, this one also receives isSplitMode and
        // pendingLineSplitState.
        resetSplitStates(
            lineList = lineList,
            selectedLineId = selectedLineId,
            splitStartPoint = splitStartPoint,
            splitEndPoint = splitEndPoint,
            splitStartVertexIndex = splitStartVertexIndex,
            drawCursorPoint = drawCursorPoint,
            drawVertexIndex = drawVertexIndex,
            inputName = inputName,
            inputType = inputType,
            addCount = addCount,
            typeSelectError = typeSelectError,
            inputTag = inputTag,
            isSplitMode = isSplitMode,
            pendingLineSplitState = pendingLineSplitState,
            pendingPoints = pendingPoints,
            dragStartPoints = dragStartPoints,
            isLockedToLine = isLockedToLine,
            lineOffset = lineOffset,
            lineWidth = lineWidth,
            lineHeight = lineHeight,
            lineColor = lineColor,
            lineStyle = lineStyle,
            isDataVisible = isDataVisible
        )
    }.onFailure { throwable ->
        StringFormatter.showToast("分割失败：", throwable.message, context, Toast.LENGTH_SHORT)
    }
}
