/*
 * Room entity for the tasks table. An id of 0 lets Room generate the key, and createdAt defaults
 * to the construction time in milliseconds.
 */
package com.caldatia.ls_map_android.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tasks")
data class Task(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val title: String,
    val status: TaskStatus,
    val priority: TaskPriority,
    val description: String = "",
    val createdAt: Long = System.currentTimeMillis()
)
