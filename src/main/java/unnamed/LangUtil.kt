// R8 merged: kotlin Intrinsics.checkNotNullParameter and GeographicLib PolygonArea.transit.
package unnamed

import net.sf.geographiclib.GeoMath as Lib

object LangUtil {
    @JvmStatic fun checkParameter(value: Any?, name: String) = kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name)

    /** +1 or -1 when the edge lon1 -> lon2 crosses the prime meridian eastward or westward, else 0. */
    @JvmStatic fun crossingDirection(lon1: Double, lon2: Double): Int {
        val a = Lib.AngNormalize(lon1)
        val b = Lib.AngNormalize(lon2)
        val lon12 = Lib.AngDiff(a, b).first
        return if (a <= 0 && b > 0 && lon12 > 0) 1 else if (b <= 0 && a > 0 && lon12 < 0) -1 else 0
    }
}
