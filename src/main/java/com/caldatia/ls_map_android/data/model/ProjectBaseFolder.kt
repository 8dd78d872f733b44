/*
 * Room row tying a folder, keyed by its ID, to an owner, project and version.
 */
package com.caldatia.ls_map_android.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "project_base_folders")
data class ProjectBaseFolder(
    @PrimaryKey val folderId: Long,
    val owner: String,
    val projectId: Long,
    val version: String
)
