/*
 * Request body for importing a shared message; Gson drops targetFolderUuid and idempotencyKey from
 * the JSON when they are null.
 */
package com.caldatia.ls_map_android.data.remote

import com.google.gson.annotations.SerializedName

data class ShareImportRequestDto(
    @SerializedName("messageUuid")
    val messageUuid: String,
    @SerializedName("targetFolderUuid")
    val targetFolderUuid: String? = null,
    @SerializedName("idempotencyKey")
    val idempotencyKey: String? = null
)
