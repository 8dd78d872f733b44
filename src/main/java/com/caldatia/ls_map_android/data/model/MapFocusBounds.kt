/*
 * Serializable latitude/longitude box whose center is recomputed from its edges on every read.
 */
package com.caldatia.ls_map_android.data.model

import java.io.Serializable

/**
 * 地图焦点的边界框定义，中心点由边界计算。
 */
data class MapFocusBounds(
    val minLat: Double,
    val minLon: Double,
    val maxLat: Double,
    val maxLon: Double
) : Serializable {
    /**
     * For example, 30 and 32 give 31.
     */
    val centerLat: Double
        get() = (minLat + maxLat) / 2.0

    val centerLon: Double
        get() = (minLon + maxLon) / 2.0
}
