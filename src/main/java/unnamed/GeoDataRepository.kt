/*
 * Wraps a GeoDataDao to insert, update, delete and count GeoData rows, handing each saved, changed
 * or deleted row to SyncChangeHelper.syncFolder. Project base folders are guarded: a delete batch
 * that contains one is dropped whole, an update to one changes only its visibility, and rows whose
 * parent is one are not updated at all. A sync failure after a local write is rethrown unless
 * ignoreWfsError is set, and the local write stays either way.
 */
package unnamed

import com.caldatia.ls_map_android.data.local.dao.GeoDataDao
import android.content.Context
import com.caldatia.ls_map_android.data.model.GeoData
import com.caldatia.ls_map_android.data.model.GeoDataType

class GeoDataRepository(val geoDataDao: GeoDataDao) {
    val dao: GeoDataDao get() = geoDataDao


    /** 包含项目基础文件夹时不删除；syncBeforeDelete 为 true 时删除前先逐条同步 */
    suspend fun deleteGeoDataList(ids: List<Long>, syncBeforeDelete: Boolean) {
        if (ids.isEmpty()) return
        for (id in ids) {
            // One base folder among the ids ends the call before any sync or delete, so the whole
            // batch is kept.
            if (geoDataDao.isProjectBaseFolder(id)) return
        }
        if (syncBeforeDelete) {
            for (id in ids) {
                // Sync runs before the delete because each row is read back by id; ids with no
                // stored row are skipped.
                geoDataDao.getGeoDataById(id)?.let { SyncChangeHelper.syncFolder(it, deleted = true) }
            }
        }
        geoDataDao.deleteGeoDataByIds(ids)
    }

    /** 添加 GeoData 并同步 */
    suspend fun saveGeoData(data: GeoData, ignoreWfsError: Boolean): Long {
        val id = geoDataDao.insertGeoData(data)
        // The insert has already happened when sync runs, so a rethrown failure still leaves the
        // row saved; the copy gives sync the generated id.
        runCatching { SyncChangeHelper.syncFolder(data.copy(id = id)) }.onFailure { if (!ignoreWfsError) throw it }
        return id
    }

    suspend fun updateGeoDataVisibility(data: GeoData, ignoreWfsError: Boolean) {
        // A base folder keeps its stored row and takes only the incoming visible flag, with no
        // sync.
        if (geoDataDao.isProjectBaseFolder(data.id)) {
            val current = geoDataDao.getGeoDataById(data.id) ?: return
            geoDataDao.updateGeoData(current.copy(visible = data.visible))
            return
        }
        val parentId = data.parentId
        // Data whose parent is a base folder is neither written nor synced.
        if (parentId != null && geoDataDao.isProjectBaseFolder(parentId)) {
            return
        }
        geoDataDao.updateGeoData(data)
        runCatching { SyncChangeHelper.syncFolder(data) }.onFailure { if (!ignoreWfsError) throw it }
    }

    /** Rename and other edits: a base folder keeps everything but its visibility. */
    suspend fun updateGeoData(data: GeoData, ignoreWfsError: Boolean) = updateGeoDataVisibility(data, ignoreWfsError)

    suspend fun incrementCount(id: Long, delta: Int) {
        // A zero delta skips the DAO call.
        if (delta == 0) return
        geoDataDao.incrementGeoDataCount(id, delta)
    }

    /** A new folder (of its parent's type, else POINT) saved and synced; the result is its id. */
    suspend fun createFolder(name: String, parentId: Long?): Long {
        // A missing parent row falls back to POINT, the same as a null parentId.
        val type = parentId?.let { geoDataDao.getGeoDataById(it)?.type } ?: GeoDataType.POINT
        // Sync errors are ignored here, so the new id is returned even when sync fails.
        return saveGeoData(GeoData(name = name, type = type, parentId = parentId), true)
    }

    suspend fun createFolder(context: Context, name: String, parentId: Long?): Long = createFolder(name, parentId)
}

/** The line screen's name for it. */
typealias GeoDataRepository2 = GeoDataRepository
