/*
 * Wraps the map view, point lists, snapshot caches and current render state into one suspend
 * lambda that passes everything to MapFeatureLoader.load.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.CoroutineScope
import org.osmdroid.util.BoundingBox
import org.osmdroid.views.MapView

// 按当前渲染模式与区域重新加载地图要素
class MapRefreshLambda(
    val mapView: MapView,
    val points: List<*>,
    val overlays: SnapshotStateList<*>,
    val selectedItems: SnapshotStateList<*>,
    val cache: SnapshotStateMap<*, *>,
    val visibleItems: SnapshotStateMap<*, *>,
    val tileCache: SnapshotStateMap<*, *>,
    val viewModel: MapRouteState,
    val viewBox: BoundingBox,
    val ids: Set<*>,
    val tileSource: TypedDelegate<*>,
    val clustered: Boolean,
    val onResult: (LoadedMapState) -> Unit,
    val renderState: State<*>,
    val regionState: MutableState<*>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Render mode and region are read from their State objects on each call, not at construction,
     * so every refresh sees the latest values. The casts throw if the states hold other types,
     * while a null region is allowed. Property names differ from the loader's parameters: overlays
     * becomes loadedRegionIds, clustered becomes pointHidden, and tileSource becomes
     * activeImageUrls.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        MapFeatureLoader.load(
            mapView = mapView,
            visiblePoints = points,
            loadedRegionIds = overlays,
            currentMode = renderState.value as RenderMode,
            cachedPoints = selectedItems,
            markerCache = cache,
            visibleIds = visibleItems,
            visualMarkerCache = tileCache,
            viewBox = viewBox,
            selectedIds = ids,
            activeImageUrls = tileSource,
            pointHidden = clustered,
            currentRegionId = regionState.value as Long?,
            onResult = onResult
        )
    }
}
