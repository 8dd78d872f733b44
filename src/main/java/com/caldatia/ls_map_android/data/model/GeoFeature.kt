package com.caldatia.ls_map_android.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 地理要素。
 */
@Entity(tableName = "geo_features")
data class GeoFeature(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "geo_data_id") val geoDataId: Long,
    val name: String,
    val type: GeoDataType,
    val geometryJson: String,                   // 坐标 JSON
    val description: String = "",
    val iconBuiltIn: String? = null,            // 内置 icon 名称
    val iconUri: String? = null,                // 图标 URI
    val attachmentsJson: String = "[]",         // 附件列表 JSON
    val templateId: String? = null,
    val extraJson: String = "{}",
    val createdAt: Long = System.currentTimeMillis(),
    val taskName: String = ""
)
