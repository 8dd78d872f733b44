/*
 * Moves a list of features into one target GeoData and keeps each GeoData's stored count in step.
 * Count changes are collected as deltas while features move, then written once per affected
 * GeoData after the loop.
 */
package unnamed

import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel

class GeoFeatureReassigner(
    private val model: CurrentDataViewModel,
    private val targetGeoDataId: Long,
    private val featureIds: List<Long>,
) {

    suspend fun reassign(): Int {
        // Fails before any feature is touched if the target does not exist.
        if (model.geoDataRepository.geoDataDao.getGeoDataById(targetGeoDataId) == null) {
            throw IllegalStateException("目标文件夹不存在")
        }

        // Net change of the feature count per GeoData
        val adjust = HashMap<Long, Int>()
        var count = 0

        for (featureId in featureIds) {
            val feature = model.geoFeatureRepository.geoFeatureDao.getById(featureId) ?: continue
            // Missing ids and features already in the target are skipped, so an id listed twice
            // moves only once.
            if (feature.geoDataId == targetGeoDataId) continue

            model.geoFeatureRepository.updateFeature(
                feature.copy(geoDataId = targetGeoDataId),
                true,
            )
            // Features the repository left in place are not counted.
            val stored = model.geoFeatureRepository.geoFeatureDao.getById(featureId)
            if (stored?.geoDataId != targetGeoDataId) continue
            // Example: moving two features from GeoData 5 to 9 leaves adjust as {5: -2, 9: +2}.
            adjust[feature.geoDataId] = (adjust[feature.geoDataId] ?: 0) - 1
            adjust[targetGeoDataId] = (adjust[targetGeoDataId] ?: 0) + 1
            count += 1
        }

        adjust.forEach { (geoDataId, delta) ->
            val geoData = model.geoDataRepository.geoDataDao.getGeoDataById(geoDataId) ?: return@forEach
            model.geoDataRepository.updateGeoDataVisibility(
                geoData.copy(count = (geoData.count + delta).coerceAtLeast(0)),
                true,
            )
        }

        // Only features confirmed as stored in the target are counted.
        return count
    }
}
