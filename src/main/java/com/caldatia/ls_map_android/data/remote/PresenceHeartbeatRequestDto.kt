package com.caldatia.ls_map_android.data.remote

/** Body of presence/heartbeat. */
data class PresenceHeartbeatRequestDto(
    val presence: String,
)
