/*
 * A suspend block that decides whether the polygon overlays cached in routeState can be reused for
 * the current features and map, and rebuilds them otherwise. It returns early on a transient empty
 * emit or when no bounds are available. Otherwise it picks a CacheReason from the map view, the
 * features key and the generation key. A SKIPPED reason saves the current overlay lists and marks
 * the route interactive. Any other reason disables interaction, runs MapRefreshLambda under
 * NonCancellable, records the new keys, refreshes the line overlays and mounts the overlays, then
 * re-enables interaction.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import org.osmdroid.util.BoundingBox
import org.osmdroid.views.MapView

/**
 * Holds the states, lists and maps that the rebuild steps share. invoke forwards most of them to
 * MapRefreshLambda, MapContent.refreshLineOverlays and OverlayMounter.mount without reading them
 * itself.
 */
class PolygonRenderJob(
    private val featuresState: MutableState<Any?>,
    private val featuresKey: String,
    private val routeState: MapRouteState,
    private val mapView: MapView,
    private val generationKey: String,
    private val firstList: SnapshotStateList<Any?>,
    private val secondList: SnapshotStateList<Any?>,
    private val thirdList: SnapshotStateList<Any?>,
    private val fourthList: SnapshotStateList<Any?>,
    private val firstMap: SnapshotStateMap<Any?, Any?>,
    private val secondMap: SnapshotStateMap<Any?, Any?>,
    private val thirdMap: SnapshotStateMap<Any?, Any?>,
    private val boundsState: MutableState<Any?>,
    private val fifthList: SnapshotStateList<Any?>,
    private val fourthMap: SnapshotStateMap<Any?, Any?>,
    private val fifthMap: SnapshotStateMap<Any?, Any?>,
    private val firstSet: MutableSet<Any?>,
    private val typedDelegate: TypedDelegate,
    private val forceRender: Boolean,
    private val colorOf: Function1<SurveyAreaInfo?, Any?>,
    private val observedState: State<Any?>,
    private val firstState: MutableState<Any?>,
    private val sixthMap: MutableMap<Any?, Any?>,
    private val secondSet: MutableSet<Any?>,
    private val seventhMap: SnapshotStateMap<Any?, Any?>,
    private val eighthMap: MutableMap<Any?, Any?>,
    private val thirdSet: MutableSet<Any?>,
    private val sixthList: SnapshotStateList<Any?>,
    private val renderOptions: RenderOptions,
    private val secondState: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val polygonEntries = routeState.polygonEntries
        val features = featuresState.value as List<*>?
        if (MapRenderChecks.isTransientEmptyEmit(
                featuresKey,
                routeState.idText,
                routeState.subtitle
            )
        ) {
            FileLogger.info("polygons render skipped transient empty emit, lastKey=" + routeState.idText, "MapPerf")
            // Early exits still set interactivity from whether cached polygon entries exist, so an
            // overlay that is already drawn stays usable.
            routeState.setInteractive(polygonEntries.isNotEmpty())
            return
        }
        val bounds =
            OverlayMounter.boundsOf(boundsState.value as BoundingBox?, mapView)
        // Without bounds from the saved BoundingBox or the map view there is no area to render
        // into, so nothing is rebuilt.
        if (bounds == null) {
            routeState.setInteractive(polygonEntries.isNotEmpty())
            return
        }
        // The first matching case wins, so a changed map view outranks a key mismatch. When the
        // features key and idText are both "0" and the cache is empty, the result is SKIPPED
        // before the generation key is compared.
        val reason = when {
            routeState.mapView !== mapView -> CacheReason.MAP_VIEW_CHANGED
            routeState.idText != featuresKey -> CacheReason.FEATURES_KEY_MISMATCH
            featuresKey == "0" && routeState.idText == "0" && polygonEntries.isEmpty() -> CacheReason.SKIPPED
            routeState.notes != generationKey -> CacheReason.GENERATION_KEY_MISMATCH
            // Example: same map view, equal features keys, notes equal to generationKey, but no
            // polygon entries and featuresKey "5" gives EMPTY_CACHE and forces a rebuild.
            polygonEntries.isEmpty() && featuresKey != "0" -> CacheReason.EMPTY_CACHE
            else -> CacheReason.SKIPPED
        }
        if (reason == CacheReason.SKIPPED) {
            MapUiUtils.logMapPerformanceKey(
                "polygons", true, reason, featuresKey, "", null
            )
            routeState.saveOverlays(firstList, secondList, thirdList, fourthList)
            routeState.setInteractive(true)
            routeState.setInteractive(true)
            return
        }
        MapUiUtils.logMapPerformanceKey("polygons", false, reason, featuresKey, generationKey, routeState.notes)
        routeState.setInteractive(false)
        // NonCancellable lets the refresh run to its end even if the calling coroutine is
        // cancelled while it works.
        withContext(NonCancellable, MapRefreshLambda(mapView, features, fifthList, fourthList, firstMap, fourthMap, fifthMap, routeState, bounds, firstSet, typedDelegate, forceRender, colorOf, observedState, firstState, null))
        // The keys are stored only after the refresh, so the next run compares against what was
        // actually rebuilt.
        routeState.idText = featuresKey
        routeState.notes = generationKey
        MapContent.refreshLineOverlays(mapView, sixthMap, secondSet, seventhMap, featuresState, firstSet, eighthMap, routeState, secondMap, thirdSet, sixthList, fifthList, renderOptions, secondState, bounds, null, 0, "polygons-render", false, 360448)
        OverlayMounter.mount(mapView, firstMap, secondMap, thirdMap, firstList, routeState.startOverlay, routeState.directionOverlay, routeState.trackOverlay, routeState.endOverlay)
        routeState.setInteractive(true)
    }
}
