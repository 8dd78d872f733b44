/*
 * Gson envelope for API replies: a business code, a message read from either msg or message, and
 * typed data.
 */
package com.caldatia.ls_map_android.data.remote

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
    @SerializedName("code") val code: Int,
    @SerializedName(value = "msg", alternate = ["message"]) val message: String,
    @SerializedName("data") val data: T
)
