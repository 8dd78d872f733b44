/*
 * On the IO dispatcher, loads the stored features for the given ids and sets the map-visible flag
 * inside each one's extraJson. It then writes all of them back in a single updateAll call. Ids
 * with no stored row are simply absent from the result, and an empty result skips the write
 * entirely.
 */
package unnamed

import com.caldatia.ls_map_android.data.model.withFeatureMapVisible
import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VisibleFeatureUpdater(
    val viewModel: CurrentDataViewModel,
    val featureIds: ArrayList<Long>,
    val visible: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            val repository = viewModel.geoFeatureRepository
            val existingFeatures = repository.geoFeatureDao.getByIds(featureIds.toList())
            if (existingFeatures.isEmpty()) {
                return@withContext
            }

            val updatedFeatures =
                existingFeatures.map { feature ->
                    feature.copy(extraJson = withFeatureMapVisible(feature.extraJson, visible))
                }
            repository.updateAll(updatedFeatures, true)
        }
    }
}
