package unnamed

import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint

// App: the points and bounds of one line as TypedDelegate.fetchFeatures hands them to PolylineSync.
data class ShapeGeometry(val points: List<GeoPoint>, val bounds: BoundingBox)
