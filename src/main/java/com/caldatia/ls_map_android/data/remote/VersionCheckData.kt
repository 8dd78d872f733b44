/*
 * Holds one version-check record as Gson reads it from JSON. Each property is bound to its JSON
 * key by @SerializedName, so renaming a Kotlin property does not change parsing.
 */
package com.caldatia.ls_map_android.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Nullable types mark fields the JSON may omit. Gson can build objects without running Kotlin's
 * null checks, so a missing key can still leave null in a non-null property.
 */
data class VersionCheckData(
    @SerializedName("id") val id: Long,
    @SerializedName("versionCode") val versionCode: Int,
    @SerializedName("versionName") val versionName: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("channel") val channel: String,
    @SerializedName("minSupportVersion") val minSupportVersion: Int?,
    @SerializedName("updateType") val updateType: Int,
    @SerializedName("updateTitle") val updateTitle: String?,
    @SerializedName("updateContent") val updateContent: String?,
    @SerializedName("downloadUrl") val downloadUrl: String,
    @SerializedName("fileSize") val fileSize: Long?,
    @SerializedName("fileMd5") val fileMd5: String?,
    @SerializedName("publishTime") val publishTime: Long?,
    @SerializedName("effectiveTime") val effectiveTime: Long?,
    @SerializedName("status") val status: Int
)
