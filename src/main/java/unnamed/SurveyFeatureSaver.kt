/*
 * Reloads a stored feature, writes the given fields and a geo data id resolved from its task name
 * and group id back through the repository, then hands the old and new ids to moveCount.
 */
package unnamed

import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.ui.map.SurveyViewModel

suspend fun saveFeature(
    model: SurveyViewModel,
    featureId: Long,
    groupId: Long?,
    name: String?,
    description: String?,
    type: String?,
    status: String?,
    color: String?,
    remark: String?,
    extra: String?
) {
    // An unknown id returns quietly, with nothing written.
    val old: GeoFeature = model.geoFeatureRepository.geoFeatureDao.getById(featureId) ?: return
    val newGeoDataId = model.resolveId(old.taskName, groupId)
    model.geoFeatureRepository.updateFeature(old.copy(
        geoDataId = newGeoDataId,
        name = name,
        description = description,
        type = type,
        status = status,
        color = color,
        remark = remark,
        extra = extra
    ), notify = true)
    model.moveCount(old.geoDataId, newGeoDataId)
}
