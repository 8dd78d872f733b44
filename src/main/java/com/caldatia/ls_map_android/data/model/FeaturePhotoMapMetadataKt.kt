/*
 * Reads and writes the photo marker array inside a feature's extra JSON.
 * parseFeaturePhotoMapMetadata turns that array into a map keyed by trimmed uri.
 * putFeaturePhotoMapMetadata writes a collection back under the same key. Both pass bearings
 * through normalizeBearing, so stored and parsed bearings fall in 0 up to, but not including, 360.
 */
@file:JvmName("FeaturePhotoMapMetadataKt")

package com.caldatia.ls_map_android.data.model

import org.json.JSONArray
import org.json.JSONObject

const val EXTRA_JSON_KEY_PHOTO_MAP_MARKERS: String = "photoMapMarkers"

fun normalizeBearing(bearing: Float): Float {
    // Kotlin's % keeps the sign of the dividend, so -90 stays -90 here and is then shifted to 270,
    // while 450 becomes 90.
    val normalized = bearing % 360f
    return if (normalized < 0f) normalized + 360f else normalized
}

/**
 * 解析 extraJson 中附件照片的地图元数据（航向：度数，0..360；经纬度；拍摄时间）。
 *
 * 数据格式：{ "photoMapMarkers": [{ "uri": "...", "bearing": 123.4, "latitude": ..., "longitude": ..., "capturedAt": ... }, ...] }。
 * 解析失败时返回空 Map。
 */
fun parseFeaturePhotoMapMetadata(extraJson: String): Map<String, FeaturePhotoMapMetadata> {
    if (extraJson.isBlank()) return emptyMap()
    return runCatching {
        val wrapper = JSONObject(extraJson)
        val arr = wrapper.optJSONArray(EXTRA_JSON_KEY_PHOTO_MAP_MARKERS) ?: JSONArray()
        buildMap {
            for (i in 0 until arr.length()) {
                // A later entry with the same uri replaces an earlier one in the map.
                val item = arr.optJSONObject(i) ?: continue
                val uri = item.optString("uri").trim()
                if (uri.isBlank()) continue
                val bearing =
                    item
                        .optDouble("bearing")
                        .takeIf { !it.isNaN() }
                        ?.toFloat()
                        ?.let(::normalizeBearing)
                val latitude = item.optDouble("latitude").takeIf { !it.isNaN() }
                val longitude = item.optDouble("longitude").takeIf { !it.isNaN() }
                // optLong returns 0 for a missing key, so a zero or negative time becomes null.
                val capturedAt = item.optLong("capturedAt").takeIf { it > 0L }
                put(uri, FeaturePhotoMapMetadata(uri, bearing, latitude, longitude, capturedAt))
            }
        }
    }.getOrDefault(emptyMap())
}

fun putFeaturePhotoMapMetadata(
    extraJson: JSONObject,
    items: Collection<FeaturePhotoMapMetadata>,
) {
    val arr = JSONArray()
    items.forEach { item ->
        if (item.uri.isBlank()) return@forEach
        val hasCoordinates = item.latitude != null && item.longitude != null
        // An item with neither a bearing nor both coordinates is dropped, so capturedAt alone is
        // never written.
        if (item.bearing == null && !hasCoordinates) return@forEach
        arr.put(
            JSONObject()
                .put("uri", item.uri)
                .apply {
                    item.bearing?.let { bearing ->
                        put("bearing", normalizeBearing(bearing))
                    }
                    item.latitude?.let { put("latitude", it) }
                    item.longitude?.let { put("longitude", it) }
                    item.capturedAt?.let { put("capturedAt", it) }
                },
        )
    }
    // Replaces any existing marker array, and writes an empty array when no item qualifies.
    extraJson.put(EXTRA_JSON_KEY_PHOTO_MAP_MARKERS, arr)
}
