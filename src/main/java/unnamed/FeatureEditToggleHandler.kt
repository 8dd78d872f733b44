/*
 * Saves a new geometry-editable flag for the feature in editingFeature, then updates the map's
 * shared editing state to match. It records the feature id and requested flag in
 * switchingFeatureEdit, builds a copy whose extraJson carries the flag, and saves that copy
 * through SurveyViewModel in a coroutine. On success, the returned feature replaces matching
 * entries in the selected and active holders, and drawing, undo/redo, pending-edit and photo state
 * is cleared. On failure, those entries get their earlier extraJson back and a toast shows the
 * error. The switching marker is cleared last, but only if no later call has replaced it.
 */
package unnamed

import android.content.Context
import android.text.TextPaint
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.caldatia.ls_map_android.data.model.GeoData
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.data.model.withFeatureGeometryEditable
import com.caldatia.ls_map_android.ui.map.SurveyViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The handler is itself a (Boolean) -> Unit, so it can be passed wherever a toggle callback is
 * expected. It holds no state of its own and reads and writes the Compose state handed to its
 * constructor.
 */
private class FeatureEditToggleHandler(
    private val editingFeature: FeatureEditableSwitchState?,
    private val coroutineScope: CoroutineScope,
    private val switchingFeatureEdit: MutableState<Pair<Long?, Boolean>?>,
    private val surveyViewModel: SurveyViewModel,
    private val selectedMapFeatures: MutableState<List<SelectedMapFeature>>,
    private val activeOfflineFeature: MutableState<OfflineFeature?>,
    private val activeOfflineFeatures: MutableState<List<OfflineFeature>>,
    private val activeLineCoordinates: MutableState<List<OSMPoint>>,
    private val activePolygonCoordinates: SnapshotStateList<OSMPoint>,
    private val selectedFeatureActionId: MutableState<Long?>,
    private val pendingMapFeatureRefreshKey: MutableState<String?>,
    private val titleDialogState: MutableState<MapTitleDialogState?>,
    private val hairCheckDrawable: MutableState<Int>,
    private val lineUndoStack: MutableState<List<List<OSMPoint>>>,
    private val lineRedoStack: MutableState<List<List<OSMPoint>>>,
    private val selectedHole: MutableState<Pair<Int, Int>?>,
    private val polyUndoStack: MutableState<List<List<OSMPoint>>>,
    private val polyRedoStack: MutableState<List<List<OSMPoint>>>,
    private val selectedBatchFeatureIds: SnapshotStateList<Long>,
    private val featureEditGeoFeaturesRefreshKey: MutableState<String?>,
    private val featureEditGeoDataId: MutableState<Long?>,
    private val pendingTitleGeoDataId: MutableState<Long?>,
    private val pendingEditLine: MutableState<OSMLine?>,
    private val allGeoData: List<GeoData>,
    private val applicationContext: Context,
    private val selectedGeoData: List<Long>,
    private val reducedFeatureIds: Set<Long>,
    private val sessionSaveResult: State<Int>,
    private val allTags: State<List<FeatureAttrTag>>,
    private val activePhotoFeatureId: MutableState<Long?>,
    private val rectStartPoint: MutableState<OSMPoint?>,
    private val pendingEditPolygon: MutableState<OSMPolygon?>,
    private val locateRequestId: MutableState<Long>,
    private val pendingFeatureFilterTagRequest: MutableState<PendingFeatureFilterTagRequest?>,
    private val dragEndPoint: MutableState<OSMPoint?>,
    private val mapRef: State<GeoMap?>,
    private val pendingEditMarker: MutableState<OSMMarker?>,
    private val initialSyncState: MutableState<GeoDataSyncState>,
    private val coordinateEditPoint: MutableState<OSMPoint?>,
    private val sessionEpoch: MutableState<Long>,
    private val menuExpanded: MutableState<Boolean>,
    private val overlaySyncTask: MutableState<Job?>,
    private val currentPoints: SnapshotStateList<OSMPoint>,
    private val fullscreenMap: MutableState<Boolean>,
    private val standardLocAnimateButton: MutableState<Boolean>,
    private val activePhotoMarker: MutableState<OSMMarker?>,
    private val pageSelectedFeatures: MutableState<Set<GeoFeature>>,
    private val visibleBatchFeatureIds: SnapshotStateList<Long>,
    private val activeFeatureDisplayControl: MutableState<FeatureDisplayControl>,
    private val activeTextPaint: MutableState<TextPaint?>,
    private val activeTextSpacing: MutableState<Int>,
) : (Boolean) -> Unit {
    override fun invoke(editable: Boolean) {
        // With no feature under edit the call does nothing, and switchingFeatureEdit keeps
        // whatever value it had.
        if (editingFeature == null) return
        // This pair identifies this call. For example, a toggle to true writes (7, true); if a
        // toggle to false follows before the first finishes, the marker becomes (7, false), and
        // the first coroutine's final check sees a mismatch and leaves the marker alone.
        val revertTarget = Pair(editingFeature.featureId, editable)
        // Set before the coroutine starts, so observers of this state see the pending feature and
        // target flag while the save runs.
        switchingFeatureEdit.value = revertTarget
        // Read before the copy is made so the failure branch can put the unmodified extraJson
        // back.
        val rawExtraJson = editingFeature.feature.extraJson
        // Only extraJson differs from the original feature; it is replaced by what
        // withFeatureGeometryEditable returns for the requested flag.
        val editedFeature = editingFeature.feature.copy(
            extraJson = withFeatureGeometryEditable(rawExtraJson, editable),
        )
        // invoke returns at once; the save, the state updates and any toast all run later inside
        // coroutineScope.
        coroutineScope.launch {
            // The result is folded into exactly one of the two branches below, and onSuccess
            // receives the feature the view model returns, not editedFeature.
            val updateResult = surveyViewModel.updateFeatureGeometryEditable(editedFeature, editable)
            // Selected features are matched on selected.feature.id and offline ones on their own
            // id, and entries for other features are left unchanged. After the swap, every edit
            // buffer, undo/redo stack and pending edit is emptied, so no drawing or history from
            // the previous mode carries over.
            updateResult.fold(
                onSuccess = { updatedFeature ->
                    selectedMapFeatures.value = selectedMapFeatures.value.map { selected ->
                        if (selected.feature.id == updatedFeature.id) selected.copy(feature = updatedFeature) else selected
                    }
                    activeOfflineFeature.value = activeOfflineFeature.value?.let { active ->
                        if (active.id == updatedFeature.id) active.copy(feature = updatedFeature) else active
                    }
                    activeOfflineFeatures.value = activeOfflineFeatures.value.map { active ->
                        if (active.id == updatedFeature.id) active.copy(feature = updatedFeature) else active
                    }
                    activeLineCoordinates.value = emptyList()
                    activePolygonCoordinates.clear()
                    selectedFeatureActionId.value = null
                    pendingMapFeatureRefreshKey.value = null
                    titleDialogState.value = null
                    currentPoints.clear()
                    lineUndoStack.value = emptyList()
                    lineRedoStack.value = emptyList()
                    selectedHole.value = null
                    polyUndoStack.value = emptyList()
                    polyRedoStack.value = emptyList()
                    selectedBatchFeatureIds.clear()
                    featureEditGeoFeaturesRefreshKey.value = null
                    featureEditGeoDataId.value = null
                    pendingTitleGeoDataId.value = null
                    pendingEditLine.value = null
                    pendingEditPolygon.value = null
                    pendingEditMarker.value = null
                    rectStartPoint.value = null
                    dragEndPoint.value = null
                    coordinateEditPoint.value = null
                    activePhotoMarker.value = null
                    activePhotoFeatureId.value = null
                },
                onFailure = { error ->
                    selectedMapFeatures.value = selectedMapFeatures.value.map { selected ->
                        if (selected.feature.id == editingFeature.feature.id) {
                            // Matching uses editingFeature.feature.id, and only extraJson is reset
                            // to rawExtraJson; every other field of the feature held here is kept.
                            selected.copy(
                                feature = selected.feature.copy(
                                    extraJson = rawExtraJson,
                                ),
                            )
                        } else {
                            selected
                        }
                    }
                    activeOfflineFeature.value = activeOfflineFeature.value?.let { active ->
                        if (active.id == editingFeature.feature.id) {
                            // A null activeOfflineFeature stays null, and one for a different
                            // feature is kept as is.
                            active.copy(
                                feature = active.feature.copy(
                                    extraJson = rawExtraJson,
                                ),
                            )
                        } else {
                            active
                        }
                    }
                    activeOfflineFeatures.value = activeOfflineFeatures.value.map { active ->
                        if (active.id == editingFeature.feature.id) {
                            // Each matching entry in the list gets the same extraJson restore.
                            active.copy(
                                feature = active.feature.copy(
                                    extraJson = rawExtraJson,
                                ),
                            )
                        } else {
                            active
                        }
                    }
                    Toast.makeText(
                        applicationContext,
                        error.message ?: "更新要素可编辑状态失败",
                        Toast.LENGTH_SHORT,
                    ).show()
                },
            )
            // Runs after either branch and clears the marker only if it still equals this call's
            // pair, as traced at revertTarget.
            if (switchingFeatureEdit.value == revertTarget) switchingFeatureEdit.value = null
        }
    }
}
