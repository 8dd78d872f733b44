/*
 * Computes a geometry's extent into caller-owned holders. collect walks the "coordinates" tree and
 * then recurses into each object under "geometries". walk descends nested arrays until it reaches
 * a position, whose latitude widens X, whose longitude widens Y, and which sets found. For the
 * first position to count, the minimums must start no lower and the maximums no higher than any
 * coordinate.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject

/** Widens the lat (X) / lon (Y) ranges by every GeoJSON [lon, lat] position of a geometry. */
object GeometryBounds {
    @JvmStatic
    fun collect(minX: DoubleHolder, maxX: DoubleHolder, minY: DoubleHolder, maxY: DoubleHolder, found: FlagHolder, geometry: JSONObject) {
        walk(minX, maxX, minY, maxY, found, geometry.opt("coordinates"))
        // A GeometryCollection holds its parts under "geometries".
        val parts = geometry.optJSONArray("geometries") ?: return
        for (i in 0 until parts.length()) parts.optJSONObject(i)?.let { collect(minX, maxX, minY, maxY, found, it) }
    }

    private fun walk(minX: DoubleHolder, maxX: DoubleHolder, minY: DoubleHolder, maxY: DoubleHolder, found: FlagHolder, node: Any?) {
        if (node !is JSONArray || node.length() == 0) return
        // An array whose first item is an array is a list to descend. Otherwise the array is read
        // as one position.
        if (node.opt(0) is JSONArray) {
            for (i in 0 until node.length()) walk(minX, maxX, minY, maxY, found, node.opt(i))
            return
        }
        if (node.length() < 2) return
        val lon = node.optDouble(0)
        val lat = node.optDouble(1)
        // optDouble gives NaN for missing or non-numeric items, so a position like ["a", 10] is
        // skipped instead of failing.
        if (lon.isNaN() || lat.isNaN()) return
        minX.value = minOf(minX.value, lat); maxX.value = maxOf(maxX.value, lat)
        minY.value = minOf(minY.value, lon); maxY.value = maxOf(maxY.value, lon)
        found.value = true
    }
}
