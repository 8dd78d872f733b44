package unnamed

// A measured stake label: text, box width and height, and the baseline from the box top (px).
data class LabelStyle(
    @JvmField val text: String,
    @JvmField val width: Float,
    @JvmField val height: Float,
    @JvmField val baselineOffset: Float,
)
