package com.caldatia.ls_map_android.data.model

/**
 * id defaults to 0 and createdAt to the clock reading at construction, so copies keep the original
 * time.
 */
data class Task(
    val id: Long = 0,
    val title: String,
    val status: TaskStatus,
    val priority: TaskPriority,
    val description: String = "",
    val createdAt: Long = System.currentTimeMillis()
)
