package unnamed

import org.json.JSONArray
import org.json.JSONObject
import org.osmdroid.util.GeoPoint

/** A polygon or multipolygon geometry as read from a feature: its polygons (GeoMeasure sums them). */
class ParsedGeometry(@JvmField val polygons: List<GeometryRing>) {
    companion object {
        /** A GeoJSON Polygon or MultiPolygon ([lon, lat] positions, rings open); null for other or unreadable JSON. */
        @JvmStatic
        fun parse(json: String): ParsedGeometry? = runCatching {
            val obj = JSONObject(json)
            val coordinates = obj.getJSONArray("coordinates")
            fun ring(a: JSONArray) = List(a.length()) { GeoPoint(a.getJSONArray(it).getDouble(1), a.getJSONArray(it).getDouble(0)) }
                .let { if (it.size > 1 && it.first() == it.last()) it.dropLast(1) else it }
            fun polygon(a: JSONArray) = GeometryRing(ring(a.getJSONArray(0)), List(a.length() - 1) { ring(a.getJSONArray(it + 1)) })
            when (obj.optString("type")) {
                "Polygon" -> ParsedGeometry(listOf(polygon(coordinates)))
                "MultiPolygon" -> ParsedGeometry(List(coordinates.length()) { polygon(coordinates.getJSONArray(it)) })
                else -> null
            }
        }.getOrNull()
    }
}
