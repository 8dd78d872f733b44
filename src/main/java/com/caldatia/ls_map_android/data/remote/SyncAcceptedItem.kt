/*
 * Gson model for one item accepted during sync, read from snake_case JSON keys.
 */
package com.caldatia.ls_map_android.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Pairs an entity type and uuid with the revision reported for that entity.
 */
data class SyncAcceptedItem(
    @SerializedName("entity_type")
    val entityType: String,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("revision")
    val revision: Int,
)
