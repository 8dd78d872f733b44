package unnamed

/** Outline and fill colours (ARGB) of a drawn polygon, plain and highlighted. */
data class PolygonStyle(
    @JvmField val strokeColor: Int,
    @JvmField val fillColor: Int,
    @JvmField val highlightStrokeColor: Int,
    @JvmField val highlightFillColor: Int,
)
