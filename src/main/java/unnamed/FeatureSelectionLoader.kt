/*
 * Selects a stored geo feature for the marking form once. It fetches the feature by id and takes
 * its points: the caller's selected points, or the geometry parsed as a line when none are held
 * yet. It then loads the feature into the marking model, records its id and sets the location. A
 * null id or a missing feature ends the call with no state change.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.ui.map.SurveyViewModel
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import org.osmdroid.util.GeoPoint

@Suppress("FunctionName", "DEPRECATION")
internal suspend fun loadFeatureSelection(
    featureId: Long?,
    surveyModel: SurveyViewModel,
    markingModel: MarkingViewModel,
    latitude: Double,
    longitude: Double,
    selectedFeatures: MutableState<List<GeoPoint>>,
    featureSelected: MutableState<Boolean>,
    selectedId: MutableState<Long?>,
) {
    if (featureId == null) return
    val feature = surveyModel.getGeoData(featureId) ?: return
    if (selectedFeatures.value.isEmpty()) {
        // 点集为空时：把 geometryJson 按线要素解析为点集
        val points = GeoFeatureGeometry.lineOf(
            GeoFeature(geoDataId = 0L, name = "", type = GeoDataType.LINE, geometryJson = feature.geometryJson),
            false,
        ) ?: emptyList()
        // Parsed points are stored only when non-empty, so a failed parse (null, turned into an
        // empty list) leaves selectedFeatures empty and the next call parses again.
        if (selectedFeatures.value.isEmpty() && points.isNotEmpty()) selectedFeatures.value = points
        applyFeatureSelection(feature, points, latitude, longitude, markingModel, selectedId, featureSelected)
    } else applyFeatureSelection(feature, selectedFeatures.value, latitude, longitude, markingModel, selectedId, featureSelected)
}

private fun applyFeatureSelection(
    feature: GeoFeature,
    points: List<GeoPoint>,
    latitude: Double,
    longitude: Double,
    markingModel: MarkingViewModel,
    selectedId: MutableState<Long?>,
    featureSelected: MutableState<Boolean>,
) {
    // Once a feature is selected (and the form holds it), later calls do nothing. The flag is set last, after the id and
    // location.
    if (featureSelected.value && markingModel.loadedFeatureId == feature.id) return
    markingModel.loadGeoData(feature, null)
    selectedId.value = feature.geoDataId
    // The location comes from the first point; with no points, for example an unparsable geometry,
    // the caller's latitude and longitude are used.
    points.firstOrNull()?.let { markingModel.setLocation(it.latitude, it.longitude) } ?: markingModel.setLocation(latitude, longitude)
    featureSelected.value = true
}
