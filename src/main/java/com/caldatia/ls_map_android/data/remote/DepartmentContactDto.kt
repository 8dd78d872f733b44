/*
 * Gson-mapped department member contact, carrying presence, friendship flag and relation status
 * alongside identity and avatar fields.
 */
package com.caldatia.ls_map_android.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so there is no no-arg constructor; Gson then skips these
 * Kotlin defaults, and absent fields stay null or false.
 */
data class DepartmentContactDto(
    @SerializedName("userId") val userId: Long,
    @SerializedName("username") val username: String,
    @SerializedName("nickname") val nickname: String,
    @SerializedName("avatarUrl") val avatarUrl: String? = null,
    @SerializedName("presence") val presence: String = "offline",
    @SerializedName("isFriend") val isFriend: Boolean = false,
    @SerializedName("relationStatus") val relationStatus: String? = null
)
