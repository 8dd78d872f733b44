package com.caldatia.ls_map_android.data.remote

/** 一条答复。 */
data class SurveyTaskReply(
    val id: Long,
    val authorId: Long,
    val createdAt: String,
    val fields: List<SurveyTaskReplyField>,
    val media: List<SurveyTaskMedia>,
    val templateId: String? = null,
    val template: SurveyTaskTemplate? = null,
    val authorName: String? = null,
)
