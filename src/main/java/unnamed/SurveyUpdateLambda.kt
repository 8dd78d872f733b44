/*
 * Suspend block that refreshes the map's overlays from the current feature lists and selection. It
 * reads the selected id and selected feature at the moment it runs and takes the overlay cache and
 * map settings from the map controller. It then builds two helper actions: a MapControllerAction,
 * and an OverlayBindingAction that receives the screen's UI state holders. All of these go to
 * updateMapOverlays together with the map view, the marker and line state collections, the
 * bounding box and the id sets.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.ui.map.SurveyViewModel
import kotlinx.coroutines.CoroutineScope
import org.osmdroid.util.BoundingBox
import org.osmdroid.views.MapView

/**
 * Each constructor argument is kept as a property reference, so the snapshot lists, snapshot maps
 * and MutableState objects here are the same instances the caller mutates. Values inside them are
 * only read when invoke runs.
 */
class SurveyUpdateLambda(
    val mapController: MapController,
    val mapView: MapView,
    val features: List<*>,
    val lineFeatures: List<*>,
    val markers: SnapshotStateList<*>,
    val markerStates: SnapshotStateMap<*, *>,
    val lineStates: SnapshotStateMap<*, *>,
    val boundingBox: BoundingBox,
    val loadedIds: Set<*>,
    val overlayOptions: OverlayOptions,
    val renderedIds: Set<*>,
    val selectedFeatureId: MutableState<Long?>,
    val selectedFeature: MutableState<GeoFeature?>,
    val geoPoints: SnapshotStateList<*>,
    val geoLines: SnapshotStateList<*>,
    val showEditPanel: MutableState<*>,
    val showStylePanel: MutableState<*>,
    val importItems: SnapshotStateList<*>,
    val coroutineScope: CoroutineScope,
    val appContext: Context,
    val showImageViewer: MutableState<*>,
    val previewImagePaths: State<*>,
    val currentPreviewIndex: State<*>,
    val isViewerMenuVisible: State<*>,
    val surveyViewModel: SurveyViewModel,
    val placemarkName: MutableState<*>,
    val placemarkRemark: MutableState<*>,
    val isRecording: MutableState<*>,
    val recordDuration: MutableState<*>,
    val isPlayingVoice: MutableState<*>,
    val isDarkMode: MutableState<*>,
    val currentSourceName: MutableState<*>,
    val minZoom: MutableState<*>,
    val maxZoom: MutableState<*>,
    val isOffline: MutableState<*>,
    val activeDrawingPoints: SnapshotStateList<*>,
    val iconName: MutableState<*>,
    val isPreset: MutableState<*>,
    val tab: MutableState<*>,
    val fillColor: MutableState<*>,
    val strokeColor: MutableState<*>,
    val strokeWidth: MutableState<*>,
    val showLabel: MutableState<*>,
    val canClose: MutableState<*>,
    val sortedPoints: MutableState<*>,
    val areaText: MutableState<*>,
    val dashMode: MutableState<*>,
    val strokeOpacity: MutableState<*>,
    val strokeWidthFactor: MutableState<*>,
    val lineColor: MutableState<*>,
    val lineWidthText: MutableState<*>,
    val lineOpacityText: MutableState<*>,
    val customTitle: MutableState<*>,
    val customContent: MutableState<*>,
    val userTitle: MutableState<*>,
    val userContent: MutableState<*>,
    val tags: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The selection is read once here, so a change in selection while updateMapOverlays is
        // running is not reflected in this pass.
        val selectedId = selectedFeatureId.value
        // featureId and currentFeatureId both hold the selected feature's id, or null when no
        // feature is selected.
        val featureId = selectedFeature.value?.id
        val currentFeatureId = selectedFeature.value?.id
        val controller = mapController
        // The cache and settings are read from the controller on each invocation rather than being
        // stored in this class.
        val overlayCache = controller.overlayCache
        val mapSettings = controller.mapSettings
        // The integer arguments, 12 here and 2 at the end of the OverlayBindingAction call, are
        // passed through as given; how they are used is decided inside those classes.
        val controllerAction = MapControllerAction(controller, 12)
        // The binding action receives the panel, viewer, recording, style and text states, plus
        // features, lineFeatures and renderedIds. Those three collections are also passed directly
        // to updateMapOverlays, so both work on the same instances.
        val bindingAction = OverlayBindingAction(
            geoPoints,
            geoLines,
            selectedFeatureId,
            showEditPanel,
            showStylePanel,
            importItems,
            coroutineScope,
            appContext,
            showImageViewer,
            previewImagePaths,
            currentPreviewIndex,
            isViewerMenuVisible,
            surveyViewModel,
            placemarkName,
            placemarkRemark,
            isRecording,
            recordDuration,
            isPlayingVoice,
            isDarkMode,
            currentSourceName,
            minZoom,
            maxZoom,
            isOffline,
            activeDrawingPoints,
            iconName,
            isPreset,
            tab,
            fillColor,
            selectedFeature,
            strokeColor,
            strokeWidth,
            showLabel,
            canClose,
            sortedPoints,
            areaText,
            dashMode,
            strokeOpacity,
            strokeWidthFactor,
            lineColor,
            lineWidthText,
            lineOpacityText,
            customTitle,
            customContent,
            userTitle,
            userContent,
            tags,
            features,
            lineFeatures,
            renderedIds,
            2
        )
        // Redraws the map overlays for the current features and selection
        updateMapOverlays(
            mapView,
            features,
            lineFeatures,
            selectedId,
            featureId,
            currentFeatureId,
            markers,
            markerStates,
            lineStates,
            overlayCache,
            controllerAction,
            boundingBox,
            loadedIds,
            overlayOptions,
            mapSettings,
            renderedIds,
            bindingAction
        )
    }
}
