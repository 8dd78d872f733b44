/*
 * Reads and writes per-feature flags kept as keys in a feature's JSON text. Each reader returns a
 * fixed default when the text is null, blank or fails to parse. Only the map-visibility reader
 * stores its results in a shared cache keyed by the full string; the other readers parse again on
 * each call. Each writer parses the existing JSON, sets one key and serializes the object again.
 * Both the editable reader and the editable writer give false whenever projectBaseLayer is true.
 */
package com.caldatia.ls_map_android.data.model

import org.json.JSONObject

/**
 * 要素 extraJson 中的 key
 */
const val EXTRA_JSON_KEY_SHOW_NAME = "showName"
const val EXTRA_JSON_KEY_MAP_VISIBLE = "mapVisible"
const val EXTRA_JSON_KEY_EDITABLE = "editable"
const val EXTRA_JSON_KEY_SHOW_LINE_STAKE = "showLineStake"
const val EXTRA_JSON_KEY_SHOW_LINE_VERTEX_DISTANCE_LABEL = "showLineVertexDistanceLabel"


/** mapVisible 解析缓存：extraJson -> 显隐。键为完整串，内容变化即为新键。 */
private val featureMapVisibleCache = FeatureMapVisibleLruCache(2048)

private fun featureMapVisibleCacheKey(extraJson: String?): String = extraJson ?: ""

/** 要素是否在地图上显示；缺省为 true。 */
fun isFeatureMapVisible(extraJson: String?): Boolean {
    if (extraJson.isNullOrBlank()) return true
    val key = featureMapVisibleCacheKey(extraJson)
    // A cache hit skips parsing. Because the key is the whole string, edited JSON gets a new entry
    // rather than a stale result.
    featureMapVisibleCache.get(key)?.let { return it }
    // Parse errors are caught, so malformed text such as "{" yields true, and that true is cached
    // as well; {"mapVisible":false} yields false.
    val value = runCatching {
        JSONObject(extraJson).optBoolean(EXTRA_JSON_KEY_MAP_VISIBLE, true)
    }.getOrDefault(true)
    featureMapVisibleCache.put(key, value)
    return value
}

/** 要素是否在地图上显示名称；缺省为 true。 */
fun isFeatureNameVisible(extraJson: String?): Boolean {
    if (extraJson.isNullOrBlank()) return true
    return runCatching {
        JSONObject(extraJson).optBoolean(EXTRA_JSON_KEY_SHOW_NAME, true)
    }.getOrDefault(true)
}

/**
 * 要素几何是否可编辑；缺省为 false。
 * extraJson 中 editable 为真值时才允许。
 */
fun isFeatureGeometryEditable(extraJson: String?): Boolean {
    if (extraJson.isNullOrBlank()) return false
    return runCatching {
        val obj = JSONObject(extraJson)
        // 项目基础底图始终只读，忽略 editable。
        if (obj.optBoolean("projectBaseLayer", false)) {
            false
        } else {
            // A missing key gives null and then false. Unlike optBoolean, this also accepts
            // numbers and "1": {"editable":"1"} gives true, {"editable":2.5} truncates to 2 and
            // gives true, and {"editable":0.5} truncates to 0 and gives false.
            obj.opt(EXTRA_JSON_KEY_EDITABLE)?.let(::parseEditableFlag) ?: false
        }
    }.getOrDefault(false)
}

/** 线要素是否显示桩号；缺省关闭。 */
fun isFeatureLineStakeVisible(extraJson: String?): Boolean {
    if (extraJson.isNullOrBlank()) return false
    return runCatching {
        JSONObject(extraJson).optBoolean(EXTRA_JSON_KEY_SHOW_LINE_STAKE, false)
    }.getOrDefault(false)
}

/** 线要素是否在拐点显示相邻桩号距离；缺省关闭。 */
fun isFeatureLineVertexDistanceLabelVisible(extraJson: String?): Boolean {
    if (extraJson.isNullOrBlank()) return false
    return runCatching {
        JSONObject(extraJson).optBoolean(EXTRA_JSON_KEY_SHOW_LINE_VERTEX_DISTANCE_LABEL, false)
    }.getOrDefault(false)
}

/** 写入编辑权限到 extraJson，同时保留其他字段。项目基础底图始终强制只读。 */
fun withFeatureGeometryEditable(extraJson: String?, editable: Boolean): String {
    // Unparsable input is replaced by an empty object, so its other fields are dropped from the
    // result.
    val obj = runCatching {
        if (extraJson.isNullOrBlank()) JSONObject() else JSONObject(extraJson)
    }.getOrDefault(JSONObject())
    // Even when editable is true, a base-layer feature is written as false.
    obj.put(EXTRA_JSON_KEY_EDITABLE, editable && !obj.optBoolean("projectBaseLayer", false))
    return obj.toString()
}

/** 解析 editable 值：布尔、非零数字、"true"（忽略大小写）或 "1" 视为真。 */
private fun parseEditableFlag(raw: Any): Boolean {
    return when (raw) {
        is Boolean -> raw
        is Number -> raw.toInt() != 0
        is String -> raw.equals("true", ignoreCase = true) || raw == "1"
        else -> false
    }
}

/** 写入 mapVisible 到 extraJson，同时保留其他字段（如 showName）。 */
fun withFeatureMapVisible(extraJson: String?, mapVisible: Boolean): String {
    val obj = runCatching {
        if (extraJson.isNullOrBlank()) JSONObject() else JSONObject(extraJson)
    }.getOrDefault(JSONObject())
    // Unlike the editable writer, this writes the value as given, with no projectBaseLayer check.
    obj.put(EXTRA_JSON_KEY_MAP_VISIBLE, mapVisible)
    return obj.toString()
}
