/*
 * Room entity for the users table, keyed by username, so a name maps to one row. The login flag is
 * stored in the column islogged, and createdAt defaults to construction time.
 */
package com.caldatia.ls_map_android.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "users")
data class User(
    @PrimaryKey val username: String,
    val password: String,
    @ColumnInfo(name = "islogged") val isLoggedIn: Boolean = false,
    val createdAt: Long = System.currentTimeMillis()
)
