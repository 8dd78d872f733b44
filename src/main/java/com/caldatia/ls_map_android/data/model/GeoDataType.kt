/*
 * Geometry kinds for data sources, each with a label and emoji.
 */
package com.caldatia.ls_map_android.data.model

enum class GeoDataType(val displayName: String, val emoji: String) {
    POINT("点", "📍"),
    LINE("线", "➖"),
    POLYGON("面", "⬜")
}
