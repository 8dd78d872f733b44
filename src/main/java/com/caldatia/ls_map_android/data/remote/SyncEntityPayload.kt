/*
 * Describes one entity change sent in a push: type, uuid and revision identify it, deleted marks a
 * removal, and data carries its fields.
 */
package com.caldatia.ls_map_android.data.remote

import com.google.gson.annotations.SerializedName

data class SyncEntityPayload(
    @SerializedName("entity_type") val entityType: String,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("revision") val revision: Int,
    @SerializedName("deleted") val deleted: Boolean = false,
    @SerializedName("data") val data: Map<String, Any?> = emptyMap()
)
