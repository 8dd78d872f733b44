/*
 * Redraws the interactive line overlays when a new mode arrives while the view model is following.
 * The mode is recorded only after the map view yields bounds. With no features, it refreshes
 * overlays without segments and clears layers. Otherwise it may sample place points when the LINE
 * button state is active, and it syncs polylines through PolylineSync when lines are selected or
 * addressByKey is set. It then refreshes overlays with the sampled segments and ends with the same
 * clearLayers call over the keyed maps and the view model's start, end, track and direction
 * overlays.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.caldatia.ls_map_android.data.model.GeoFeature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield
import org.osmdroid.util.BoundingBox
import org.osmdroid.views.MapView

private suspend fun CoroutineScope.updateLineFeatures(
    viewModel: MapViewModel,
    mode: String,
    state: MutableState<List<GeoFeature>>,
    view: MapView,
    polygonsByKey: SnapshotStateMap<Long, GeoFeature>,
    markersByKey: SnapshotStateMap<Long, GeoFeature>,
    pointsByKey: SnapshotStateMap<Long, GeoFeature>,
    lineByKey: SnapshotStateList<GeoFeature>,
    featuresSorted: String,
    places: SnapshotStateList<GeoFeature>,
    selectedLineIds: SnapshotStateList<Long>,
    addressByKey: Boolean,
    clusterer: SnapshotStateList<GeoFeature>,
    zoomLevel: SnapshotStateList<GeoFeature>,
    cacheIndex: SnapshotStateMap<Long, GeoFeature>,
    renderer: Set<Long>,
    icon: RenderOptions,
    zoomIcon: Boolean,
    onFeatureClick: (Any?, Any?) -> Unit,
    fetcher: MutableState<BoundingBox?>,
    notes: Map<Long, String>,
    labels: Set<Long>,
    lineIds: SnapshotStateMap<Long, Long>,
    colorForFeatureId: MutableState<Long?>,
    placeIds: Set<Long>,
    checked: Map<Long, String>,
    zoomOut: SnapshotStateList<Any>,
    doesMapScroll: MapRenderer,
    isPlaying: MutableState<Boolean>,
    arrowPlacement: MutableState<ButtonState>,
    drawParams: MutableState<Double>,
    longitude: State<LineDisplayState>,
    polygonList: MutableState<Long?>,
) {
    // The function returns before mode is touched, so a later call with this same mode still runs
    // once following resumes.
    if (!viewModel.isFollowing()) return
    // Skip when this mode has already been applied.
    val lastMode = viewModel.mode
    if (lastMode == mode) return

    var tileFeatures = state.value
    val bounds = OverlayMounter.boundsOf(fetcher.value, view) ?: return
    // The mode counts as applied only once the map view has bounds to draw into.
    viewModel.mode = mode
    // An empty feature list still refreshes overlays, passing only the filter name, then clears
    // layers and returns. Sampling and polyline sync are skipped.
    if (tileFeatures.isEmpty()) {
        refreshLineOverlays(
            view,
            notes,
            labels,
            lineIds,
            colorForFeatureId,
            placeIds,
            checked,
            viewModel,
            markersByKey,
            renderer,
            selectedLineIds,
            zoomOut,
            doesMapScroll,
            isPlaying,
            bounds,
            filterName = "lines-interactive",
        )
        OverlayMounter.clearLayers(
            view,
            polygonsByKey,
            markersByKey,
            pointsByKey,
            lineByKey,
            viewModel.startOverlay,
            viewModel.endOverlay,
            viewModel.trackOverlay,
            viewModel.directionOverlay,
        )
        return
    }
    // Any featuresSorted value other than the string "0" waits 50 ms. Because mode is already
    // recorded, a repeat call with the same mode during this wait returns early.
    if (featuresSorted != "0") {
        delay(50)
    }

    var lineResult: SegmentResult? = null
    if (arrowPlacement.value == ButtonState.LINE) {
        // Sampling needs at least two places. With fewer, lineResult stays null.
        if (places.size >= 2) {
            // The current drawParams value picks the tile size, and the identity lambda passes
            // each place to the sampler unchanged.
            val geoPointSize = GeoPointSampler.tileSizeForZoom(drawParams.value)
            lineResult = GeoPointSampler.sampleGeoPoints(
                places,
                { it },
                bounds,
                geoPointSize,
            )
        }
    }
    if (selectedLineIds.isNotEmpty() || addressByKey) {
        // Let other work run before handling a large feature list.
        if (tileFeatures.size >= 32) {
            yield()
        }
        // The map is keyed by id, so features sharing an id collapse to the last one in the list.
        val lineIterator = tileFeatures.associateBy { it.id }
        val linePool = viewModel.polylinePool
        val lineDisplay = longitude.value
        drawParams.value
        val selectedFeatureId = polygonList.value
        PolylineSync.syncLinesInteractive(
            view,
            lineIterator,
            linePool,
            selectedLineIds,
            lineDisplay,
            addressByKey,
            clusterer,
            markersByKey,
            pointsByKey,
            cacheIndex,
            bounds,
            renderer,
            icon,
            zoomIcon,
            selectedFeatureId,
            null,
            onFeatureClick,
        )
    }

    // Without a sampling result (another button state or fewer than two places), the refresh gets
    // an empty segment list and index 0.
    val drawFeatures = lineResult?.segments ?: emptyList()
    val drawPolygons = lineResult?.index ?: 0
    refreshLineOverlays(
        view,
        notes,
        labels,
        lineIds,
        colorForFeatureId,
        placeIds,
        checked,
        viewModel,
        markersByKey,
        renderer,
        selectedLineIds,
        zoomOut,
        doesMapScroll,
        isPlaying,
        bounds,
        drawFeatures,
        drawPolygons,
        "lines-interactive",
    )
    // Both the empty path and the drawing path end with this identical clearLayers call.
    OverlayMounter.clearLayers(
        view,
        polygonsByKey,
        markersByKey,
        pointsByKey,
        lineByKey,
        viewModel.startOverlay,
        viewModel.endOverlay,
        viewModel.trackOverlay,
        viewModel.directionOverlay,
    )
}
