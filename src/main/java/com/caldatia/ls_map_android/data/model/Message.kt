package com.caldatia.ls_map_android.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 消息模型
 * 表示聊天中的一条消息
 */
@Entity(tableName = "messages")
data class Message(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    
    /** 关联的会话ID */
    @ColumnInfo(name = "conversation_id") val conversationId: Long,
    
    /** 发送者ID */
    val senderId: Long,
    
    /** 消息内容 */
    val content: String,
    
    /** 消息类型 */
    val messageType: MessageType = MessageType.TEXT,
    
    /** 是否是我发送的 */
    val isSentByMe: Boolean,
    
    /** 发送时间戳 */
    val timestamp: Long = System.currentTimeMillis(),

    /** Server message UUID. */
    val messageUuid: String? = null,

    /** Client message UUID. */
    @ColumnInfo(name = "client_uuid") val clientMessageUuid: String? = null,

    /** Sender user ID, when available. */
    val senderUserId: Long? = null,

    /** Conversation UUID, when available. */
    @ColumnInfo(name = "conversation_uuid") val conversationUuid: String? = null,

    /** Extra JSON payload of the message. */
    val extraJson: String? = null,

    /** Delivery state: sending, sent, failed. */
    val deliveryStatus: String = MessageDeliveryStatus.SENT,

    /** Read timestamp. */
    val readAt: Long? = null
)
