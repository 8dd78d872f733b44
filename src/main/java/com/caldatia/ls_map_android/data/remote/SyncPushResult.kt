/*
 * Server reply to a push: accepted items, conflict items and the latest sequence number, each read
 * from its JSON key.
 */
package com.caldatia.ls_map_android.data.remote

import com.google.gson.annotations.SerializedName

data class SyncPushResult(
    @SerializedName("accepted") val accepted: List<SyncAcceptedItem> = emptyList(),
    @SerializedName("conflicts") val conflicts: List<SyncConflictItem> = emptyList(),
    @SerializedName("latest_sequence") val latestSequence: Long = 0L
)
