/*
 * Deletes the given features and lowers each owning GeoData's count by the number removed from it,
 * never going below zero. It returns how many features were deleted.
 */
package unnamed

import com.caldatia.ls_map_android.data.model.GeoData
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel

/**
 * 用于将删除的要素数从对应的图层中减去
 */
class GeoDataCountSyncTask(
    private val viewModel: CurrentDataViewModel,
    private val featureIds: List<Long>,
) {
    suspend fun run(): Int {
        val geoDataRepository = viewModel.geoDataRepository
        val geoFeatureRepository = viewModel.geoFeatureRepository
        val changes = HashMap<Long, Int>()
        // Features are loaded before deletion to learn their geoDataId. Duplicate ids are
        // collapsed, and unknown ids simply yield no row.
        val affectedFeatures: List<GeoFeature> = geoFeatureRepository.dao.getByIds(featureIds.distinct())

        // For example, three features in GeoData 5 and one in GeoData 9 give {5: -3, 9: -1}.
        affectedFeatures.forEach { feature ->
            changes[feature.geoDataId] = (changes[feature.geoDataId] ?: 0) - 1
        }

        geoFeatureRepository.deleteByIds(affectedFeatures.map { feature -> feature.id }, true)
        changes.forEach { (geoDataId, delta) ->
            val current: GeoData? = geoDataRepository.dao.getGeoDataById(geoDataId)
            // GeoData rows that no longer exist are skipped.
            current?.let {
                // A count of 2 with a delta of -3 is clamped to 0.
                geoDataRepository.updateGeoDataVisibility(
                    it.copy(count = (it.count + delta).coerceAtLeast(0)),
                    true,
                )
            }
        }
        // Counts the features actually found, which can be fewer than featureIds.
        return affectedFeatures.size
    }
}
