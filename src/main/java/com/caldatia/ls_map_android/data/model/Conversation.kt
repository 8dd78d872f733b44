package com.caldatia.ls_map_android.data.model

/**
 * 会话（聊天列表项）。
 */
data class Conversation(
    val id: Long = 0,
    val friendId: Long,
    val friendName: String,
    val lastMessage: String,
    val lastMessageTime: Long,
    val unreadCount: Int = 0,
    val conversationUuid: String? = null,
    val peerUserId: Long? = null,
    val peerFriendUuid: String? = null,
    val friendUuid: String? = null
)
