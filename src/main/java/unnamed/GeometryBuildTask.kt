package unnamed

import com.caldatia.ls_map_android.data.model.GeoFeature
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import kotlin.coroutines.Continuation

// App: builds CachedTile records (GeoJSON positions in order, and their bounds) for the features
// TypedDelegate.fetchFeatures missed in its cache. A feature whose geometry has no position is left out.
class GeometryBuildTask(
    private val features: List<Any?>,
    private val level: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Map<Long, CachedTile> {
    override suspend fun invoke(scope: CoroutineScope): Map<Long, CachedTile> {
        val built = HashMap<Long, CachedTile>()
        for (o in features) {
            val feature = o as GeoFeature
            val points = runCatching { positions(JSONObject(feature.geometryJson)) }.getOrNull() ?: continue
            if (points.isEmpty()) continue
            built[feature.id] = CachedTile(feature.geometryJson, level, points, BoundingBox.fromGeoPoints(points))
        }
        return built
    }

    private fun positions(json: JSONObject): List<GeoPoint> {
        val geometry = json.optJSONObject("geometry") ?: json
        val out = ArrayList<GeoPoint>()
        collect(geometry.opt("coordinates"), out)
        return out
    }

    // [lon, lat] pairs at any depth (LineString, MultiLineString, Polygon ...).
    private fun collect(node: Any?, out: MutableList<GeoPoint>) {
        if (node !is JSONArray || node.length() == 0) return
        if (node.opt(0) is Number) {
            if (node.length() >= 2) out.add(GeoPoint(node.getDouble(1), node.getDouble(0)))
            return
        }
        for (i in 0 until node.length()) collect(node.opt(i), out)
    }
}
