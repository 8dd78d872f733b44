/*
 * Room row for a mark template, keyed by a caller-supplied string id stored in the column
 * templateId.
 */
package com.caldatia.ls_map_android.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Field rows point at the templateId column, so renaming it breaks their foreign key.
 */
@Entity(tableName = "mark_templates")
data class MarkTemplateEntity(
    /** 模板配置的 JSON 字符串 */
    val configJson: String = "{}",

    @PrimaryKey @ColumnInfo(name = "templateId") val id: String,
    val name: String,
    val description: String,
    /** true = 系统内置 */
    val builtIn: Boolean,
    /** 是否常用 */
    val isCommon: Boolean = false,
    val createdAt: Long = System.currentTimeMillis()
)
