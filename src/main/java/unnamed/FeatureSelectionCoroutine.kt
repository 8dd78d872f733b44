/*
 * Handles one feature selection request as a suspend step. It first loads the requested feature id
 * through the view model on the IO dispatcher, then updates shared Compose state depending on the
 * mode. In multi-select mode it acts only when the request's id differs from the current id for
 * that geometry type: it stores the feature and passes the state set to one of three helpers,
 * chosen by type. In single-select mode it acts only when the ids match: it clears editing state
 * through another helper, resets every selection holder and then selects just the given feature.
 * All state lives in objects passed to the constructor, so callers share it with this class.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.ui.map.SurveyViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds references only, and nothing is read until invokeSuspend runs. Each run works on the live
 * values of the shared states at that moment.
 */
class FeatureSelectionCoroutine(
    private val isMultiSelect: Boolean,
    private val request: FeatureEditableSwitchState,
    private val feature: GeoFeature,
    private val viewModel: SurveyViewModel,
    private val pointIdState: MutableState<Long?>,
    private val lineIdState: MutableState<Long?>,
    private val polygonIdState: MutableState<Long?>,
    private val pointFeatureState: MutableState<GeoFeature?>,
    private val pointIdList: SnapshotStateList<Long>,
    private val undoState: MutableState<Any?>,
    private val pointMarkerState: MutableState<Any?>,
    private val pointTapState: MutableState<Any?>,
    private val lineTapState: MutableState<Any?>,
    private val pointHitState: MutableState<Any?>,
    private val lineHitState: MutableState<Any?>,
    private val polygonHitState: MutableState<Any?>,
    private val pointSnapState: MutableState<Any?>,
    private val lineSnapState: MutableState<Any?>,
    private val lineIdList: SnapshotStateList<Long>,
    private val polygonSnapState: MutableState<Any?>,
    private val pointDragState: MutableState<Any?>,
    private val lineDragState: MutableState<Any?>,
    private val polygonTapState: MutableState<Any?>,
    private val coroutineScope: CoroutineScope,
    private val pointLayers: List<Any?>,
    private val context: Context,
    private val lineLayers: List<Any?>,
    private val layerSet: Set<Any?>,
    private val pointSelectionFlow: State<Any?>,
    private val lineSelectionFlow: State<Any?>,
    private val lineEditState: MutableState<Any?>,
    private val polygonEditState: MutableState<Any?>,
    private val pointOverlayState: MutableState<Any?>,
    private val lineOverlayState: MutableState<Any?>,
    private val polygonOverlayState: MutableState<Any?>,
    private val pointHighlightState: MutableState<Any?>,
    private val polygonSelectionFlow: State<Any?>,
    private val lineFeatureState: MutableState<GeoFeature?>,
    private val lineHighlightState: MutableState<Any?>,
    private val polygonFeatureState: MutableState<GeoFeature?>,
    private val polygonHighlightState: MutableState<Any?>,
    private val pointLabelState: MutableState<Any?>,
    private val lineLabelState: MutableState<Any?>,
    private val selectedLineIds: SnapshotStateList<Long>,
    private val polygonLabelState: MutableState<Any?>,
    private val pointEditState: MutableState<Any?>,
    private val lineDraftState: MutableState<Any?>,
    private val vertexState: MutableState<Any?>,
    private val selectedPolygonIds: SnapshotStateList<Long>,
    private val polygonDraftState: MutableState<Any?>,
    private val pointSelectionState: MutableState<Any?>,
    private val lineSelectionState: MutableState<List<Any>>
) {
    // The branch taken depends on request.type and request.featureId, but the object written into
    // state is always the constructor's feature. The view model call's result is not used.
    suspend fun invokeSuspend() {
        // A failed or cancelled load ends the tap; the selection below does not run
        runCatching {
            // Only the load runs on the IO dispatcher. withContext resumes on the caller's
            // context, so the state writes below happen there.
            withContext(Dispatchers.IO) {
                viewModel.getAllFeaturesByIds(listOf(request.featureId), skipEditCheck = isMultiSelect)
            }
        }.onFailure {
            // runCatching also catches CancellationException, so it is rethrown here. Swallowing
            // it would let a cancelled coroutine go on to change selection state.
            if (it is CancellationException) throw it
            // Returns from invokeSuspend itself, because onFailure takes an inline lambda.
            return
        }
        if (isMultiSelect) {
            val currentId = when (request.type) {
                GeoDataType.POINT -> pointIdState.value
                GeoDataType.LINE -> lineIdState.value
                GeoDataType.POLYGON -> polygonIdState.value
            }
            // Tapping the feature that is already current does nothing. With pointIdState at 5, a
            // POINT request for 5 skips this block. A request for 7, or any request while the
            // state is null, stores the feature and calls that type's helper.
            if (currentId == null || currentId != request.featureId) {
                when (request.type) {
                    GeoDataType.POINT -> {
                        pointFeatureState.value = feature
                        resetDrawingStates(
                            pointIdList, undoState, pointMarkerState, pointIdState, pointTapState, lineTapState,
                            pointHitState, lineHitState, polygonHitState, pointSnapState, lineSnapState, lineIdList,
                            polygonSnapState, pointDragState, lineDragState, polygonTapState, coroutineScope,
                            pointLayers, context, lineLayers, layerSet, lineIdState, polygonIdState,
                            pointSelectionFlow, lineSelectionFlow, lineEditState, polygonEditState,
                            pointOverlayState, lineOverlayState, polygonOverlayState, pointHighlightState,
                            viewModel, polygonSelectionFlow, feature
                        )
                    }
                    // Each type sets only its own feature state and leaves the other two
                    // unchanged, unlike the single-select path, which clears all three.
                    GeoDataType.LINE -> {
                        lineFeatureState.value = feature
                        resetSelectionStates(
                            context, pointMarkerState, lineIdState, lineEditState, lineHighlightState,
                            pointHitState, lineHitState, polygonHitState, pointSnapState, lineSnapState,
                            polygonSnapState, pointDragState, lineDragState, polygonTapState, pointIdState,
                            undoState, polygonIdState, polygonEditState, pointOverlayState, lineOverlayState,
                            polygonOverlayState, pointHighlightState, pointSelectionFlow, lineSelectionFlow,
                            polygonSelectionFlow, pointIdList, lineIdList, feature, viewModel, pointLayers,
                            lineLayers, layerSet, coroutineScope
                        )
                    }
                    GeoDataType.POLYGON -> {
                        polygonFeatureState.value = feature
                        applySelectedFeature(
                            context, pointMarkerState, polygonIdState, polygonEditState, polygonHighlightState,
                            pointHitState, lineHitState, polygonHitState, pointSnapState, lineSnapState,
                            polygonSnapState, pointDragState, lineDragState, polygonTapState, pointIdState,
                            undoState, lineIdState, lineEditState, pointOverlayState, lineOverlayState,
                            polygonOverlayState, pointHighlightState, pointSelectionFlow, lineSelectionFlow,
                            polygonSelectionFlow, pointIdList, lineIdList, feature, viewModel, pointLayers,
                            lineLayers, layerSet, coroutineScope
                        )
                    }
                }
            }
            // Multi-select always ends here, whatever the ids were, so it never reaches the
            // clearing and reselection below.
            return
        }
        val currentId = when (request.type) {
            GeoDataType.POINT -> pointIdState.value
            GeoDataType.LINE -> lineIdState.value
            GeoDataType.POLYGON -> polygonIdState.value
        }
        // Single-select continues only on a match, the reverse of the multi-select test. With
        // lineIdState at 12, a LINE request for 12 continues, while one for 13 returns with no
        // state changed.
        if (currentId == null || currentId != request.featureId) return
        // Runs before the resets below, so any value it sets synchronously on the three feature
        // states, the two id lists or vertexState is then overwritten.
        clearEditingStates(
            pointIdState, lineIdState, polygonIdState, pointMarkerState, pointLabelState, pointIdList,
            coroutineScope, context, lineLabelState, polygonSelectionFlow, pointSelectionFlow, lineSelectionFlow,
            viewModel, undoState, pointTapState, lineTapState, lineSnapState, pointHitState, lineHitState,
            polygonHitState, pointSnapState, polygonSnapState, pointDragState, lineIdList, lineDragState,
            polygonTapState, pointFeatureState, lineEditState, lineHighlightState, selectedLineIds,
            polygonLabelState, pointEditState, lineDraftState, lineOverlayState, pointOverlayState,
            lineFeatureState, vertexState, selectedPolygonIds, polygonEditState, pointHighlightState,
            polygonOverlayState, polygonDraftState, polygonHighlightState, polygonFeatureState
        )
        // Everything is cleared first so that the previous selection of any type is dropped.
        // Afterwards exactly one of the three feature states is non-null.
        pointSelectionState.value = null
        lineSelectionState.value = emptyList()
        pointFeatureState.value = null
        lineFeatureState.value = null
        polygonFeatureState.value = null
        selectedLineIds.clear()
        selectedPolygonIds.clear()
        vertexState.value = null
        // The id added comes from feature.id, not request.featureId. For a LINE request,
        // selectedLineIds ends holding that one id and selectedPolygonIds holds none.
        when (request.type) {
            GeoDataType.POINT -> pointFeatureState.value = feature
            GeoDataType.LINE -> {
                lineFeatureState.value = feature
                selectedLineIds.add(feature.id)
            }
            GeoDataType.POLYGON -> {
                polygonFeatureState.value = feature
                selectedPolygonIds.add(feature.id)
            }
        }
    }
}
