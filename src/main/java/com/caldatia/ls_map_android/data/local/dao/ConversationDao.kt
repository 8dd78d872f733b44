/*
 * Declares Room queries over the conversations table. Conversations are keyed by a local id and
 * also looked up by uuid, friend or peer user. Lists come newest-first by last_message_timestamp,
 * either as a Flow that re-emits after writes to the table or as a one-off snapshot.
 */
package com.caldatia.ls_map_android.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.caldatia.ls_map_android.data.model.Conversation
import kotlinx.coroutines.flow.Flow

@Dao
interface ConversationDao {
    /**
     * With REPLACE, a row that clashes on a unique key is deleted and the new one inserted. The
     * returned value is the row id of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConversation(conversation: Conversation): Long

    @Update
    suspend fun updateConversation(conversation: Conversation)

    @Delete
    suspend fun deleteConversation(conversation: Conversation)

    /**
     * Room re-runs this query and emits a new list whenever the conversations table changes.
     */
    @Query("SELECT * FROM conversations ORDER BY last_message_timestamp DESC")
    fun getAllConversations(): Flow<List<Conversation>>

    /**
     * A single read for callers that need a result once rather than a stream.
     */
    @Query("SELECT * FROM conversations ORDER BY last_message_timestamp DESC")
    suspend fun getAllConversationsSync(): List<Conversation>

    /**
     * Returns null when no row has the id.
     */
    @Query("SELECT * FROM conversations WHERE id = :id")
    suspend fun getConversationById(id: Long): Conversation?

    @Query("SELECT * FROM conversations WHERE conversation_uuid = :conversationUuid LIMIT 1")
    suspend fun getConversationByUuid(conversationUuid: String): Conversation?

    @Query("SELECT * FROM conversations WHERE friend_id = :friendId LIMIT 1")
    suspend fun getConversationByFriendId(friendId: Long): Conversation?

    @Query("SELECT * FROM conversations WHERE peer_user_id = :peerUserId LIMIT 1")
    suspend fun getConversationByPeerUserId(peerUserId: Long): Conversation?

    @Query("SELECT * FROM conversations WHERE peer_user_id = :peerUserId ORDER BY last_message_timestamp DESC")
    suspend fun getConversationsByPeerUserId(peerUserId: Long): List<Conversation>

    /**
     * Removes every conversation row and leaves the table empty.
     */
    @Query("DELETE FROM conversations")
    suspend fun deleteAllConversations()
}
