/*
 * Gson-mapped file access session that accepts snake_case and camelCase keys for both the access
 * URL and the expiry.
 */
package com.caldatia.ls_map_android.data.remote

import com.google.gson.annotations.SerializedName

data class FileAccessSessionDto(
    @SerializedName("access_url")
    val accessUrl: String? = null,
    @SerializedName("accessUrl")
    val accessUrlCamel: String? = null,
    @SerializedName("expires_at")
    val expiresAt: String? = null,
    @SerializedName("expiresAt")
    val expiresAtCamel: String? = null,
    val filename: String? = null,
    val mime: String? = null
) {
    /**
     * Prefers access_url and falls back to accessUrl; the result is null only when both are
     * absent.
     */
    fun resolvedAccessUrl(): String? = accessUrl ?: accessUrlCamel
}
