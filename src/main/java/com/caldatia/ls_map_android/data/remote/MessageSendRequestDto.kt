package com.caldatia.ls_map_android.data.remote

/** Body of messages/send. */
data class MessageSendRequestDto(
    val conversationUuid: String?,
    val peerUserId: Long?,
    val content: String,
    val messageType: String,
    val clientMessageUuid: String,
)
