package com.caldatia.ls_map_android.data.remote

/** Body of friends/search. */
data class FriendSearchRequest(
    val keyword: String,
)
