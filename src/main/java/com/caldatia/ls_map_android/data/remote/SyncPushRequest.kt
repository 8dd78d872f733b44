/*
 * Push body: an optional device id plus the list of entity changes to upload.
 */
package com.caldatia.ls_map_android.data.remote

import com.google.gson.annotations.SerializedName

data class SyncPushRequest(
    @SerializedName("device_id") val deviceId: String? = null,
    @SerializedName("changes") val changes: List<SyncEntityPayload> = emptyList()
)
