package unnamed

// A (x, y) pair of doubles GeoMath fills in, like GeographicLib's Pair.
class Vector2 {
    @JvmField var x = 0.0
    @JvmField var y = 0.0
}
