package com.caldatia.ls_map_android.data.remote

/** Body of friends/request. */
data class FriendRequestCreateDto(
    val friendUserId: Long,
)
