/*
 * A suspend block that loads one feature and puts it on screen. It returns early when featureId is
 * null or getGeoData finds nothing. On every successful run it writes the parsed geometry to
 * featureState, but it fills pointsState only while that list is empty. The marking view model is
 * loaded and moved only when loadedState is false or it holds a different feature. loadedState is
 * then set true, so a rerun for the same feature changes neither the view model nor the location.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.caldatia.ls_map_android.ui.map.SurveyViewModel
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import kotlinx.coroutines.CoroutineScope
import org.osmdroid.util.GeoPoint

/**
 * Loads the feature with [featureId], shows its geometry and, on the first load, moves the marking view to it.
 */
class SelectedFeatureLoader(
    val featureId: Long?,
    val surveyViewModel: SurveyViewModel,
    val markingViewModel: MarkingViewModel,
    val lat: Double,
    val lon: Double,
    val featureState: MutableState<ParsedGeometry?>,
    val pointsState: MutableState<List<GeoPoint>>,
    val loadedState: MutableState<Boolean>,
    val geoDataIdState: MutableState<Long?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = featureId ?: return
        val feature = surveyViewModel.getGeoData(id) ?: return
        val geo = ParsedGeometry.parse(feature.geometryJson)
        featureState.value = geo
        // Points already in state take priority. Otherwise the geometry is parsed again and the
        // exterior of its first polygon is used, and an empty list results when parsing or any
        // step yields null.
        val points =
            pointsState.value.takeIf { it.isNotEmpty() }
                ?: ParsedGeometry.parse(feature.geometryJson)?.polygons?.firstOrNull()?.exterior ?: emptyList()
        if (pointsState.value.isEmpty() && points.isNotEmpty()) {
            pointsState.value = points
        }
        if (!loadedState.value || markingViewModel.loadedFeatureId != feature.id) {
            markingViewModel.loadGeoData(feature, null)
            geoDataIdState.value = feature.geoDataId
            // The camera goes to the first outline point when there is one, and otherwise falls
            // back to the lat and lon passed in.
            val first = points.firstOrNull()
            if (first != null) {
                markingViewModel.setLocation(first.latitude, first.longitude)
            } else {
                markingViewModel.setLocation(lat, lon)
            }
            loadedState.value = true
        }
    }
}
