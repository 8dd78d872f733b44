/*
 * Declares Room access to stored users. The logged-in user is the row with islogged = 1, read as a
 * Flow or a snapshot, and logoutAllUsers clears that flag on every row.
 */
package com.caldatia.ls_map_android.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.caldatia.ls_map_android.data.model.User
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {
    /**
     * REPLACE removes a clashing row before inserting the given user.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(user: User)

    /**
     * Emits null while no row is flagged, and emits again after each change to users.
     */
    @Query("SELECT * FROM users WHERE islogged = 1 LIMIT 1")
    fun getLoggedInUser(): Flow<User?>

    /**
     * If several rows were flagged, LIMIT 1 returns one of them.
     */
    @Query("SELECT * FROM users WHERE islogged = 1 LIMIT 1")
    suspend fun getLoggedInUserSnapshot(): User?

    @Query("UPDATE users SET islogged = 0")
    suspend fun logoutAllUsers()

    /**
     * Returns null when no user has the name.
     */
    @Query("SELECT * FROM users WHERE username = :username LIMIT 1")
    suspend fun getUserByUsername(username: String): User?

    @Update
    suspend fun updateUser(user: User)

    /**
     * Deletes by the entity's primary key.
     */
    @Delete
    suspend fun deleteUser(user: User)
}
