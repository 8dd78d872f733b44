/*
 * Three task priority levels, each with a Chinese display label.
 */
package com.caldatia.ls_map_android.data.model

enum class TaskPriority(val displayName: String) {
    LOW("低优先级"),
    MEDIUM("中优先级"),
    HIGH("高优先级")
}
