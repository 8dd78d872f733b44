/*
 * Resolves the GeoData record for geoDataId, converts the points to GeoJSON and inserts a
 * GeoFeature tied to that record with empty properties. It then writes the record back with its
 * count raised by one through updateGeoDataVisibility and returns the inserted id.
 */
package unnamed

import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.ui.map.SurveyViewModel

/**
 * 保存 GeoFeature 数据的 suspend 函数
 */
suspend fun saveGeoFeature(
    viewModel: SurveyViewModel,
    dataType: GeoDataType,
    points: List<LatLng>,
    name: String,
    address: String,
    category: String,
    remark: String,
    imagePaths: String,
    videoPaths: String,
    tags: String,
    geoDataId: Long?,
    createdAt: Long
): Long {
    val geoData = viewModel.findGeoData("", geoDataId)
    val geoJson = viewModel.toGeoJson(dataType, points)
    val id = viewModel.featureRepository.insertFeature(
        GeoFeature(
            name = name,
            geoDataId = geoData.id,
            dataType = dataType,
            geoJson = geoJson,
            remark = remark,
            address = address,
            category = category,
            imagePaths = imagePaths,
            videoPaths = videoPaths,
            tags = tags,
            createdAt = createdAt,
            properties = "",
        ),
        true
    )
    // The count is raised only after the insert returns, so if insertFeature throws, the record
    // stays unchanged.
    viewModel.geoDataRepository.updateGeoDataVisibility(geoData.copy(count = geoData.count + 1), true)
    return id
}
