/*
 * Reparents one stored folder: both ids must load, the target may not sit inside the source's own
 * subtree, and the name must be unique under the target before the new parent is saved.
 */
package unnamed

import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel

class GeoDataMoveTask(
    private val repository: CurrentDataViewModel,
    private val sourceId: Long,
    private val targetId: Long,
) {
    suspend fun run() {
        val source = repository.geoDataRepository.geoDataDao.getGeoDataById(sourceId) ?: error("文件夹不存在")
        val target = repository.geoDataRepository.geoDataDao.getGeoDataById(targetId) ?: error("目标文件夹不存在")
        val blockedIds = CurrentDataViewModel.collectSubtreeIds(repository.geoDataRepository.geoDataDao.getAllGeoDataList(), sourceId).toSet()
        if (targetId in blockedIds) error("不能移动到自身或其子文件夹下")
        // Already under the target, so nothing is written and the name check is skipped.
        if (source.parentId == targetId) return
        repository.checkFolderNameUnique(source.name, targetId, sourceId)
        repository.geoDataRepository.updateGeoDataVisibility(source.copy(parentId = targetId), true)
    }
}
