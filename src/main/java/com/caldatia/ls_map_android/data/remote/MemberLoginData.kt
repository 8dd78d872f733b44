package com.caldatia.ls_map_android.data.remote

/**
 * Tokens issued by auth/login and auth/refresh; expiresTime is epoch milliseconds, 0 or less
 * meaning the token never expires.
 */
data class MemberLoginData(
    val userId: Long,
    val accessToken: String,
    val refreshToken: String,
    val expiresTime: Long
)
