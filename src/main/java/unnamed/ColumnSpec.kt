package unnamed

/** A CSV column resolved from a header (InteropHelpers.resolveHeaderColumn): field id, display name, field type. */
data class ColumnSpec(@JvmField val id: String, @JvmField val displayName: String, @JvmField val type: String)
