/*
 * Rebuilds the visible flag of every geo data record from project folder ownership. It reads the
 * folder table directly through the SQLite host and writes changes through the Room DAO. The when
 * has only an else branch, so every kind value runs this sync and returns Unit.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase
import com.caldatia.ls_map_android.data.local.AppDatabase
import java.util.concurrent.CancellationException

/**
 * kind 0：运行一次动画，记录是否触达边界，并在结束或取消时收尾；
 * kind 1：按项目文件夹归属同步所有图形数据的可见性。
 */
class ProjectFolderSync(
    val host: Any?,
    val database: Any?,
    val ownerName: Any?,
    val projectId: Long,
    val kind: Int,
) : suspend () -> Any {

    override suspend fun invoke(): Any {
        when (kind) {
            // library copy cut: kind 0, compose Animatable's animation run (LocalPoint/SyncPoint)
            else -> {
                val db = database as AppDatabase
                // ① 项目基础文件夹映射 folderId -> (owner, projectId)。
                val folderMap = LinkedHashMap<Long, Pair<String, Long>>()
                (host as SupportSQLiteDatabase).query("SELECT folderId,owner,projectId FROM project_base_folders").use { cursor ->
                    while (cursor.moveToNext()) {
                        // A repeated folderId overwrites the earlier row, so the last row read
                        // wins.
                        folderMap.put(cursor.getLong(0), Pair<String, Long>(cursor.getString(1), cursor.getLong(2)))
                    }
                }
                // ② 遍历全部 GeoData，只有属于当前 owner 与项目的文件夹下的数据可见。
                val list = db.geoDataDao().getAllGeoDataList()
                for (e in list) {
                    // Records with no map entry are skipped and keep their flag. For a folder with
                    // owner a and project 5, with ownerName a and projectId 5, inProject is true.
                    val folder = folderMap[e.id] ?: continue
                    val inProject = folder.first == ownerName as String? && folder.second == projectId
                    // Only records whose flag changes are written, so a rerun with nothing changed
                    // performs no updates.
                    if (e.visible != inProject) {
                        db.geoDataDao().updateGeoData(e.copy(visible = inProject))
                    }
                }

                return Unit
            }
        }
    }
}
