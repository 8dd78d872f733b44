/*
 * Holds two suspend actions for the map screen. centerOnCurrentLocation consumes a one-shot locate
 * request once the UI is ready and not busy. It reuses or creates a MapView, picks a location,
 * stores it and animates the camera there. saveDrawnFeature passes the drawn points and form
 * inputs to the survey view model. On success it resets the draft, its ticks and the inputs; a
 * toast reports the outcome either way.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.ui.map.MapViewModel
import com.caldatia.ls_map_android.ui.map.SurveyViewModel
import kotlinx.coroutines.CoroutineScope
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView

suspend fun CoroutineScope.centerOnCurrentLocation(
    context: Context,
    uiState: State<MapUiState>,
    locateRequested: MutableState<Boolean>,
    previousCameraMapView: MutableState<MapView?>,
    routeState: MapRouteState,
    routeRenderOptions: RenderOptions,
    gridRenderOptions: RenderOptions,
    osmRenderOptions: RenderOptions,
    currentLocationOverlay: MutableState<Boolean>,
    selectedPoint: MutableState<GeoPoint?>,
    locationPoint: MutableState<GeoPoint?>,
    workspaceMapView: MutableState<MapView?>,
    viewModel: MapViewModel,
    workspaceReadyTick: MutableIntState,
    overlaySyncTick: MutableIntState,
    gridSyncTick: MutableIntState,
    currentLocationOverride: MutableState<GeoPoint?>
) {
    // Returning here leaves locateRequested untouched, so a request made while not ready or busy
    // stays pending for a later call.
    if (!uiState.value.isReady || uiState.value.isBusy) {
        return
    }
    if (!locateRequested.value) {
        return
    }
    // The flag is cleared before any suspension, so one request leads to at most one centering
    // attempt even if this runs again while a location is awaited.
    locateRequested.value = false
    // A newly created MapView is stored in previousCameraMapView, so later calls reuse it instead
    // of building another.
    val mapView = previousCameraMapView.value ?: createMapView(
        context,
        routeState,
        routeRenderOptions,
        gridRenderOptions,
        osmRenderOptions,
        currentLocationOverlay,
        selectedPoint,
        locationPoint,
        viewModel,
        workspaceMapView,
        workspaceReadyTick,
        overlaySyncTick,
        gridSyncTick
    ).also { previousCameraMapView.value = it }
    // When following, the override wins over the last known fix; when not following, or when both
    // are null, it waits for a fresh fix with a 5_000L timeout argument.
    val location = (if (uiState.value.followLocation) {
        currentLocationOverride.value ?: lastKnownLocation(context, null)
                ?.let { coordinate -> GeoPoint(coordinate.latitude, coordinate.longitude) }
    } else {
        null
    }) ?: awaitCurrentLocation(context, 5_000L)
    if (location != null) {
        locationPoint.value = location
        mapView.controller.animateTo(location)
    } else {
        // When no location was obtained, the camera and locationPoint keep their previous values.
        Toast.makeText(context, "未获取到定位", Toast.LENGTH_SHORT).show()
    }
}

suspend fun CoroutineScope.saveDrawnFeature(
    context: Context,
    viewModel: SurveyViewModel,
    selectedGeoDataType: GeoDataType,
    pendingPoints: List<GeoPoint>,
    featureCodeInput: MutableState<String>,
    featureValuesInput: MutableState<String>,
    geoDataMarkers: SnapshotStateList<org.osmdroid.views.overlay.Marker>,
    geoDataRenderItems: SnapshotStateList<RenderGeoDataItem>,
    currentLocationOverlay: MutableState<Boolean>,
    selectedPoint: MutableState<GeoPoint?>,
    locationPoint: MutableState<GeoPoint?>,
    workspaceMapView: MutableState<MapView?>,
    currentLocationOverride: MutableState<GeoPoint?>,
    renderedWorkspaceId: MutableState<Long?>,
    workspaceReadyTick: MutableState<Int>,
    overlaySyncTick: MutableState<Int>,
    gridSyncTick: MutableState<Int>
) {
    // Any exception from saveGeoData goes to onFailure, whose toast shows the exception's message;
    // the feature code is trimmed, but the values are passed exactly as typed.
    runCatching {
        viewModel.saveGeoData(
            type = selectedGeoDataType,
            points = pendingPoints,
            featureCode = featureCodeInput.value.trim(),
            featureValues = featureValuesInput.value
        )
    }.onSuccess {
        // This reset runs only after a successful save, so a failed save keeps the drawn draft and
        // inputs for another try.
        resetDraft(
            geoDataMarkers,
            geoDataRenderItems,
            currentLocationOverlay,
            selectedPoint,
            locationPoint,
            workspaceMapView,
            currentLocationOverride,
            renderedWorkspaceId,
            workspaceReadyTick,
            overlaySyncTick
        )
        resetDraftState(gridSyncTick)
        featureCodeInput.value = ""
        featureValuesInput.value = ""
        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show()
    }.onFailure { throwable ->
        Toast.makeText(context, "保存失败：${throwable.message}", Toast.LENGTH_SHORT).show()
    }
}
