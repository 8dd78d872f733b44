/*
 * Carries one page of pulled changes, the server's latest sequence number and a flag saying more
 * pages exist.
 */
package com.caldatia.ls_map_android.data.remote

import com.google.gson.annotations.SerializedName

data class SyncPullResponse(
    @SerializedName("changes") val changes: List<SyncChangeItem> = emptyList(),
    @SerializedName("latest_sequence") val latestSequence: Long = 0L,
    @SerializedName("has_more") val hasMore: Boolean = false
)
