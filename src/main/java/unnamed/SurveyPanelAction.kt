/*
 * Finishes the current sketch on the survey map when invoked with no arguments, using only the
 * Compose state holders and helpers passed to its constructor. Invoking it takes one of three
 * paths. If a feature, point or line selection id is set, everything is handed to
 * MapContent.applySketchOverlays. If the mode is LINE with a split target and at least two sketch
 * items, the split runs in a coroutine that then clears the overlays and resets the mode.
 * Otherwise the overlays are cleared and the mode is reset at once, and a built line or polygon
 * goes to onResult.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.ui.map.SurveyViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.locationtech.jts.geom.Geometry

class SurveyPanelAction(
    val selectedFeatures: SnapshotStateList<*>,
    val geoFeatures: List<GeoFeature>,
    val scope: CoroutineScope,
    val onResult: (Any?) -> Unit,
    val selectedId: State<Long?>,
    val selectedPointId: State<Long?>,
    val selectedLineId: State<Long?>,
    val pendingEditFeature: MutableState<*>,
    val labelPrefs: MutableState<*>,
    val pendingJwtzAction: MutableState<*>,
    val context: Context,
    val drawMode: MutableState<DrawMode?>,
    val surveyViewModel: SurveyViewModel,
    val pendingMarkerMoveAction: MutableState<*>,
    val persistedCircleFeatures: MutableState<*>,
    val markerSelected: MutableState<*>,
    val lineSelected: MutableState<*>,
    val vertexSize: MutableState<*>,
    val currentLocation: MutableState<*>,
    val currentLocationMarker: MutableState<*>,
    val autoLockAfterSave: MutableState<*>,
    val sketchAreaPolygon: MutableState<*>,
    val sketchLinePolyline: MutableState<*>,
    val sketchMarkers: SnapshotStateList<*>,
    val sketchPointManager: MutableState<*>,
    val sketchLineManager: MutableState<*>,
    val sketchMarkerManager: MutableState<*>,
    val sketchPolygonManager: MutableState<*>,
    val sketchRulerManager: MutableState<*>,
    val sketchVertexMarkers: SnapshotStateList<*>,
    val editMarkerManager: MutableState<*>,
    val editLineManager: MutableState<*>,
    val editPolygonManager: MutableState<*>,
    val sketchFreehandManager: MutableState<*>,
    val sketchAreaDrawer: MutableState<*>,
    val sketchLineDrawer: MutableState<*>,
    val sketchPointDrawer: MutableState<*>,
    val sketchFreehandDrawer: MutableState<*>,
    val sketchRulerDrawer: MutableState<*>,
    val measureSegments: SnapshotStateList<*>,
    val pendingMarkerEditAction: MutableState<*>,
    val pendingLineEditAction: MutableState<*>,
    val pendingLineMoveAction: MutableState<*>,
    val pendingCircleEditAction: MutableState<*>,
    val pendingPolygonMoveAction: MutableState<*>,
    val pendingMeasureEditAction: MutableState<*>,
    val splitTargetId: State<Long?>,
    val menuState: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        // The items are copied now, so the split coroutine and the builders work from this list
        // whatever later happens to the snapshot list, which is also passed to
        // clearSketchOverlays.
        val selectedItems = selectedFeatures.toList()
        // A selection takes precedence over the split and finish paths. For example,
        // selectedPointId 7 with drawMode LINE still goes to applySketchOverlays.
        if (selectedId.value != null || selectedPointId.value != null || selectedLineId.value != null) {
            MapContent.applySketchOverlays(
                pendingEditFeature,
                labelPrefs,
                pendingJwtzAction,
                drawMode,
                pendingMarkerMoveAction,
                selectedFeatures,
                scope,
                context,
                persistedCircleFeatures,
                selectedId,
                selectedPointId,
                selectedLineId,
                surveyViewModel,
                markerSelected,
                lineSelected,
                vertexSize,
                currentLocation,
                currentLocationMarker,
                autoLockAfterSave,
                sketchAreaPolygon,
                sketchLinePolyline,
                sketchPointManager,
                sketchLineManager,
                sketchMarkers,
                sketchMarkerManager,
                sketchPolygonManager,
                sketchRulerManager,
                editMarkerManager,
                editLineManager,
                sketchVertexMarkers,
                editPolygonManager,
                sketchFreehandManager,
                sketchAreaDrawer,
                sketchLineDrawer,
                sketchPointDrawer,
                sketchFreehandDrawer,
                sketchRulerDrawer,
                measureSegments,
                pendingMarkerEditAction,
                pendingLineEditAction,
                pendingLineMoveAction,
                pendingCircleEditAction,
                pendingPolygonMoveAction,
                pendingMeasureEditAction,
            )
            // Returning here means this path never clears overlays, resets the mode or calls
            // onResult.
            return
        }

        // Both values are read once. The coroutine below uses these captured values, not the state
        // as it is when it runs.
        val selectedFeatureId = splitTargetId.value
        val sketchMode = drawMode.value
        // The split path is chosen only for LINE mode with a target id. Any other mode, or a null
        // target, falls to the finish path.
        if (sketchMode === DrawMode.LINE && selectedFeatureId != null) {
            // With fewer than two items nothing happens at all: there is no clearing, no reset and
            // no onResult, so the sketch stays as drawn.
            if (selectedItems.size >= 2) {
                // If no feature has the target id, both targetFeature and targetGeometry stay null
                // and are passed to executeSplitCore as null.
                val targetFeature = geoFeatures.firstOrNull { it.id == selectedFeatureId }
                val targetGeometry: Geometry? = targetFeature?.let { parseGeometry(it.geometryJson) }
                scope.launch {
                    // The split runs inside runSketchOperation with the menu state. The clearing
                    // and reset below run in the same coroutine once that call returns.
                    runSketchOperation(context, selectedFeatureId, menuState) {
                        executeSplitCore(
                            selectedFeatureId,
                            selectedItems,
                            targetFeature,
                            targetGeometry,
                            surveyViewModel,
                        )
                    }
                    // Here the overlays are cleared only after the split. onResult is never called
                    // on this path.
                    MapContent.clearSketchOverlays(
                        sketchMarkers,
                        selectedFeatures,
                        sketchPointManager,
                        sketchLineManager,
                        sketchMarkerManager,
                        sketchPolygonManager,
                        currentLocationMarker,
                        autoLockAfterSave,
                        sketchAreaPolygon,
                        sketchLinePolyline,
                    )
                    MapContent.resetSketchMode(drawMode)
                }
            }
        } else {
            // The mode is read before the sketch state gets reset below
            val finishedMode = drawMode.value
            MapContent.clearSketchOverlays(
                sketchMarkers,
                selectedFeatures,
                sketchPointManager,
                sketchLineManager,
                sketchMarkerManager,
                sketchPolygonManager,
                currentLocationMarker,
                autoLockAfterSave,
                sketchAreaPolygon,
                sketchLinePolyline,
            )
            // The reset comes after the clear and before the result is built, which is why
            // finishedMode was captured first.
            MapContent.resetSketchMode(drawMode)
            // LINE builds a line, and every other mode, including null, builds a polygon. For
            // example, a null drawMode gives buildPolygon(selectedItems, null, false).
            if (finishedMode === DrawMode.LINE) {
                onResult(SketchFeatures.buildLine(selectedItems, null, false))
            } else {
                onResult(SketchFeatures.buildPolygon(selectedItems, null, false))
            }
        }
    }
}
