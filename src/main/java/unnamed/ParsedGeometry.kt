package unnamed

/** A polygon or multipolygon geometry as read from a feature: its polygons (GeoMeasure sums them). */
class ParsedGeometry(@JvmField val polygons: List<GeometryRing>)
