/*
 * One field of a survey task template, giving its type as a string, its allowed options, whether
 * it is required, and an optional default value.
 */
package com.caldatia.ls_map_android.data.remote

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The default value and config stay untyped Gson trees, so callers must read them according to the
 * field's type.
 */
data class SurveyTaskTemplateField(
    val id: String,
    val label: String,
    val type: String,
    val options: List<String>,
    val required: Boolean,
    val default: JsonElement? = null,
    val sensorType: String? = null,
    val config: JsonObject? = null,
)
