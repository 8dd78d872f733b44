package com.caldatia.ls_map_android.data.remote

/** A friend relation as the friends endpoints return it. */
data class FriendActionDto(
    val friendUuid: String,
    val friendUserId: Long?,
    val nickname: String?,
    val status: String?,
    val presence: String?,
    val avatarUrl: String?,
)
