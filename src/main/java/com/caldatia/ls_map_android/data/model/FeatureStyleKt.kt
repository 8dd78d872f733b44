/*
 * Defines the extra JSON keys and defaults for feature styling, and parses several of them from
 * the raw string. Each parser does its JSON work inside runCatching. On blank input, malformed
 * JSON or a missing key, a parser returns null or a default. Parsers also clamp or filter values
 * into their allowed range.
 */
@file:JvmName("FeatureStyleKt")

package com.caldatia.ls_map_android.data.model

import org.json.JSONObject

/**
 * 要素的"个性化样式" —— 线 / 面 / 点。
 *
 * 存放在 `extraJson` 内。
 */

// JSON 字段名
const val EXTRA_JSON_KEY_ICON_COLOR_HEX: String = "iconColorHex"
const val EXTRA_JSON_KEY_FILL_COLOR_HEX: String = "fillColorHex"
/**
 * Read by parsePolygonFillTransparencyPercent, where a larger value means a more transparent fill.
 */
const val EXTRA_JSON_KEY_POLYGON_FILL_TRANSPARENCY: String = "polygonFillTransparency"
const val EXTRA_JSON_KEY_STROKE_WIDTH_DP: String = "strokeWidthDp"
/**
 * Read by parseStakeIntervalMeters as a distance in meters.
 */
const val EXTRA_JSON_KEY_STAKE_INTERVAL: String = "stakeInterval"

// ── 桩号标注 ──
const val EXTRA_JSON_KEY_STAKE_PREFIX: String = "stakePrefix" // 桩号前缀
const val EXTRA_JSON_KEY_STAKE_UNIT: String = "stakeUnit"
const val EXTRA_JSON_KEY_STAKE_START_M: String = "stakeStartM" // 起桩值（米）
const val EXTRA_JSON_KEY_STAKE_SUB_COUNT: String = "stakeSubCount"
const val EXTRA_JSON_KEY_STAKE_MARK_COLOR: String = "stakeMarkColor"
const val EXTRA_JSON_KEY_STAKE_TEXT_COLOR:
    String = "stakeTextColor"
const val EXTRA_JSON_KEY_STAKE_RANGE_START: String = "stakeRangeStart"
const val EXTRA_JSON_KEY_STAKE_RANGE_END: String = "stakeRangeEnd"

const val EXTRA_JSON_KEY_STAKE_MARK_STYLE: String = "stakeMarkStyle"
const val EXTRA_JSON_KEY_STAKE_MARK_WIDTH: String = "stakeMarkWidth"
const val EXTRA_JSON_KEY_STAKE_LABEL_POSITION: String = "stakeLabelPosition"
const val EXTRA_JSON_KEY_STAKE_TEXT_HEIGHT: String = "stakeTextHeight"

// 默认值
const val DEFAULT_STROKE_WIDTH_DP: Float = 3f
/**
 * Bounds that parseStrokeWidthDp clamps parsed widths into.
 */
const val MIN_STROKE_WIDTH_DP: Float = 1f
const val MAX_STROKE_WIDTH_DP: Float = 12f

/** 默认桩号刻度间距：100 (m) */
const val DEFAULT_STAKE_INTERVAL_METERS: Double = 100.0

/** 多边形填充默认透明度百分比：80% 表示填充不透明度为 20%。 */
const val DEFAULT_POLYGON_FILL_TRANSPARENCY_PERCENT: Int = 80

/**
 * 解析 `extraJson` 中的填充颜色 hex。
 * 无值或解析失败时返回 `null`。
 */
fun parseFillColorHex(extraJson: String?): String? {
    if (extraJson.isNullOrBlank()) return null
    val raw =
        runCatching { JSONObject(extraJson).optString(EXTRA_JSON_KEY_FILL_COLOR_HEX).trim() }
            .getOrNull()
    // A present but blank value is treated the same as a missing one.
    return raw?.takeIf { it.isNotBlank() }
}

/**
 * 解析 `extraJson` 中的多边形填充透明度百分比（0..100），语义是“透明度”：
 *   0 = 完全不透明，100 = 完全透明。
 * 无值或解析失败时返回 `null`。
 */
fun parsePolygonFillTransparencyPercent(extraJson: String?): Int? {
    if (extraJson.isNullOrBlank()) return null
    return runCatching {
        // Int.MIN_VALUE marks a missing or non-numeric value, so a stored Int.MIN_VALUE also reads
        // as absent. Any other value is clamped, e.g. 150 becomes 100 and -5 becomes 0.
        val optInt = JSONObject(extraJson).optInt(EXTRA_JSON_KEY_POLYGON_FILL_TRANSPARENCY, Int.MIN_VALUE)
        optInt.takeIf { it != Int.MIN_VALUE }?.coerceIn(0, 100)
    }.getOrNull()
}

/**
 * 解析 `extraJson` 中的桩号刻度间距（米）。
 *
 * 缺省、无效（≤ 0）或解析失败时返回 [DEFAULT_STAKE_INTERVAL_METERS]。
 */
fun parseStakeIntervalMeters(extraJson: String?): Double {
    if (extraJson.isNullOrBlank()) return DEFAULT_STAKE_INTERVAL_METERS
    // A missing key yields the default through optDouble's fallback, and a zero or negative
    // interval is turned into null and then replaced by 100.
    return runCatching { JSONObject(extraJson).optDouble(EXTRA_JSON_KEY_STAKE_INTERVAL, DEFAULT_STAKE_INTERVAL_METERS).takeIf { it > 0.0 } }
        .getOrNull()
        ?: DEFAULT_STAKE_INTERVAL_METERS
}

/**
 * 解析 `extraJson` 中的线宽（dp），限制在 [MIN_STROKE_WIDTH_DP]..[MAX_STROKE_WIDTH_DP] 之间。
 *
 * 无值或解析失败时返回 `null`。
 */
fun parseStrokeWidthDp(extraJson: String?): Float? {
    if (extraJson.isNullOrBlank()) return null
    return runCatching {
        // A missing key gives NaN and therefore null; a stored 20 is clamped to 12, and 0.5 to 1.
        JSONObject(extraJson)
            .optDouble(EXTRA_JSON_KEY_STROKE_WIDTH_DP, Double.NaN)
            .takeIf { !it.isNaN() }
            ?.toFloat()
            ?.coerceIn(MIN_STROKE_WIDTH_DP, MAX_STROKE_WIDTH_DP)
    }.getOrNull()
}
