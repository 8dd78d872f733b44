/*
 * Forwards an id and a point list to the survey view model. caseIndex 0 updates the geo points as
 * a LINE; any other index saves the list as POLYGON features.
 */
package unnamed

import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.ui.map.SurveyViewModel

class SurveyLoadSuspend(
    val viewModel: SurveyViewModel,
    val caseIndex: Int,
) : suspend (Long, List<Any?>) -> Unit {
    override suspend fun invoke(id: Long, points: List<Any?>) {
        when (caseIndex) {
            0 -> viewModel.updateGeoPoints(id, GeoDataType.LINE, points as List<org.osmdroid.util.GeoPoint>)
            else -> viewModel.saveFeatures(id, GeoDataType.POLYGON, points)
        }
    }
}
