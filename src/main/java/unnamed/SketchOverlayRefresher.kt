/*
 * Rebuilds the osmdroid markers for the current sketch. It first removes and forgets the previous
 * sketch markers. It then adds one marker per sketch point, each wired to click and drag listeners
 * built from the passed states and view model, and finally redraws the map. A sketch with exactly
 * one point shows the feature's own marker icon when one is available. Otherwise every point gets
 * a vertex icon that reflects whether its index is selected.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.ui.map.SurveyViewModel
import kotlinx.coroutines.CoroutineScope
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

suspend fun refreshSketchOverlay(
    featureId: Long?,
    feature: GeoFeature?,
    context: Context,
    featureList: List<GeoFeature>,
    selectedIds: Set<Long>,
    mapView: MapView,
    sketchPoints: SnapshotStateList<GeoPoint>,
    sketchMarkers: SnapshotStateList<Marker>,
    selectedVertexIndexes: MutableState<Set<Int>>,
    editingFeatureId: MutableState<Long?>,
    editingShapeId: MutableState<Long?>,
    editModeState: MutableState<*>,
    sketchDirtyState: MutableState<*>,
    undoState: MutableState<*>,
    redoState: MutableState<*>,
    zoomState: State<*>,
    centerState: State<*>,
    saveDialogState: MutableState<*>,
    deleteDialogState: MutableState<*>,
    geometryTypeState: MutableState<*>,
    featureNameState: MutableState<*>,
    featurePropertiesState: MutableState<*>,
    layerState: MutableState<*>,
    styleState: MutableState<*>,
    snapState: MutableState<*>,
    measureState: MutableState<*>,
    messageState: MutableState<*>,
    toolState: MutableState<*>,
    surveyViewModel: SurveyViewModel,
    coroutineScope: CoroutineScope,
    markerState: State<Boolean>,
    importBusyState: MutableState<*>,
    importMessageState: MutableState<*>,
    layers: List<*>,
) {
    // A feature icon is produced only when both featureId and feature are non-null. Its selected
    // look depends on whether featureId is in selectedIds.
    var markerIcon = featureId?.let { id ->
        feature?.let { MapMarkers.createFeatureMarker(context, it, featureList, id in selectedIds) }
    }
    // This is read once, so the icons and click listeners built below see this snapshot rather
    // than later changes to the state.
    val selectedVertices = selectedVertexIndexes.value
    val selectVertices = StateSetterAction(selectedVertexIndexes, 27)
    // Markers are draggable while a feature or shape is being edited, or whenever a featureId is
    // given.
    val featureEditing = editingFeatureId.value != null || editingShapeId.value != null || featureId != null
    val updateSketchPoints = SketchPointsUpdater(
        sketchPoints, editModeState, sketchDirtyState, undoState, redoState, context, zoomState, centerState,
        saveDialogState, deleteDialogState, selectedVertexIndexes, geometryTypeState, featureNameState,
        featurePropertiesState, layerState, styleState, snapState, measureState, messageState, sketchMarkers,
        toolState, surveyViewModel, coroutineScope, 6,
    )
    val vertexActions = SketchVertexActions(
        coroutineScope, editModeState, importBusyState, importMessageState, layers, context, featureList,
        selectedIds, sketchPoints, sketchMarkers, selectedVertexIndexes, editingFeatureId, editingShapeId,
        sketchDirtyState, undoState, redoState, zoomState, centerState, saveDialogState, deleteDialogState,
        geometryTypeState, featureNameState, featurePropertiesState, layerState, styleState, snapState,
        measureState, messageState, toolState, surveyViewModel, markerState,
    )
    val vertexDragHandler = SketchDragHandler(
        sketchPoints, coroutineScope, context, sketchDirtyState, markerState, zoomState, centerState,
        surveyViewModel, 4,
    )
    // The old markers are taken off the map before the list is cleared; clearing first would leave
    // them drawn with no reference to remove them.
    sketchMarkers.forEach { mapView.overlays.remove(it) }
    sketchMarkers.clear()
    // the feature icon is only used when the sketch has a single point
    if (sketchPoints.size != 1) markerIcon = null
    // For example, with three points and selectedVertices = {1}, three vertex markers are added
    // and only the one at index 1 uses the selected icon.
    sketchPoints.forEachIndexed { index, point ->
        sketchMarkers += Marker(mapView).apply {
            position = point
            markerIcon?.let {
                // The feature icon brings its own anchor, so its tip rather than its centre sits
                // on the point.
                setAnchor(it.anchorU, it.anchorV)
                icon = it.drawable
            } ?: run {
                // Vertex icons are centred on their point.
                setAnchor(0.5f, 0.5f)
                icon = SketchIcons.vertexIcon(
                    context,
                    index in selectedVertices,
                )
            }
            title = "顶点"
            // Stores the vertex index on the marker itself.
            relatedObject = index
            isDraggable = featureEditing
            // Each listener receives the same selection snapshot, setter and icon as the other
            // markers.
            setOnMarkerClickListener(MarkerClickListener(selectedVertices, selectVertices, markerIcon, context, vertexActions))
            setOnMarkerDragListener(MarkerDragListener(sketchPoints, updateSketchPoints, vertexDragHandler))
            mapView.overlays += this
        }
    }
    // Overlay list changes are not drawn until the map is invalidated.
    mapView.invalidate()
}
