package unnamed

// An area in square metres as GeoMeasure.ringArea computes it (signed before abs).
class AreaValue(@JvmField val value: Double)
