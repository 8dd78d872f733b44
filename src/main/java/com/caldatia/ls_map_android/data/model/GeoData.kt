package com.caldatia.ls_map_android.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 数据源
 */
@Entity(tableName = "geo_data")
data class GeoData(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val type: GeoDataType,
    val count: Int = 0,
    val visible: Boolean = true,
    @ColumnInfo(name = "parent_id") val parentId: Long? = null,
    @ColumnInfo(name = "created_at") val createdAt: Long = System.currentTimeMillis(),
    // 是否为项目基础底图
    @ColumnInfo(name = "is_project_base_folder") val projectBaseLayer: Boolean = false,
    // 所属任务名称，可能为空
    @ColumnInfo(name = "import_source_project") val taskName: String = ""
)
