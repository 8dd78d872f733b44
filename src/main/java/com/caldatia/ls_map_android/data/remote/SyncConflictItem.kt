/*
 * Holds one conflict the server reports for a pushed entity: its type and uuid, the server's
 * revision and data, and the clashing field names.
 */
package com.caldatia.ls_map_android.data.remote

import com.google.gson.annotations.SerializedName

data class SyncConflictItem(
    @SerializedName("entity_type") val entityType: String,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("server_revision") val serverRevision: Int,
    @SerializedName("server_data") val serverData: Map<String, Any?>,
    @SerializedName("conflict_fields") val conflictFields: List<String> = emptyList()
)
