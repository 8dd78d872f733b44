package com.caldatia.ls_map_android.data.remote

/** 一条调查任务。 */
data class SurveyTask(
    val id: Long,
    val title: String,
    val instructions: String,
    val status: String,
    val senderId: Long,
    val senderName: String,
    val assigneeId: Long,
    val assigneeName: String,
    val pointCount: Int,
    val answeredCount: Int,
    val unreadCount: Int,
    val points: List<SurveyTaskPoint>? = null,
    val latestReplyId: Long? = null,
)
