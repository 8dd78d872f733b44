/*
 * Declares Room access to chat messages. Messages are read per conversation in ascending timestamp
 * order, per conversation uuid, or across every conversation tied to a friend. Single lookups go
 * by local id or client_uuid.
 */
package com.caldatia.ls_map_android.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.caldatia.ls_map_android.data.model.Message
import kotlinx.coroutines.flow.Flow

@Dao
interface MessageDao {
    /**
     * REPLACE deletes a clashing row before inserting. The returned value is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessage(message: Message): Long

    @Update
    suspend fun updateMessage(message: Message)

    @Delete
    suspend fun deleteMessage(message: Message)

    /**
     * Oldest first, and re-emitted after any write to the messages table.
     */
    @Query("SELECT * FROM messages WHERE conversation_id = :conversationId ORDER BY timestamp ASC")
    fun getMessagesByConversation(conversationId: Long): Flow<List<Message>>

    @Query("SELECT * FROM messages WHERE conversation_id = :conversationId ORDER BY timestamp ASC")
    suspend fun getMessagesByConversationSync(conversationId: Long): List<Message>

    /**
     * Collects messages from every conversation linked to the friend by friend_id or to the peer
     * by peer_user_id. Matches on either column count, so both kinds of link are merged into one
     * oldest-first list.
     */
    @Query(
        """
        SELECT * FROM messages
        WHERE conversation_id IN (
            SELECT id FROM conversations
            WHERE friend_id = :friendId
               OR peer_user_id = :peerUserId
        )
        ORDER BY timestamp ASC
        """,
    )
    /**
     * A Flow over this query re-emits when either messages or conversations changes, since both
     * tables are read.
     */
    fun getMessagesForFriend(friendId: Long, peerUserId: Long): Flow<List<Message>>

    /**
     * Returns null for an unknown id.
     */
    @Query("SELECT * FROM messages WHERE id = :id")
    suspend fun getMessageById(id: Long): Message?

    @Query("SELECT * FROM messages WHERE conversation_uuid = :conversationUuid ORDER BY timestamp ASC")
    suspend fun getMessagesByConversationUuid(conversationUuid: String): List<Message>

    /**
     * If several rows share the value, only one of them is returned, with no defined order.
     */
    @Query("SELECT * FROM messages WHERE client_uuid = :clientUuid LIMIT 1")
    suspend fun getMessageByClientUuid(clientUuid: String): Message?

    @Query("DELETE FROM messages WHERE conversation_id = :conversationId")
    suspend fun deleteMessagesByConversation(conversationId: Long)

    /**
     * Removes every message from every conversation.
     */
    @Query("DELETE FROM messages")
    suspend fun deleteAllMessages()
}
