/*
 * Room row for one field of a mark template; deleting the parent template row also deletes its
 * field rows.
 */
package com.caldatia.ls_map_android.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.ForeignKey

/**
 * Room's foreign key requires templateId to match an existing mark_templates row when a field row
 * is inserted or updated.
 */
@Entity(
    tableName = "mark_template_fields",
    foreignKeys = [ForeignKey(entity = MarkTemplateEntity::class, parentColumns = ["templateId"], childColumns = ["templateId"], onDelete = ForeignKey.CASCADE)],
)
data class MarkTemplateFieldEntity(
    /** 字段配置的 JSON 字符串 */
    val configJson: String = "{}",

    @PrimaryKey @ColumnInfo(name = "fieldId") val id: String,
    @ColumnInfo(index = true) val templateId: String,
    val name: String,
    val type: String,                       // 字段类型
    val optionsJson: String = "[]",       // 选项列表 JSON
    val sensorType: String? = null,
    val sortOrder: Int = 0
)
