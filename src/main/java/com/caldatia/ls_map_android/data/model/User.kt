package com.caldatia.ls_map_android.data.model

/**
 * createdAt is read at construction; a new User starts with isLoggedIn false.
 */
data class User(
    val username: String,
    val password: String,
    val isLoggedIn: Boolean = false,
    val createdAt: Long = System.currentTimeMillis()
)
