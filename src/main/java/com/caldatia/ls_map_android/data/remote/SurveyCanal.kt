package com.caldatia.ls_map_android.data.remote

/**
 * A named canal with a numeric id and its top-level node trees.
 */
data class SurveyCanal(
    val id: Long,
    val name: String,
    val nodes: List<SurveyCanalNode> = emptyList()
)
