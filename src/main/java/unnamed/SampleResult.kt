package unnamed

/** Points kept by GeoPointSampler along a line, and how many segments it skipped. */
class SampleResult(@JvmField val segments: List<*>, @JvmField val index: Int)
