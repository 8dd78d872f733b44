package com.caldatia.ls_map_android.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 会话（聊天列表项）。
 */
@Entity(tableName = "conversations")
data class Conversation(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "friend_id") val friendId: Long,
    val friendName: String,
    val lastMessage: String,
    @ColumnInfo(name = "last_message_timestamp") val lastMessageTime: Long,
    val unreadCount: Int = 0,
    @ColumnInfo(name = "conversation_uuid") val conversationUuid: String? = null,
    @ColumnInfo(name = "peer_user_id") val peerUserId: Long? = null,
    val peerFriendUuid: String? = null,
    val friendUuid: String? = null
)
