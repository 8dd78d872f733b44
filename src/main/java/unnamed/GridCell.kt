package unnamed

// The stake kept in one screen cell: the stake, its map pixel, whether it is exempt from thinning,
// and its squared pixel distance from the view centre.
class GridCell(
    @JvmField val feature: GeoFeaturePoint,
    @JvmField val x: Int,
    @JvmField val y: Int,
    @JvmField val exempt: Boolean,
    @JvmField val distSq: Float,
)
