package unnamed

import com.caldatia.ls_map_android.data.model.GeoFeature
import org.json.JSONObject
import org.osmdroid.util.GeoPoint

/** Reads coordinates out of a feature's GeoJSON geometry ([lon, lat] order). */
object GeoFeatureGeometry {
    /** The point of a Point geometry; null for other geometries or unreadable JSON. */
    @JvmStatic
    fun toGeoPoint(feature: GeoFeature): GeoPoint? = runCatching {
        val geometry = JSONObject(feature.geometryJson)
        if (geometry.optString("type") != "Point") return null
        val c = geometry.getJSONArray("coordinates")
        GeoPoint(c.getDouble(1), c.getDouble(0))
    }.getOrNull()
}
