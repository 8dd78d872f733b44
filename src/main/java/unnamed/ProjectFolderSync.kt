package unnamed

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
            0 -> {
                val animation = ownerName as LocalPoint
                val animator = host as SyncPoint
                // Only CancellationException is caught. On JVM it is the type coroutine
                // cancellation throws.
                try {
                    animator.state.velocity = animator.converter.toVector(database) as VectorValue
                    animator.targetValue.value = animation.targetValue
                    animator.running.value = true
                    val current = animator.state
                    // 结束时间以 Long.MIN_VALUE 表示尚未确定
                    val endState = SyncDashboard(
                        current.converter,
                        current.valueState.value,
                        copyList(current.velocity),
                        current.lastFrameTime,
                        Long.MIN_VALUE,
                        current.running,
                    )
                    val clamped = FlingResult()
                    val onFrame = PolygonSyncTask(0, animator, endState, clamped)
                    AnimationRunner.animate(endState, animation, projectId, onFrame)
                    // The result is 1 when clamped.value is true after animate returns, otherwise
                    // 2.
                    val endReason = if (!clamped.value) 2 else 1
                    SyncPoint.endAnimation(animator)
                    return SyncResult(endReason, endState)
                } catch (e: CancellationException) {
                    // The animator is also closed on cancellation, then the exception is rethrown
                    // so cancellation still propagates.
                    SyncPoint.endAnimation(animator)
                    throw e
                }
            }

            else -> {
                val db = database as AppDatabase
                // ① 项目基础文件夹映射 folderId -> (owner, projectId)。
                val folderMap = LinkedHashMap<Long, Pair<String, Long>>()
                (host as RoomDatabaseHandle).query("SELECT folderId,owner,projectId FROM project_base_folders").use { cursor ->
                    while (cursor.moveToNext()) {
                        // A repeated folderId overwrites the earlier row, so the last row read
                        // wins.
                        folderMap.put(cursor.getLong(0), Pair<String, Long>(cursor.getString(1), cursor.getLong(2)))
                    }
                }
                // ② 遍历全部 GeoData，只有属于当前 owner 与项目的文件夹下的数据可见。
                val list = db.geoDataDao().getAllGeoDataList()
                for (e in list) {
                    // Rows with no matching folder entry are skipped and keep their current
                    // visibility.
                    val folder = CollectionUtils2.findValue(e.id, folderMap) ?: continue
                    // Visible only when both the owner and the projectId match. A null ownerName
                    // matches only a null owner.
                    val inProject = folder.first == ownerName as String? && folder.second == projectId
                    // Only rows whose visibility changes are written back.
                    if (e.visible != inProject) {
                        db.geoDataDao().updateGeoData(e.copy(visible = inProject))
                    }
                }

                return Unit
            }
        }
    }
}
