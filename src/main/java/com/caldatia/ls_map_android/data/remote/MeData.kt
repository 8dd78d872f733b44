package com.caldatia.ls_map_android.data.remote

/**
 * Profile returned by auth/me.
 */
data class MeData(
    val username: String?,
    val mobile: String?,
    val nickname: String?,
    val deptName: String?,
    val mustChangePassword: Boolean
)
