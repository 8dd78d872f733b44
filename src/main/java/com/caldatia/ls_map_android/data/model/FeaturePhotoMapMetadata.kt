/*
 * Holds one photo's map data keyed by uri; every other field may be null.
 */
package com.caldatia.ls_map_android.data.model

data class FeaturePhotoMapMetadata(
    val uri: String,
    val bearing: Float? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val capturedAt: Long? = null,
)
