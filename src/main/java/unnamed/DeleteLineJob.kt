/*
 * Deletes one geo feature through the view model and reports the result to the user. On success it
 * shows a toast and then passes every drawing and input state holder to resetDrawingStates. On
 * failure it leaves all of them untouched and shows the error message through StringFormatter.
 */
package unnamed

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.caldatia.ls_map_android.ui.map.SurveyViewModel

internal suspend fun deleteLine(
    mapViewModel: SurveyViewModel,
    targetLineId: Long,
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
    // runCatching sends any exception from the removal to onFailure, so the caller gets no
    // exception from that step.
    runCatching {
        mapViewModel.removeGeoData(targetLineId)
    }.onSuccess {
        // Toast.makeText needs a thread with a Looper, so this must run on one, such as the main
        // thread.
        Toast.makeText(context, "已删除", Toast.LENGTH_SHORT).show()
        // The reset acts on the holders passed in, so callers must pass the same instances the UI
        // reads. It runs only after removeGeoData has returned normally.
        resetDrawingStates(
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
        StringFormatter.showToast("删除失败：", throwable.message, context, Toast.LENGTH_SHORT)
    }
}
