package com.caldatia.ls_map_android.data.remote

/** A user found by friends/search. */
data class FriendSearchItemDto(
    val userId: Long,
    val username: String?,
    val nickname: String?,
    val avatarUrl: String?,
    val relationStatus: String?,
)
