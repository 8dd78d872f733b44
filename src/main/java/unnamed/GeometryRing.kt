package unnamed

import org.osmdroid.util.GeoPoint

/** One polygon of a ParsedGeometry: the outer ring and its holes. */
class GeometryRing(@JvmField val exterior: List<GeoPoint>, @JvmField val holes: List<List<GeoPoint>>)
