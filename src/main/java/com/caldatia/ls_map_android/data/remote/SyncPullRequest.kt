package com.caldatia.ls_map_android.data.remote

import com.google.gson.annotations.SerializedName

// ── 同步协议 ──

data class SyncPullRequest(
    @SerializedName("cursor") val cursor: Long = 0L,
    @SerializedName("limit") val limit: Int = 200
)
