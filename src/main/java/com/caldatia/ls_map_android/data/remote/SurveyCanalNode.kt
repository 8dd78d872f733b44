package com.caldatia.ls_map_android.data.remote

/**
 * Recursive tree node under a canal; leaf nodes keep the empty default children list.
 */
data class SurveyCanalNode(
    val id: String,
    val name: String,
    val children: List<SurveyCanalNode> = emptyList()
)
