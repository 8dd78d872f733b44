/*
 * Collects the repository's stream of one geometry type on the IO dispatcher into a
 * LayerFlowCollector bound to the route and item states.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.caldatia.ls_map_android.data.model.GeoData
import com.caldatia.ls_map_android.data.model.GeoDataType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class GeoDataTypeCollectTask(
    private val kind: Int,
    private val repository: GeoFeatureRepository,
    private val routeState: MapRouteState,
    private val itemsState: MutableState<List<GeoData>>,
) {
    suspend fun run() {
        // Any kind other than 0 or 1 means polygons, and the collector then gets 2, so kind 5
        // behaves exactly like kind 2.
        repository.observeByType(
            when (kind) {
                0 -> GeoDataType.POINT
                1 -> GeoDataType.LINE
                else -> GeoDataType.POLYGON
            },
        ).flowOn(Dispatchers.IO).collect(LayerFlowCollector(routeState, itemsState, if (kind == 0 || kind == 1) kind else 2))
    }
}
