package com.caldatia.ls_map_android.ui.map

import androidx.lifecycle.ViewModel
import com.caldatia.ls_map_android.data.model.GeoData
import com.caldatia.ls_map_android.data.model.GeoDataType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import org.osmdroid.util.GeoPoint

class SurveyViewModel(
    private val geoDataRepository: GeoDataRepository,
    private val geoFeatureRepository: GeoFeatureRepository
) : ViewModel() {


    suspend fun createGeoData(
        type: GeoDataType, geoPoints: List<GeoPoint>, parentName: String,
        taskName :String="", featureDate: String?=null, attribute: String? = null,
        photoPathJsonArray: String="[]", remark: String? = null, geoJson: String = "{}",
        updatedAt: Long = System.currentTimeMillis(), attachmentId: Long? = null,
    ) = withContext(Dispatchers.IO) {

        // New features always go into the default folder of parentName.
        val geoData = findOrCreateDefaultFolder(parentName)

        val feature = GeoFeature(
            parentName = parentName, geoDataId = geoData.id,
            taskName =taskName, featureDate = featureDate, remark = remark,
            photoPaths = photoPathJsonArray, type = type, geoJson = geoJson,
            attributeJson = attribute ?: "{}", createdAt = updatedAt, attachmentId = attachmentId
        )
        geoFeatureRepository.save(feature, geoPoints)
        geoFeatureRepository.checkAttachmentWhetherComplete(attachmentId)
    }

    suspend fun updateGeoData(
        // 核心 ID：数据库绝对不会变的唯一标识符
        id: Long,
        // 业务字段：修改后的结果
        type: GeoDataType,
        attribute: String,
    ) = withContext(Dispatchers.IO) {
        val current = geoFeatureRepository.getById(id)?.copy(
            type=type, attributeJson=attribute
        ) ?: throw NullPointerException()
        geoFeatureRepository.update(current) // 执行更新
    }

    suspend fun updateGeoPoints(id: Long, type: GeoDataType, points: List<GeoPoint>) = withContext(Dispatchers.IO) {
        val geoJson = geoFeatureRepository.getById(id)
            ?.let { it.copy(geoJson = toGeoJson(type, points)) }
            ?: throw NullPointerException()
        geoFeatureRepository.update(geoJson, points)
    }

    suspend fun removeGeoData(id: Long) = withContext(Dispatchers.IO) {
        val geoData = geoFeatureRepository.getById(id) ?: throw NullPointerException()
        geoFeatureRepository.checkAttachmentWhetherComplete(geoData.attachmentId)?.let{
            // When the result holds exactly one feature, the folder named by its parentName is
            // deleted before the feature itself.
            if (it.geoFeatures.size == 1)
                geoFeatureRepository.delFolder(it.parentName)
        }
        geoFeatureRepository.delete(geoData)
    }

    suspend fun loadGeoData(id: Long) = withContext(Dispatchers.IO) {
        geoFeatureRepository.getById(id) ?: throw NullPointerException()
    }

    suspend fun saveFeatures(
        id: Long, type: GeoDataType, features: List<MapDrawEngine.SavedMarkerData>,
        taskName: String? = null
    ) = System.currentTimeMillis().let { currentBatchTimestamp ->
        // 在循环外计算出同一批次点使用的统一批次号（以当前毫秒时间戳作为唯一标识）
        withContext(Dispatchers.IO) {
            val parentName = geoFeatureRepository.getById(id)?.parentName ?: throw NullPointerException()
            // When no matching POINT folder exists, the features are saved with geoDataId 0.
            val geoDataId = geoDataRepository.geoDataDao.findById(parentName,GeoDataType.POINT, id)?.id?: 0L
            val source = GeoSource.MORE_POINT

            features.forEach {
                geoFeatureRepository.save(
                    GeoFeature(
                        parentName = parentName, savedForId = id, geoDataId = geoDataId,
                        type = type, geoJson = toGeoJson(type, listOf(it.point)),
                        featureSource = source,
                        photoPaths = it.photoPaths,
                        attributeJson = it.attributeJson,
                        taskName = taskName, createdAt = currentBatchTimestamp // 所有同一图形的点公用此 createdAt
                    ), listOf(it.point)
                )
            }
            geoFeatureRepository.checkAttachmentWhetherComplete(id)?.let {
                val moreCount = it.moreFeatures.size
                // With no remaining extra features the attachment is deleted. Otherwise the folder
                // count is set to moreIds.size.
                if (moreCount == 0)
                    geoFeatureRepository.deleteAttachment(it.attachment)
                else
                    geoDataRepository.updateGeoDataVisibility(
                        it.geoData?.copy(count = it.attachment.moreIds.size) ?: return@withContext,
                        true
                    )
            }
        }
    }

    suspend fun moveCount(fromId : Long, toId : Long) {
        if (fromId == toId) return
        geoDataRepository.geoDataDao.getGeoDataById(fromId)?.let {
            // The count never drops below 0. A missing row on either side is skipped, and equal
            // ids change nothing.
            val nextCount = (it.count - 1).coerceAtLeast(0)
            geoDataRepository.updateGeoDataVisibility(it.copy(count = nextCount), true)
        }

        geoDataRepository.geoDataDao.getGeoDataById(toId)?.let {
            geoDataRepository.updateGeoDataVisibility(it.copy(count = it.count + 1), true)
        }
    }

    suspend fun resolveId(parentName: String, id: Long?) = findGeoData(parentName, id).id

    private suspend fun findGeoData(parentName: String, id: Long?): GeoData {
        // 1. 尝试根据传入的 ID 查找 GeoData 实体
        id?.let { geoDataRepository.geoDataDao.getGeoDataById(it) }?.let {
            // An id is only accepted when that record's taskName equals parentName. Otherwise the
            // default folder is used.
            if (it.taskName == parentName)
                return it
        }

        // 2. 若没有有效 ID，或者 ID 查不到数据，
        // 我们遍历几何点类型，寻找当前父节点下是否存在“默认文件夹”
        return findOrCreateDefaultFolder(parentName)
    }

    private suspend fun findOrCreateDefaultFolder(parentName: String): GeoData {
        // 尝试在所有几何类型集合中寻找当前节点下是否已经存在“默认文件夹”
        var geoData: GeoData? = null
        // Searched in the order POINT, LINE, POLYGON, and the first match wins.
        for (type in listOf(GeoDataType.POINT, GeoDataType.LINE, GeoDataType.POLYGON)) {
            geoData = geoDataRepository.geoDataDao.findByNameAndType("默认文件夹", type, parentName)
            if (geoData != null) break
        }

        // 3. 如果找到了默认文件夹，直接返回
        if (geoData != null) {
            return geoData
        }

        // 4. 如果彻底找不到，我们主动为它创建一份！
        val newFolder = GeoData(
            taskName = "默认文件夹",
            type = GeoDataType.POINT,
            parentName = parentName,
            count = 0
        )

        // 将新的文件夹写入数据库
        val newId = geoDataRepository.saveGeoData(newFolder, true)

        // 为了保证后续操作（如更新 count）能拿到含有 ID 的完整实体，再次查询并返回
        return geoDataRepository.geoDataDao.getGeoDataById(newId)!!
    }

    fun toGeoJson(
        type: GeoDataType, points: List<GeoPoint>
    ): String {
        // An empty list throws IllegalArgumentException, so every branch may use first and last.
        require(points.isNotEmpty())
        return when (type) {
            GeoDataType.POINT -> {
                // Only the first point is used. Any further points are ignored.
                val point = points.first()
                JSONObject()
                    .put("type", "Point")
                    .put("coordinates", JSONArray().put(point.longitude).put(point.latitude))
                    .toString()
            }

            GeoDataType.LINE -> {
                val coords = JSONArray()
                for (p in points) {
                    coords.put(JSONArray().put(p.longitude).put(p.latitude))
                }
                JSONObject()
                    .put("type", "LineString")
                    .put("coordinates", coords)
                    .toString()
            }

            GeoDataType.POLYGON -> {
                // 顶层 JSONArray 代表多边形的 "coordinates"
                val polygonCoords = JSONArray()  //面
                // 第一层 JSONArray 代表多边形的外边框 (Outer Ring)
                val ringCoords = JSONArray() //外环,第一个是外环,其他是内环
                for (p in points) {
                    ringCoords.put(JSONArray().put(p.longitude).put(p.latitude))
                }
                val last = points.last()
                val first = points.first()
                // 如果两个点不一样，说明用户没有闭环，我们需要手动将第一个点补到末尾
                if (last.latitude != first.latitude || last.longitude != first.longitude) {
                    ringCoords.put(JSONArray().put(first.longitude).put(first.latitude))
                }
                polygonCoords.put(ringCoords)
                JSONObject()
                    .put("type", "Polygon")
                    .put("coordinates", polygonCoords)
                    .toString()
            }
        }
    }
}
