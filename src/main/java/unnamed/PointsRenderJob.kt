/*
 * Decides on each call whether a points render pass can reuse the cached overlays or must rebuild
 * them, then records what it rendered in the shared MapRouteState. run() leaves early when the key
 * helper reports a reset, when rendering is disabled or when no viewport can be resolved; in each
 * of these cases it only sets the navigating flag from the cached marker count. Otherwise it picks
 * a skip reason. The up-to-date case saves the existing overlays back. Any mismatch runs the
 * update block under NonCancellable, stores the new keys, refreshes the line overlays and mounts
 * the layers. Both non-early paths end with setNavigating(true) followed by armDeadline().
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.caldatia.ls_map_android.ui.map.SurveyViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import org.osmdroid.util.BoundingBox
import org.osmdroid.views.MapView

/**
 * Holds the state holders and caches that the pipeline needs. Most are passed on unchanged to
 * SurveyUpdateLambda, refreshLineOverlays or mountLayers, and the parameter each one fills is set
 * at those call sites.
 */
class PointsRenderJob(
    private val featuresKey: String,
    private val mapState: MapRouteState,
    private val isEnabled: Boolean,
    private val mapView: MapView,
    private val generationKey: String,
    private val pointItems: SnapshotStateList<*>,
    private val pointLabels: SnapshotStateList<*>,
    private val lineItems: SnapshotStateList<*>,
    private val polygonItems: SnapshotStateList<*>,
    private val emptyPlaceholders: List<*>,
    private val pointIcons: SnapshotStateMap<*, *>,
    private val labelCache: SnapshotStateMap<*, *>,
    private val clusterCache: SnapshotStateMap<*, *>,
    private val visibleBounds: MutableState<BoundingBox?>,
    private val markerList: List<*>,
    private val styleMap: SnapshotStateMap<*, *>,
    private val colorMap: SnapshotStateMap<*, *>,
    private val selectedIds: Set<*>,
    private val spatialIndex: SpatialIndex,
    private val hiddenIds: Set<*>,
    private val selectionState: MutableState<*>,
    private val zoomState: MutableState<*>,
    private val highlightList: SnapshotStateList<*>,
    private val edgeList: SnapshotStateList<*>,
    private val panState: MutableState<*>,
    private val rotationState: MutableState<*>,
    private val tappedList: SnapshotStateList<*>,
    private val coroutineScope: CoroutineScope,
    private val appContext: Context,
    private val loadingState: MutableState<*>,
    private val progressState: State<*>,
    private val errorState: State<*>,
    private val readyState: State<*>,
    private val surveyViewModel: SurveyViewModel,
    private val dialogState: MutableState<*>,
    private val filterState: MutableState<*>,
    private val sortState: MutableState<*>,
    private val gestureState: MutableState<*>,
    private val drawState: MutableState<*>,
    private val toolState: MutableState<*>,
    private val measureState: MutableState<*>,
    private val layerState: MutableState<*>,
    private val legendState: MutableState<*>,
    private val tooltipState: MutableState<*>,
    private val pendingList: SnapshotStateList<*>,
    private val mapCenterState: MutableState<*>,
    private val mapZoomState: MutableState<*>,
    private val scaleState: MutableState<*>,
    private val compassState: MutableState<*>,
    private val overlayState: MutableState<*>,
    private val cursorState: MutableState<*>,
    private val lockState: MutableState<*>,
    private val snapState: MutableState<*>,
    private val gridState: MutableState<*>,
    private val heightState: MutableState<*>,
    private val widthState: MutableState<*>,
    private val offsetState: MutableState<*>,
    private val anchorState: MutableState<*>,
    private val alphaState: MutableState<*>,
    private val colorState: MutableState<*>,
    private val strokeState: MutableState<*>,
    private val fillState: MutableState<*>,
    private val labelState: MutableState<*>,
    private val iconState: MutableState<*>,
    private val sizeState: MutableState<*>,
    private val pendingRequest: MutableState<*>,
    private val pointStyles: Map<*, *>,
    private val dirtyFlag: MutableState<*>,
    private val activeSet: Set<*>,
    private val lookupMap: Map<*, *>,
    private val visibleSet: Set<*>,
    private val renderOptions: RenderOptions,
) {
    // Reads the recorded keys from mapState before rendering. It writes unitText and startLabel
    // only after the update block returns, so if that block throws, the old keys stay in place and
    // the next call does not treat the failed pass as current.
    suspend fun run() {
        /**
         * 点矢量渲染的组合子流程。
         *
         * 复用 [SurveyUpdateLambda] 的渲染管线。
         */
        val pointPool = mapState.markerPool
        // Captured once, before any early return. Each bail-out below uses it, so the navigating
        // flag is true only when markers from an earlier pass remain; 0 cached markers gives
        // false.
        val cachedItemCount = mapState.markers.size
        // Compares the incoming key with the recorded unitText and codeText. When the helper
        // reports a reset, the pass ends without touching overlays or keys, so the previous render
        // stays as it was.
        if (isFeaturesKeyReset(featuresKey, mapState.unitText, mapState.codeText)) {
            FileLogger.info("points render skipped transient empty emit, lastKey=${mapState.unitText}", "MapPerf")
            mapState.setNavigating(cachedItemCount > 0)
            return
        }
        if (!isEnabled) {
            mapState.setNavigating(cachedItemCount > 0)
            return
        }
        // Resolves the viewport from the stored bounds and the map view. Without one there is no
        // area to render against, so the pass stops.
        val viewport = MapUtils2.visibleBoundingBox(visibleBounds.value, mapView)
        if (viewport == null) {
            mapState.setNavigating(cachedItemCount > 0)
            return
        }
        // The first matching branch wins. Example: the same MapView, unitText equal to
        // featuresKey, startLabel equal to generationKey and 3 cached markers fall through to
        // SKIPPED. The same keys with 0 markers give EMPTY_CACHE, unless featuresKey is "0", where
        // an empty cache is accepted.
        val skipReason = when {
            mapState.mapView !== mapView -> RenderSkipReason.MAP_VIEW_CHANGED
            mapState.unitText != featuresKey -> RenderSkipReason.FEATURES_KEY_MISMATCH
            mapState.startLabel != generationKey -> RenderSkipReason.GENERATION_KEY_MISMATCH
            cachedItemCount == 0 && featuresKey != "0" -> RenderSkipReason.EMPTY_CACHE
            else -> RenderSkipReason.SKIPPED
        }
        // SKIPPED means nothing changed, so the cached overlays are saved back instead of rebuilt.
        if (skipReason == RenderSkipReason.SKIPPED) {
            MapUiUtils.logMapPerformanceKey("points", skipped = true, reason = skipReason, featuresKey = featuresKey, sourceKey = "", cachedSourceKey = null)
            mapState.saveOverlays(pointItems, pointLabels, lineItems, polygonItems)
            // Placeholders are added only while the pool holds no items, so a pool that already
            // has content keeps it.
            if (pointPool.items.size == 0 && emptyPlaceholders.isNotEmpty()) {
                pointPool.add(emptyPlaceholders, AsyncMapStateInternal, MapCallback(9))
            }
            mapState.setNavigating(true)
            mapState.setNavigating(true)
            mapState.armDeadline()
            return
        }
        // Read before startLabel is overwritten below, so the log reports the generation key of
        // the previous pass.
        val cachedSourceKey = mapState.startLabel
        MapUiUtils.logMapPerformanceKey("points", skipped = false, reason = skipReason, featuresKey = featuresKey, sourceKey = generationKey, cachedSourceKey = cachedSourceKey)
        mapState.setNavigating(false)
        // Saved before unitText is replaced, for the first-load check after the update.
        val lastKey = mapState.unitText
        // withContext runs the SurveyUpdateLambda block in a NonCancellable context, so cancelling
        // the caller's coroutine does not stop the overlay update partway through.
        withContext(
            NonCancellable,
            SurveyUpdateLambda(
                mapState = mapState,
                mapView = mapView,
                emptyPlaceholders = emptyPlaceholders,
                pointCaches = markerList,
                staticPointOverlays = pointItems,
                pointStyles = styleMap,
                lineStyles = colorMap,
                viewport = viewport,
                activeLineIds = selectedIds,
                activePolygonIds = spatialIndex,
                hiddenLineIds = hiddenIds,
                showPolygonOutline = selectionState,
                showLineLabels = zoomState,
                showPolygonLabels = highlightList,
                hiddenPolygonIds = edgeList,
                activeLabelTypes = panState,
                labelTexts = rotationState,
                labelColors = tappedList,
                locationSignal = coroutineScope,
                showLineOverlayBim = appContext,
                showLineTextAboveOverlayBim = loadingState,
                showPointOverlayBim = progressState,
                showPointTextAboveOverlayBim = errorState,
                labelQueryService = readyState,
                selectedItemRepository = surveyViewModel,
                settingsDao = dialogState,
                selectedItemDao = filterState,
                highlightDao = sortState,
                styleRuleDao = gestureState,
                compositeStyleRuleDao = drawState,
                featureTextDao = toolState,
                featureAppearanceRuleDao = measureState,
                featureEditStateDao = layerState,
                recentCacheManager = legendState,
                mapMutationService = tooltipState,
                staticLineOverlays = pendingList,
                lastCenterGeo = mapCenterState,
                lastZoom = mapZoomState,
                showScaleBim = scaleState,
                layerStyles = compassState,
                attributeSortMode = overlayState,
                spatialTolerancePx = cursorState,
                showOpenLabel = lockState,
                showCloseLabel = snapState,
                showPolylineEndMiniMarkers = gridState,
                showTransparentSpacerLabels = heightState,
                openMiniSlotCount = widthState,
                closeMiniSlotCount = offsetState,
                lineLabelDialogRenderer = anchorState,
                lineGeometryRepository = alphaState,
                activeLineFilterTypes = colorState,
                polygonLabelDialogRenderer = strokeState,
                showAllLineMiniMarkers = fillState,
                horizontalExpandPx = labelState,
                labelRequestMaps = iconState,
                enabledLineLayerTypes = sizeState,
                labelRefreshKey = pendingRequest,
            )
        )
        // Raises deadlinePending only when the key goes from none or "0" to a real key. For
        // example, lastKey "0" with featuresKey "12" sets it, while "12" to "13" does not.
        if (!featuresKey.equals("0") && (lastKey == null || lastKey == "0")) {
            mapState.deadlinePending = true
        }
        // Storing both keys is what lets the next call with the same keys classify as SKIPPED.
        mapState.unitText = featuresKey
        mapState.startLabel = generationKey
        // Labels are allowed only while the map is following and the render mode is not
        // EMPTY_LINE_BUNDLE.
        val canShowLabels = mapState.isFollowing() && mapState.renderMode != MapLabelLayout.EMPTY_LINE_BUNDLE
        OsmMapViewKt.refreshLineOverlays(
            mapView = mapView,
            lineStyles = pointStyles,
            activeLineIds = selectedIds,
            polygonStyles = styleMap,
            showPolygonOutline = dirtyFlag,
            polygonOutlines = activeSet,
            hiddenLineIds = lookupMap,
            renderState = mapState,
            pointCache = labelCache,
            activePointIds = visibleSet,
            pointOverlays = highlightList,
            polygonOverlays = edgeList,
            renderOptions = renderOptions,
            selectionState = zoomState,
            selectionNonce = viewport,
            debugSource = "points-render",
            canShowLabels = canShowLabels,
        )
        // Read after the update block, so the mounted overlays are the ones this pass produced.
        val endMarker = mapState.endOverlay
        val pickupMarker = mapState.directionOverlay
        val spatialCandidates = mapState.trackOverlay
        val startMarker = mapState.startOverlay
        MapUtils2.mountLayers(
            mapView = mapView,
            pointMarkers = pointIcons,
            labelMarkers = labelCache,
            clusterMarkers = clusterCache,
            lineOverlays = pointItems,
            polygonCenters = endMarker,
            directionArrows = pickupMarker,
            trackOverlays = spatialCandidates,
            focusOverlays = startMarker,
        )
        mapState.setNavigating(true)
        mapState.armDeadline()
    }
}
