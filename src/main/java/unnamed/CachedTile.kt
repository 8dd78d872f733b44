package unnamed

import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint

// App: one built line geometry in TypedDelegate's LRU cache (MultiTypeLruMap kind 1), keyed by feature id.
class CachedTile(
    @JvmField val geometryJson: String,
    @JvmField val level: Int,
    @JvmField val points: List<GeoPoint>,
    @JvmField val bounds: BoundingBox
)
