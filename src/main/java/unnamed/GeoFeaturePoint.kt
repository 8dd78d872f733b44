package unnamed

import org.osmdroid.util.GeoPoint

// A line stake: its id, position, chainage from the line start (metres) and dot radius (px).
data class GeoFeaturePoint(
    @JvmField val id: Long,
    @JvmField val location: GeoPoint,
    @JvmField val distance: Double,
    @JvmField val radius: Float,
)
