package com.caldatia.ls_map_android.data.remote

/** 一条任务变更事件。 */
data class SurveyTaskEvent(
    val id: Long,
    val taskId: Long,
    val pointId: String?,
    val kind: String,
)
