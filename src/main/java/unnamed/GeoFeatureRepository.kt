/*
 * Wraps a GeoFeatureDao so that writes to geo features can also be passed to
 * SyncChangeHelper.syncFeature. Inserts sync after the DAO returns ids, and deletes read and sync
 * rows before removing them. Updates and deletes first ask the DAO about project base features or
 * folders, and return without writing if any match. Insert and update of one feature always sync
 * and set skipRecord when the flag is false; the other methods skip syncing when their flag is
 * false.
 */
package unnamed

import com.caldatia.ls_map_android.data.local.dao.GeoFeatureDao
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature
import kotlinx.coroutines.flow.Flow

class GeoFeatureRepository(
    val geoFeatureDao: GeoFeatureDao
) {
    val dao: GeoFeatureDao get() = geoFeatureDao

    suspend fun insertFeature(feature: GeoFeature, checkFeature: Boolean): Long {
        val featureId = geoFeatureDao.insert(feature)
        // The copy gives the sync the id that the DAO just assigned, not the id the caller passed
        // in.
        SyncChangeHelper.syncFeature(feature.copy(id = featureId), skipRecord = checkFeature.not())
        return featureId
    }

    suspend fun insertAll(features: List<GeoFeature>, checkFeatures: Boolean): List<Long> {
        if (features.isEmpty()) return emptyList()
        val ids = geoFeatureDao.insertAll(features)
        if (checkFeatures.not()) return ids
        // zip pairs each feature with the id at the same position and stops at the shorter list.
        features.zip(ids).forEach { (feature, featureId) ->
            SyncChangeHelper.syncFeature(feature.copy(id = featureId))
        }
        return ids
    }

    suspend fun insertAllChunked(
        features: List<GeoFeature>,
        chunkSize: Int,
        checkFeatures: Boolean
    ): List<Long> {
        if (features.isEmpty()) return emptyList()
        // For example, 250 features with chunkSize 100 are sent as chunks of 100, 100 and 50, and
        // their ids are joined in that order; chunked throws if chunkSize is not positive.
        return features.chunked(chunkSize).flatMap { insertAll(it, checkFeatures) }
    }

    fun observeByType(type: GeoDataType): Flow<List<GeoFeature>> = geoFeatureDao.observeByType(type)

    suspend fun updateFeature(feature: GeoFeature, checkFeature: Boolean) {
        // Features that belong to the project base, or to one of its folders, are left untouched
        if (geoFeatureDao.isProjectBaseFeature(feature.id)) return
        if (geoFeatureDao.containsProjectBaseFolder(listOf(feature.id))) return
        geoFeatureDao.update(feature)
        SyncChangeHelper.syncFeature(feature, skipRecord = checkFeature.not())
    }

    suspend fun updateAll(features: List<GeoFeature>, checkFeatures: Boolean) {
        // One base feature anywhere in the list cancels the whole update.
        if (features.any { geoFeatureDao.isProjectBaseFeature(it.id) }) return
        val geoDataIds = features.map { it.geoDataId }
        if (geoFeatureDao.containsProjectBaseFolder(features.map { it.id })) return
        geoFeatureDao.updateAll(features)
        if (checkFeatures.not()) return
        features.forEach { feature -> SyncChangeHelper.syncFeature(feature) }
    }

    suspend fun deleteById(id: Long, checkFeature: Boolean) {
        if (geoFeatureDao.isProjectBaseFeature(id)) return
        if (checkFeature) {
            // The row is read and synced while it still exists.
            geoFeatureDao.getById(id)?.let { SyncChangeHelper.syncFeature(it, deleted = true) }
        }
        geoFeatureDao.deleteById(id)
    }

    suspend fun deleteByIds(ids: List<Long>, checkFeatures: Boolean) {
        if (ids.isEmpty()) return
        ids.forEach {
            // This return exits deleteByIds itself, so one base id cancels the deletion of every
            // id.
            if (geoFeatureDao.isProjectBaseFeature(it)) return
        }
        if (checkFeatures) {
            geoFeatureDao.getByIds(ids).forEach { SyncChangeHelper.syncFeature(it, deleted = true) }
        }
        geoFeatureDao.deleteByIds(ids)
    }

    suspend fun deleteByGeoDataIds(geoDataIds: List<Long>, checkFeatures: Boolean) {
        if (geoDataIds.isEmpty()) return
        // Gathers the ids of all features under the given geo data ids and stops if any of them is
        // a project base folder.
        if (geoFeatureDao.containsProjectBaseFolder(geoDataIds.flatMap { geoFeatureDao.listByGeoDataId(it) }.map { it.id })) return
        if (checkFeatures) {
            geoDataIds.forEach { id ->
                geoFeatureDao.listByGeoDataId(id).forEach { SyncChangeHelper.syncFeature(it, deleted = true) }
            }
        }
        geoFeatureDao.deleteByGeoDataIds(geoDataIds)
    }

    /**
     * Called once when the map opens. This schema stores every feature as a POINT, LINE or POLYGON
     * row of geo_features and keeps no separate node rows, so there is nothing left to move.
     */
    suspend fun migrateLegacyNodeFeaturesIfNeeded() = Unit
}
