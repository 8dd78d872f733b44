package com.caldatia.ls_map_android.data.model

/**
 * 数据源
 */
data class GeoData(
    val id: Long = 0,
    val name: String,
    val type: GeoDataType,
    val count: Int = 0,
    val visible: Boolean = true,
    val parentId: Long? = null,
    val createdAt: Long = System.currentTimeMillis(),
    // 是否为项目基础底图
    val projectBaseLayer: Boolean = false,
    // 所属任务名称，可能为空
    val taskName: String = ""
)
