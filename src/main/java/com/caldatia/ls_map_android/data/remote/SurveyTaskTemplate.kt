/*
 * Template describing a survey task by name, optional icon, its fields and an optional column
 * count.
 */
package com.caldatia.ls_map_android.data.remote

data class SurveyTaskTemplate(
    val id: String,
    val name: String,
    val icon: String?,
    val fields: List<SurveyTaskTemplateField>,
    val columns: Int? = null
)
