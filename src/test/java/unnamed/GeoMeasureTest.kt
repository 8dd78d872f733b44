// Pending with the other map tests: GeoMeasure joins the build with the closure.
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.osmdroid.util.GeoPoint

/** Lengths, areas and points along a geodesic on the ellipsoid (GeographicLib under GeoMeasure's R8 names). */
class GeoMeasureTest {
    private val a = GeoPoint(0.0, 0.0)
    private val b = GeoPoint(0.0, 1.0)

    @Test
    fun oneDegreeOfEquatorAndAOneDegreeCell() {
        assertEquals(111319.49, GeoMeasure.pathLength(listOf(a, b)), 0.01)
        // the 1°×1° cell at the equator, either ring orientation
        val cell = listOf(a, b, GeoPoint(1.0, 1.0), GeoPoint(1.0, 0.0))
        assertEquals(1.2308778e10, GeoMeasure.ringArea(cell), 1e6)
        assertEquals(GeoMeasure.ringArea(cell), GeoMeasure.ringArea(cell.reversed()), 1.0)
        // the perimeter includes the closing edge back to the first point
        assertEquals(GeoMeasure.pathLength(cell + cell[0]), GeoMeasure.perimeter(cell), 1e-6)
        // a hole is taken off the polygon's area
        val hole = listOf(GeoPoint(0.25, 0.25), GeoPoint(0.25, 0.75), GeoPoint(0.75, 0.75), GeoPoint(0.75, 0.25))
        assertEquals(GeoMeasure.ringArea(cell) - GeoMeasure.ringArea(hole), GeoMeasure.multiPolygonArea(ParsedGeometry(listOf(GeometryRing(cell, listOf(hole))))), 1.0)
    }

    @Test
    fun halfwayAlongTheGeodesic_andClampsAtTheEnds() {
        val mid = GeoMeasure.intermediatePoint(a, b, 111319.49 / 2, 111319.49)
        assertEquals(0.0, mid.latitude, 1e-9)
        assertEquals(0.5, mid.longitude, 1e-6)
        assertEquals(a, GeoMeasure.intermediatePoint(a, b, -1.0, 10.0))
        assertEquals(b, GeoMeasure.intermediatePoint(a, b, 20.0, 10.0))
    }
}
