package com.caldatia.ls_map_android.data.remote

/**
 * Body of auth/login; clientId is the device's ANDROID_ID and clientType "android".
 */
data class MemberLoginRequest(
    val username: String,
    val password: String,
    val clientId: String,
    val clientType: String
)
