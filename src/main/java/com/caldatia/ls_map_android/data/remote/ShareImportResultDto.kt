/*
 * Import result whose fields are all nullable, so callers must handle an absent folder UUID,
 * feature UUID list or idempotency key.
 */
package com.caldatia.ls_map_android.data.remote

import com.google.gson.annotations.SerializedName

data class ShareImportResultDto(
    @SerializedName("importedFolderUuid")
    val importedFolderUuid: String? = null,
    @SerializedName("importedFeatureUuids")
    val importedFeatureUuids: List<String>? = null,
    @SerializedName("idempotencyKey")
    val idempotencyKey: String? = null
)
