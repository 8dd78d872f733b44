package com.caldatia.ls_map_android.data.remote

/** A device a friend shares. */
data class FriendDeviceDto(
    val deviceId: String,
    val deviceName: String?,
    val shareEnabled: Boolean,
)
