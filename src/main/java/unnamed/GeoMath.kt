// GeographicLib's GeoMath under R8 names, with a Vector2 (x, y) where the library fills a Pair.
package unnamed

import net.sf.geographiclib.Pair
import net.sf.geographiclib.GeoMath as Lib

object GeoMath {
    private inline fun into(v: Vector2, fill: (Pair) -> Unit) { val p = Pair(); fill(p); v.x = p.first; v.y = p.second }

    @JvmStatic fun normalizeAngle(x: Double) = Lib.AngNormalize(x)
    @JvmStatic fun roundAngle(x: Double) = Lib.AngRound(x)
    @JvmStatic fun atan2Degrees(y: Double, x: Double) = Lib.atan2d(y, x)
    @JvmStatic fun polyval(n: Int, p: DoubleArray, s: Int, x: Double) = Lib.polyval(n, p, s, x)
    @JvmStatic fun sinCosDegrees(v: Vector2, x: Double) = into(v) { Lib.sincosd(it, x) }
    @JvmStatic fun normalizePair(v: Vector2, sinx: Double, cosx: Double) = into(v) { Lib.norm(it, sinx, cosx) }

    /** Accumulator.Add: adds [y] to the error-free sum ([s], [t]); the new (s, t) goes into [v]. */
    @JvmStatic fun addToSum(v: Vector2, s: Double, t: Double, y: Double) {
        val p = Pair()
        Lib.sum(p, y, t)
        val u = p.second
        Lib.sum(p, p.first, s)
        v.x = p.first
        v.y = p.second
        if (v.x == 0.0) v.x = u else v.y += u
    }
}
