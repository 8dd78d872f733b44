/*
 * Gson-mapped upload result that accepts the stored file id under either a snake_case or a
 * camelCase key.
 */
package com.caldatia.ls_map_android.data.remote

import com.google.gson.annotations.SerializedName

data class FileUploadResultDto(
    @SerializedName("sys_file_id")
    val sysFileId: Long? = null,
    @SerializedName("sysFileId")
    val sysFileIdCamel: Long? = null,
    @SerializedName("file_name")
    val fileName: String? = null,
    @SerializedName("mime_type")
    val mimeType: String? = null
) {
    /**
     * Uses sys_file_id when present, else sysFileId; for example, {"sysFileId":7} yields 7.
     */
    fun resolvedSysFileId(): Long? = sysFileId ?: sysFileIdCamel
}
