/*
 * Queues a single feature, or a folder with all its descendant folders and their features, as
 * changed through SyncChangeHelper, runs SyncManager.syncNow, and then reads the cloud UUID from
 * the sync metadata table. Both resolve functions call SyncChangeHelper.init before queuing
 * anything, queue folders before features, and look up the UUID only after a sync that returned no
 * error. A missing or blank UUID after a successful sync gives a failure, not an empty string.
 */
package unnamed

import android.content.Context

import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.model.GeoData
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature

/**
 * 将数据元素或文件夹（含子文件夹及其中的数据元素）加入同步并立即同步，
 * 随后返回其云端 UUID。
 */
object CloudUuidResolver {

    /** 父级链的长度，根节点为 0 */
    private fun depth(id: Long, byId: Map<Long, GeoData>): Int {
        // Walks parentId links through byId; a parent id that is not in the map ends the walk, so
        // a chain 5 -> 3 -> 1 (root) gives depth 2.
        var parentId = byId[id]?.parentId
        var depth = 0
        while (parentId != null) {
            depth++
            parentId = byId[parentId]?.parentId
        }
        return depth
    }

    /** 将 id 及其所有后代的 id 加入 result */
    private fun collectDescendants(result: ArrayList<Long>, childrenByParent: Map<Long?, List<GeoData>>, id: Long) {
        // The node is added before its children, so the list is in depth-first pre-order with
        // folderId first.
        result.add(id)
        for (child in childrenByParent[id] ?: emptyList()) {
            // Skips ids already collected, so an entry reached a second time is not added again.
            if (!result.contains(child.id)) {
                collectDescendants(result, childrenByParent, child.id)
            }
        }
    }

    /**
     * Concatenates points, then lines, then polygons; features of any other GeoDataType are not
     * returned.
     */
    suspend fun getAllFeatures(database: AppDatabase): List<GeoFeature> {
        val dao = database.geoFeatureDao()
        val points = dao.getByType(GeoDataType.POINT)
        val withLines = points + dao.getByType(GeoDataType.LINE)
        return withLines + dao.getByType(GeoDataType.POLYGON)
    }

    suspend fun resolveFeatureUuid(context: Context, featureId: Long): Result<String> {
        SyncChangeHelper.init(context.applicationContext)
        val database = AppDatabase.getDatabase(context.applicationContext)
        val feature = database.geoFeatureDao().getById(featureId)
            ?: return Result.failure(IllegalStateException("\u6570\u636e\u5143\u7d20\u4e0d\u5b58\u5728"))
        // A geoDataId of 0 or below means no folder; otherwise the owning folder is queued before
        // the feature so it reaches the sync first.
        if (feature.geoDataId > 0L) {
            val data = database.geoDataDao().getGeoDataById(feature.geoDataId)
            if (data != null) {
                SyncChangeHelper.syncFolder(data)
            }
        }
        SyncChangeHelper.syncFeature(feature)

        // Any sync error is returned unchanged and no UUID lookup is made.
        val syncResult = SyncManager.getInstance(context.applicationContext).syncNow()
        val error = syncResult.exceptionOrNull()
        if (error != null) {
            return Result.failure(error)
        }

        // Metadata is keyed by entity type "feature" plus the local id.
        val uuid = database.syncEntityMetaDao().findByLocalId("feature", featureId)?.uuid
        if (uuid != null && !uuid.isBlank()) {
            return Result.success(uuid)
        }
        return Result.failure(IllegalStateException("\u6570\u636e\u5143\u7d20\u5c1a\u672a\u540c\u6b65\u5230\u4e91\u7aef\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"))
    }

    suspend fun resolveFolderUuid(context: Context, folderId: Long): Result<String> {
        SyncChangeHelper.init(context.applicationContext)
        val database = AppDatabase.getDatabase(context.applicationContext)
        val metaDao = database.syncEntityMetaDao()
        val allData = database.geoDataDao().getAllGeoDataList()
        // An unknown folder id fails here, before anything is queued.
        if (!allData.any { it.id == folderId }) {
            return Result.failure(IllegalStateException("\u6587\u4ef6\u5939\u4e0d\u5b58\u5728"))
        }

        // Root entries have a null parentId and so group under the null key.
        val childrenByParent = allData.groupBy { it.parentId }
        val folderIds = ArrayList<Long>()
        collectDescendants(folderIds, childrenByParent, folderId)
        val byId = allData.associateBy { it.id }
        // 按层级顺序加入同步，父级先于子级
        for (id in folderIds.sortedBy { depth(it, byId) }) {
            val data = byId[id] ?: continue
            SyncChangeHelper.syncFolder(data)
        }

        val folderIdSet = folderIds.toSet()
        // Only features whose geoDataId is one of the collected folder ids are queued.
        val features = getAllFeatures(database).filter { it.geoDataId in folderIdSet }
        for (feature in features) {
            SyncChangeHelper.syncFeature(feature)
        }

        val syncResult = SyncManager.getInstance(context.applicationContext).syncNow()
        val error = syncResult.exceptionOrNull()
        if (error != null) {
            return Result.failure(error)
        }

        val uuid = metaDao.findByLocalId("folder", folderId)?.uuid
        if (uuid != null && !uuid.isBlank()) {
            return Result.success(uuid)
        }
        return Result.failure(IllegalStateException("\u6587\u4ef6\u5939\u5c1a\u672a\u540c\u6b65\u5230\u4e91\u7aef\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"))
    }
}
