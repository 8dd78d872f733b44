/*
 * Writes survey features (points, lines and polygons) to the local database and keeps each
 * folder's feature count in step. Most operations switch to the IO dispatcher. They read existing
 * rows through geoFeatureRepository.geoFeatureDao, convert GeoPoint lists to GeoJSON geometry
 * strings with toGeoJson, and save through the two repositories. Inserts add one to the chosen
 * folder and deletes subtract one. Updates go through moveTo, which shifts a count from the old
 * folder to the new one only when they differ. An unknown feature id throws NullPointerException,
 * while a missing or mismatched folder id falls back to a default folder created on demand.
 */
package com.caldatia.ls_map_android.ui.map

import androidx.lifecycle.ViewModel
import com.caldatia.ls_map_android.data.model.EXTRA_JSON_KEY_ICON_COLOR_HEX
import com.caldatia.ls_map_android.data.model.EXTRA_JSON_KEY_POLYGON_FILL_TRANSPARENCY
import com.caldatia.ls_map_android.data.model.EXTRA_JSON_KEY_STROKE_WIDTH_DP
import com.caldatia.ls_map_android.data.model.GeoData
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import org.osmdroid.util.GeoPoint
import unnamed.GeoDataRepository
import unnamed.GeoFeatureRepository

class SurveyViewModel(
    val geoDataRepository: GeoDataRepository,
    val geoFeatureRepository: GeoFeatureRepository
) : ViewModel() {
    val featureRepository: GeoFeatureRepository get() = geoFeatureRepository


    /**
     * featureId is treated as a folder id. findGeoData keeps that folder only if it exists and its
     * taskName equals the parent name passed; otherwise the default folder is used. The result is
     * whatever insertFeature returns.
     */
    suspend fun createGeoData(
        type: GeoDataType, points: List<GeoPoint>, name: String,
        description :String="", iconType: String?=null, iconPath: String? = null,
        images: String="[]", templateId: String? = null, featureJson: String = "{}",
        createdTime: Long = System.currentTimeMillis(), featureId: Long? = null,
    ) = withContext(Dispatchers.IO) {

        // New features go into the chosen folder, else the default folder.
        val geoData = findGeoData("", featureId)

        val feature = GeoFeature(
            name = name, geoDataId = geoData.id,
            description = description, iconBuiltIn = iconType, iconUri = iconPath,
            attachmentsJson = images, type = type, geometryJson = toGeoJson(type, points),
            templateId = templateId, extraJson = featureJson, createdAt = createdTime
        )
        val id = geoFeatureRepository.insertFeature(feature, true)
        // The count is raised for the folder actually chosen, which may be the default folder
        // rather than the one asked for.
        geoDataRepository.incrementCount(geoData.id, 1)
        id
    }

    /** The polygon form's create: its style goes into extraJson under the FeatureStyleKt keys. */
    suspend fun createGeoData(
        type: GeoDataType, points: List<GeoPoint>, name: String, description: String,
        styleName: String?, uri: String?, color: String, width: Float, opacity: Int,
        createdTime: Long, folderId: Long?,
    ): Long = createGeoData(type, points, name, description, styleName, uri, "[]", null,
        styleJson("{}", color, width, opacity), createdTime, folderId)

    /**
     * featureId here is the destination folder handed to moveTo; null keeps the feature in its
     * current folder.
     */
    suspend fun updateGeoData(
        // 核心 ID：数据库绝对不会变的唯一标识符
        lineId: Long,
        // 业务字段：修改后的结果
        type: GeoDataType, featureId: Long?, name: String, description: String, iconType: String?,
        iconPath: String?, images: String, templateId: String?, featureJson: String, points: List<GeoPoint>,
    ) = withContext(Dispatchers.IO) {
        // The stored row is read first, so fields not listed, such as the folder and createdAt,
        // are kept. An unknown id throws before anything is written.
        val current = geoFeatureRepository.geoFeatureDao.getById(lineId)?.copy(
            type=type, name = name, description = description, iconBuiltIn = iconType, iconUri = iconPath,
            attachmentsJson = images, templateId = templateId, extraJson = featureJson, geometryJson = toGeoJson(type, points)
        ) ?: throw NullPointerException()
        moveTo(current, featureId) // 执行更新
    }

    /** The point form's update: everything but the geometry and type. */
    suspend fun updateGeoData(
        id: Long, folderId: Long?, name: String, description: String, iconType: String?,
        iconPath: String?, images: String, templateId: String?, featureJson: String,
    ) = withContext(Dispatchers.IO) {
        val current = geoFeatureRepository.geoFeatureDao.getById(id)?.copy(
            name = name, description = description, iconBuiltIn = iconType, iconUri = iconPath,
            attachmentsJson = images, templateId = templateId, extraJson = featureJson
        ) ?: throw NullPointerException()
        moveTo(current, folderId)
    }

    /** The polygon form's update of geometry and info. */
    suspend fun updateGeoData(
        id: Long, type: GeoDataType, folderId: Long?, name: String, description: String, styleName: String?,
        uri: String?, color: String, width: Float, opacity: Int, points: List<GeoPoint>,
    ) = withContext(Dispatchers.IO) {
        // styleJson merges into the stored extraJson, so keys other than the three style ones
        // survive the update.
        val current = geoFeatureRepository.geoFeatureDao.getById(id) ?: throw NullPointerException()
        moveTo(current.copy(type = type, name = name, description = description, iconBuiltIn = styleName, iconUri = uri,
            extraJson = styleJson(current.extraJson, color, width, opacity), geometryJson = toGeoJson(type, points)), folderId)
    }

    /** The polygon form's update of its info alone; the geometry stays. */
    suspend fun updateGeoDataInfo(
        id: Long, folderId: Long?, name: String, description: String, styleName: String?,
        uri: String?, color: String, width: Float, opacity: Int,
    ) = withContext(Dispatchers.IO) {
        val current = geoFeatureRepository.geoFeatureDao.getById(id) ?: throw NullPointerException()
        moveTo(current.copy(name = name, description = description, iconBuiltIn = styleName, iconUri = uri,
            extraJson = styleJson(current.extraJson, color, width, opacity)), folderId)
    }

    // Saves [feature], into folder [folderId] when one is given, and moves the folder counts with it.
    private suspend fun moveTo(feature: GeoFeature, folderId: Long?) {
        // A null folderId means the feature stays where it is. moveCount receives the old folder
        // because feature is still the unmodified copy here, so counts change only when target
        // differs.
        val target = folderId ?: feature.geoDataId
        geoFeatureRepository.updateFeature(feature.copy(geoDataId = target), true)
        moveCount(feature.geoDataId, target)
    }

    // [extraJson] with the style keys the marking form reads set to these values.
    private fun styleJson(extraJson: String, color: String, width: Float, opacity: Int): String =
        (runCatching { JSONObject(extraJson) }.getOrNull() ?: JSONObject())
            .put(EXTRA_JSON_KEY_ICON_COLOR_HEX, color)
            .put(EXTRA_JSON_KEY_STROKE_WIDTH_DP, width.toDouble())
            .put(EXTRA_JSON_KEY_POLYGON_FILL_TRANSPARENCY, opacity)
            .toString()

    suspend fun updateGeoPoints(id: Long, type: GeoDataType, points: List<GeoPoint>) = withContext(Dispatchers.IO) {
        val geoJson = geoFeatureRepository.geoFeatureDao.getById(id)
            ?.let { it.copy(geometryJson = toGeoJson(type, points)) }
            ?: throw NullPointerException()
        // Only the geometry changes, so no folder count is touched.
        geoFeatureRepository.updateFeature(geoJson, true)
    }

    suspend fun removeGeoData(id: Long) = withContext(Dispatchers.IO) {
        // The row is read before deletion to learn its folder; an unknown id throws before
        // anything is deleted.
        val geoData = geoFeatureRepository.geoFeatureDao.getById(id) ?: throw NullPointerException()
        geoFeatureRepository.deleteById(geoData.id, true)
        // The folder keeps one feature fewer; an emptied folder stays.
        geoDataRepository.incrementCount(geoData.geoDataId, -1)
    }

    suspend fun loadGeoData(id: Long) = withContext(Dispatchers.IO) {
        geoFeatureRepository.geoFeatureDao.getById(id) ?: throw NullPointerException()
    }

    /** The stored feature, or null when no row has this id. */
    suspend fun getGeoData(id: Long): GeoFeature? = withContext(Dispatchers.IO) {
        geoFeatureRepository.geoFeatureDao.getById(id)
    }

    /**
     * Each GeoPoint in features becomes a new feature of the given type, with the source feature's
     * name and folder; other elements are dropped. The shared createdAt is taken once, before
     * switching threads. Each insert adds one to the folder count, so N points raise it by N. A
     * null taskName is taken from the source.
     */
    suspend fun saveFeatures(
        id: Long, type: GeoDataType, features: List<*>,
        taskName: String? = null
    ) = System.currentTimeMillis().let { currentBatchTimestamp ->
        // 在循环外计算出同一批次点使用的统一批次号（以当前毫秒时间戳作为唯一标识）
        withContext(Dispatchers.IO) {
            val source = geoFeatureRepository.geoFeatureDao.getById(id) ?: throw NullPointerException()
            // The points join the folder of the feature they were taken from.
            val geoDataId = source.geoDataId

            features.filterIsInstance<GeoPoint>().forEach {
                geoFeatureRepository.insertFeature(
                    GeoFeature(
                        name = source.name, geoDataId = geoDataId,
                        type = type, geometryJson = toGeoJson(type, listOf(it)),
                        taskName = taskName ?: source.taskName, createdAt = currentBatchTimestamp // 所有同一图形的点公用此 createdAt
                    ), true
                )
                geoDataRepository.incrementCount(geoDataId, 1)
            }
        }
    }

    suspend fun moveCount(fromId : Long, toId : Long) {
        // The same folder means nothing moved. Otherwise the old folder loses one, never going
        // below zero, and the new one gains one. A folder id with no row is skipped.
        if (fromId == toId) return
        geoDataRepository.geoDataDao.getGeoDataById(fromId)?.let {
            val nextCount = (it.count - 1).coerceAtLeast(0)
            geoDataRepository.updateGeoDataVisibility(it.copy(count = nextCount), true)
        }

        geoDataRepository.geoDataDao.getGeoDataById(toId)?.let {
            geoDataRepository.updateGeoDataVisibility(it.copy(count = it.count + 1), true)
        }
    }

    /**
     * Uses the same fallback as findGeoData and returns only the chosen folder's id.
     */
    suspend fun resolveId(parentName: String, id: Long?) = findGeoData(parentName, id).id

    /** Renaming folder [id] to [name] must not repeat a sibling's name under [parentId]. */
    suspend fun checkFolderName(name: String, parentId: Long?, id: Long?) {
        // Finding the folder itself (same id) is allowed, so keeping its current name passes. With
        // a null id, any match is a conflict and throws IllegalStateException.
        val other = geoDataRepository.geoDataDao.findByNameAndParentId(name, parentId, "")
        if (other != null && other.id != id) throw IllegalStateException("同级已有同名文件夹")
    }

    suspend fun findGeoData(parentName: String, id: Long?): GeoData {
        // 1. 尝试根据传入的 ID 查找 GeoData 实体
        id?.let { geoDataRepository.geoDataDao.getGeoDataById(it) }?.let {
            // A folder found by id is used only when its taskName equals parentName; otherwise it
            // falls through to that parent's default folder.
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
        // Types are tried in this order and the first match wins, so a POINT default folder is
        // preferred over a LINE or POLYGON one. When none is found, a new POINT-type folder with
        // count 0 is saved and read back by its id.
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
            name = "默认文件夹",
            type = GeoDataType.POINT,
            taskName = parentName,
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
        // An empty list throws IllegalArgumentException, since every branch reads the first point.
        require(points.isNotEmpty())
        return when (type) {
            // GeoJSON positions are [longitude, latitude]. POINT uses only the first point and
            // ignores the rest.
            GeoDataType.POINT -> {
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
                // Example: points A, B, C give the ring A, B, C, A, while A, B, C, A is already
                // closed and stays four positions. Closure is tested by exact coordinate equality.
                // Only one outer ring is ever written.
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

    /**
     * Anything that is not a GeoPoint is dropped before converting, so a list with no GeoPoints
     * fails toGeoJson's require.
     */
    companion object {
        /** The GeoJSON geometry of [points] (GeoPoints) for [type]. */
        @JvmStatic fun buildGeometry(model: SurveyViewModel, type: GeoDataType, points: List<*>): String =
            model.toGeoJson(type, points.filterIsInstance<GeoPoint>())
    }
}
