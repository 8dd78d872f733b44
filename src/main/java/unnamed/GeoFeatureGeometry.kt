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

    @JvmStatic fun pointOf(feature: GeoFeature): GeoPoint? = toGeoPoint(feature)

    /** The vertices of a line (the flag is not used here); null for other geometries. */
    @JvmStatic fun lineOf(feature: GeoFeature, flag: Boolean): List<GeoPoint>? =
        featurePoints(feature).takeIf { feature.type == com.caldatia.ls_map_android.data.model.GeoDataType.LINE }

    /** The outer ring of a polygon; null for other geometries. */
    @JvmStatic fun polygonOf(feature: GeoFeature): List<GeoPoint>? =
        featurePoints(feature).takeIf { feature.type == com.caldatia.ls_map_android.data.model.GeoDataType.POLYGON }
}
