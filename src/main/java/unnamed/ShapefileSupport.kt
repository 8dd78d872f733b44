package unnamed

import org.arakhne.afc.io.shape.ESRIPoint
import org.locationtech.jts.geom.Geometry
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

// Helpers ShapefileUtils.kt calls: DBF column specs, extra fields, the .prj inverse projection and GeoJSON <-> JTS.

/** One DBF column: width, name and how a shape's value is read. */
class FieldSpec(val length: Int, val name: String, val value: (FeatureShape) -> String)

/** An extra field key mapped to its DBF column. */
class FieldMapping(val key: String, val fieldId: String, val column: String)

/** One entry of extraJson "fields". */
class ExtraField(@JvmField val key: String, @JvmField val fieldId: String, @JvmField val name: String, @JvmField val type: String, @JvmField val value: String)

/** Ellipsoid by semi-major axis and inverse flattening. */
class Spheroid(val a: Double, val invF: Double)

/** Transverse Mercator (Gauss-Krüger) with its inverse, for projected .prj files. */
class TransverseMercatorProjection(
    private val spheroid: Spheroid,
    private val centralMeridian: Double,
    private val falseEasting: Double,
    private val falseNorthing: Double,
    private val scaleFactor: Double,
    private val latitudeOfOrigin: Double,
) {
    private val f = 1.0 / spheroid.invF
    private val e2 = 2 * f - f * f
    private val ep2 = e2 / (1 - e2)

    private fun meridianArc(phi: Double): Double {
        val a = spheroid.a
        return a * ((1 - e2 / 4 - 3 * e2 * e2 / 64 - 5 * e2.pow(3) / 256) * phi -
            (3 * e2 / 8 + 3 * e2 * e2 / 32 + 45 * e2.pow(3) / 1024) * sin(2 * phi) +
            (15 * e2 * e2 / 256 + 45 * e2.pow(3) / 1024) * sin(4 * phi) -
            (35 * e2.pow(3) / 3072) * sin(6 * phi))
    }

    /** Projected x/y (metres) to longitude/latitude in degrees. */
    fun inverse(x: Double, y: Double): ESRIPoint {
        val a = spheroid.a
        val m = meridianArc(Math.toRadians(latitudeOfOrigin)) + (y - falseNorthing) / scaleFactor
        val mu = m / (a * (1 - e2 / 4 - 3 * e2 * e2 / 64 - 5 * e2.pow(3) / 256))
        val e1 = (1 - sqrt(1 - e2)) / (1 + sqrt(1 - e2))
        val phi1 = mu + (3 * e1 / 2 - 27 * e1.pow(3) / 32) * sin(2 * mu) +
            (21 * e1 * e1 / 16 - 55 * e1.pow(4) / 32) * sin(4 * mu) +
            (151 * e1.pow(3) / 96) * sin(6 * mu) + (1097 * e1.pow(4) / 512) * sin(8 * mu)
        val c1 = ep2 * cos(phi1).pow(2)
        val t1 = tan(phi1).pow(2)
        val n1 = a / sqrt(1 - e2 * sin(phi1).pow(2))
        val r1 = a * (1 - e2) / (1 - e2 * sin(phi1).pow(2)).pow(1.5)
        val d = (x - falseEasting) / (n1 * scaleFactor)
        val lat = phi1 - (n1 * tan(phi1) / r1) * (d * d / 2 -
            (5 + 3 * t1 + 10 * c1 - 4 * c1 * c1 - 9 * ep2) * d.pow(4) / 24 +
            (61 + 90 * t1 + 298 * c1 + 45 * t1 * t1 - 252 * ep2 - 3 * c1 * c1) * d.pow(6) / 720)
        val lon = (d - (1 + 2 * t1 + c1) * d.pow(3) / 6 +
            (5 - 2 * c1 + 28 * t1 - 3 * c1 * c1 + 8 * ep2 + 24 * t1 * t1) * d.pow(5) / 120) / cos(phi1)
        return ESRIPoint(centralMeridian + Math.toDegrees(lon), Math.toDegrees(lat))
    }
}

/** A GeoJSON Polygon or MultiPolygon as a JTS geometry (PolygonSplitterKt's); null when it is neither or unreadable. */
fun parseGeometry(json: String): Geometry? = PolygonSplitterKt.parseGeometry(json)

/** A JTS Polygon or MultiPolygon as GeoJSON text (PolygonSplitterKt's); null for any other geometry. */
fun Geometry.toGeoJson(): String? = PolygonSplitterKt.toGeoJson(this)

/** Epoch milliseconds, epoch seconds or a "yyyy-MM-dd[ HH:mm[:ss]]" date; null when unreadable. */
fun String?.parseTimestamp(): Long? {
    val text = this?.trim()?.takeIf { it.isNotEmpty() } ?: return null
    text.toLongOrNull()?.let { return if (it < 100_000_000_000L) it * 1000 else it }
    text.toDoubleOrNull()?.let { return if (it < 100_000_000_000.0) (it * 1000).toLong() else it.toLong() }
    for (pattern in listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd", "yyyy/MM/dd")) {
        val format = SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }
        runCatching { return format.parse(text)!!.time }
    }
    return null
}
