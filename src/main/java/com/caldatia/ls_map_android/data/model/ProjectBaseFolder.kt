package com.caldatia.ls_map_android.data.model

data class ProjectBaseFolder(
    val folderId: Long,
    val owner: String,
    val projectId: Long,
    val version: String
)
