/*
 * Three task progress states, each with a Chinese display label.
 */
package com.caldatia.ls_map_android.data.model

enum class TaskStatus(val displayName: String) {
    PENDING("待开始"),
    IN_PROGRESS("进行中"),
    COMPLETED("已完成")
}
