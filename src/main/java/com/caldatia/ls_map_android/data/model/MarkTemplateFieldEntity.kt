package com.caldatia.ls_map_android.data.model

/**
 * Defaults are an empty JSON object for config, an empty JSON array for options, and sortOrder 0.
 */
data class MarkTemplateFieldEntity(
    /** 字段配置的 JSON 字符串 */
    val configJson: String = "{}",

    val id: String,
    val templateId: String,
    val name: String,
    val type: String,                       // 字段类型
    val optionsJson: String = "[]",       // 选项列表 JSON
    val sensorType: String? = null,
    val sortOrder: Int = 0
)
