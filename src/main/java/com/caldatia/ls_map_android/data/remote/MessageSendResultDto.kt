package com.caldatia.ls_map_android.data.remote

/** Reply of messages/send and shares/send. */
data class MessageSendResultDto(
    val messageUuid: String,
    val conversationUuid: String?,
    val clientMessageUuid: String?,
    val createdAt: Long?,
)
