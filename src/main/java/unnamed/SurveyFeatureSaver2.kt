/*
 * Rewrites a stored survey feature with the edited text fields, a GeoJSON built from the type and
 * tags, and a GeoData id resolved from the feature's task name and parentId. It then saves with
 * remote sync and shifts counts between the old and new GeoData.
 */
package unnamed

import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.ui.map.SurveyViewModel

class SurveyFeatureSaver2(
    private val featureId: Long,
    private val type: GeoDataType,
    private val viewModel: SurveyViewModel,
    private val parentId: Long?,
    private val name: String,
    private val description: String,
    private val note: String,
    private val address: String,
    private val source: String,
    private val code: String,
    private val extra: String,
    private val tags: List<String>,
) {

    suspend fun save() {
        // Nothing is saved if the feature no longer exists.
        val feature = viewModel.geoFeatureRepository.geoFeatureDao.getById(featureId) ?: return
        val geoJson = viewModel.toGeoJson(type, tags)
        val taskName = feature.taskName
        val geoDataId = viewModel.resolveId(taskName, parentId)

        viewModel.geoFeatureRepository.updateFeature(
            feature.copy(
                geoDataId = geoDataId,
                name = name,
                type = type,
                geoJson = geoJson,
                description = description,
                note = note,
                address = address,
                source = source,
                code = code,
                extra = extra,
            ),
            syncToRemote = true,
        )

        // The old id comes from the feature read before the update, and this runs even when both
        // ids are the same.
        viewModel.moveCount(feature.geoDataId, geoDataId)
    }
}
