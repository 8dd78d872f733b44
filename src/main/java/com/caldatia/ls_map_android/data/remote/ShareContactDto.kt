/*
 * Gson-mapped contact for sharing: phone and relationStatus may be null. Gson skips the
 * constructor here, so an absent presence can arrive as null instead of offline.
 */
package com.caldatia.ls_map_android.data.remote

import com.google.gson.annotations.SerializedName

data class ShareContactDto(
    @SerializedName("userId")
    val userId: Long,
    @SerializedName("username")
    val username: String,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("source")
    val source: String,
    @SerializedName("presence")
    val presence: String = "offline",
    @SerializedName("relationStatus")
    val relationStatus: String? = null
)
