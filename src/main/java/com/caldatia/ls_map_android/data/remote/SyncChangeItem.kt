/*
 * Gson model of one sync change entry, holding its sequence number, target entity, operation
 * string, revision, deleted flag and the entity data as an untyped map.
 */
package com.caldatia.ls_map_android.data.remote

import com.google.gson.annotations.SerializedName

/**
 * The sequence is a Long while the revision is an Int, and the data defaults to an empty map when
 * built in Kotlin.
 */
data class SyncChangeItem(
    @SerializedName("sequence")
    val sequence: Long,
    @SerializedName("entity_type")
    val entityType: String,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("operation")
    val operation: String,
    @SerializedName("revision")
    val revision: Int,
    @SerializedName("deleted")
    val deleted: Boolean,
    @SerializedName("data")
    val data: Map<String, Any> = emptyMap(),
)
