/*
 * Exposes the view model's geo-data update as a suspend call, forwarding id, type and project id
 * unchanged.
 */
package unnamed

import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.ui.map.SurveyViewModel

class SketchSaveCall(
    private val model: SurveyViewModel
) {
    suspend operator fun invoke(id: Long, type: GeoDataType, projectId: String) {
        model.updateGeoData(id, type, projectId)
    }
}
