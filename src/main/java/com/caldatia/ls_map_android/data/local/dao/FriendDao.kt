/*
 * Declares Room access to the friends table. Friends can be looked up by local id, uuid or the
 * friend's user id, and listed newest-first by created_at, either observed as a Flow or read once.
 */
package com.caldatia.ls_map_android.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.caldatia.ls_map_android.data.model.Friend
import kotlinx.coroutines.flow.Flow

@Dao
interface FriendDao {
    /**
     * REPLACE deletes a conflicting row before inserting, and returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFriend(friend: Friend): Long

    @Update
    suspend fun updateFriend(friend: Friend)

    @Delete
    suspend fun deleteFriend(friend: Friend)

    /**
     * Emits again after each change to the friends table.
     */
    @Query("SELECT * FROM friends ORDER BY created_at DESC")
    fun getAllFriends(): Flow<List<Friend>>

    @Query("SELECT * FROM friends ORDER BY created_at DESC")
    suspend fun getAllFriendsSync(): List<Friend>

    /**
     * Returns null if there is no friend with this id.
     */
    @Query("SELECT * FROM friends WHERE id = :friendId")
    suspend fun getFriendById(friendId: Long): Friend?

    @Query("SELECT * FROM friends WHERE friend_uuid = :friendUuid LIMIT 1")
    suspend fun getFriendByUuid(friendUuid: String): Friend?

    @Query("SELECT * FROM friends WHERE friend_user_id = :friendUserId LIMIT 1")
    suspend fun getFriendByUserId(friendUserId: Long): Friend?

    @Query("DELETE FROM friends")
    suspend fun deleteAllFriends()
}
