/*
 * Suspend callback that forwards a project id, a geometry type and a list of points to the view
 * model's updateGeoPoints.
 */
package unnamed

import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.ui.map.SurveyViewModel
import org.osmdroid.util.GeoPoint as Point

class SketchLineCall(
    val sketchLine: SurveyViewModel,
    val pickImage: Int,
) : suspend (Long, GeoDataType, List<Point>) -> Unit {
    override suspend fun invoke(
        projectId: Long,
        lineGeoType: GeoDataType,
        pickImagePickedUris: List<Point>
    ) {
        // Whatever the pickImage value, the same updateGeoPoints call runs with the three
        // arguments unchanged. The point list is passed on as given, with no filtering or
        // reordering here.
        when (pickImage) {
            0 -> sketchLine.updateGeoPoints(
                projectId,
                lineGeoType,
                pickImagePickedUris
            )

            else -> sketchLine.updateGeoPoints(
                projectId,
                lineGeoType,
                pickImagePickedUris
            )
        }
    }
}
