/*
 * Fills a marking screen from a stored geo feature once: fetches it through SurveyViewModel,
 * copies its point coordinates into the latitude and longitude states and MarkingViewModel,
 * optionally pairs it with a matching draft template, then hands both templates to loadFeature.
 * featureLoaded guards against repeats; it and geoDataIdState are written only after success, so a
 * missing feature leaves them untouched for a later retry.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.data.remote.SurveyTaskPoint
import com.caldatia.ls_map_android.data.remote.SurveyTaskRepository
import com.caldatia.ls_map_android.data.remote.SurveyTaskTemplate
import com.caldatia.ls_map_android.ui.map.SurveyViewModel
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel

class PointFeatureLoader(
    val featureId: Long?,
    val surveyViewModel: SurveyViewModel,
    val templateId: Long?,
    val markingViewModel: MarkingViewModel,
    val surveyTaskPoint: SurveyTaskPoint?,
    val featureLoaded: MutableState<Boolean>,
    val latitudeState: MutableState<Double>,
    val longitudeState: MutableState<Double>,
    val taskRepository: SurveyTaskRepository?,
    val authToken: String,
    val geoDataIdState: MutableState<Long?>
) {
    suspend fun load() {
        val featureId = this.featureId
        if (featureId == null || this.featureLoaded.value) {
            return
        }
        val geoData: GeoFeature? = this.surveyViewModel.loadGeoData(featureId)
        if (geoData != null) {
            // GeoJSON point coordinates are [longitude, latitude]; malformed geometry is ignored.
            runCatching {
                // Both values are read before any state is written, so a bad latitude leaves all
                // states unchanged; loading continues either way.
                val coordinates =
                    org.json.JSONObject(geoData.geometryJson).getJSONArray("coordinates")
                val longitude = coordinates.getDouble(0)
                val latitude = coordinates.getDouble(1)
                this.latitudeState.value = latitude
                this.longitudeState.value = longitude
                this.markingViewModel.setLocation(latitude, longitude)
            }
            var logoTemplate: SurveyTaskTemplate? = null
            val templateId = this.templateId
            if (templateId != null) {
                val repository = this.taskRepository
                val template =
                    if (repository != null) repository.draftTemplate(templateId, this.authToken) else null
                // Kept only if the repository exists, returns a draft and its id equals the
                // feature's templateId; e.g. templateId 7 but feature template 5 gives null.
                logoTemplate = if (template != null && template.id == geoData.templateId) {
                    template
                } else {
                    null
                }
            }
            // Last argument is true only when no task point was given.
            this.markingViewModel.loadFeature(
                geoData,
                this.surveyTaskPoint?.template?.let { ComparatorUtils.convertTemplate(it) },
                if (logoTemplate != null) ComparatorUtils.convertTemplate(logoTemplate) else null,
                this.surveyTaskPoint == null
            )
            this.geoDataIdState.value = geoData.geoDataId
            this.featureLoaded.value = true
        }
    }
}
