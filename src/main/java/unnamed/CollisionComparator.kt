/*
 * Orders label candidates by a base comparator first, and breaks its ties by squared screen
 * distance from the view centre, so nearer labels come first.
 */
package unnamed

import android.graphics.Point
import org.osmdroid.views.Projection

// Label placement order: [base], then nearer the view centre first (squared pixels).
class CollisionComparator(
    private val base: Comparator<Any?>,
    private val projection: Projection,
    private val point: Point,
    private val centerX: Float,
    private val centerY: Float,
) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val first = base.compare(a, b)
        if (first != 0) return first
        // Squared distances keep the same order as true distances without a square root. Equal
        // distances give 0.
        return MapLabelLayout.squaredPixelDistance(a as DeclutterLabelCandidate, projection, point, centerX, centerY)
            .compareTo(MapLabelLayout.squaredPixelDistance(b as DeclutterLabelCandidate, projection, point, centerX, centerY))
    }
}
