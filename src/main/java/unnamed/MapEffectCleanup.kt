package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.caldatia.ls_map_android.ui.map.MapViewModel
import org.osmdroid.views.MapView

// Leaving the map screen: the camera of the map in [mapState] is saved to [viewModel], the
// render cache lets go of the view, and [attached] is cleared.
class MapEffectCleanup(
    private val routeState: MapRouteState,
    private val mapState: MutableState<Any?>,
    private val viewModel: MapViewModel,
    private val attached: MutableState<Any?>,
    private val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        (mapState.value as? MapView)?.let { map ->
            viewModel.saveCenter(map.mapCenter.latitude, map.mapCenter.longitude)
            viewModel.saveZoom(map.zoomLevelDouble)
        }
        routeState.mapView = null
        attached.value = null
    }
}
