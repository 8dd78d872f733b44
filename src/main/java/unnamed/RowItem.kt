package unnamed

/** One entry of a feature's extra-field JSON (see InteropHelpers.parseFields): a stable key, the field id, its name and value. */
data class RowItem(@JvmField val key: String, @JvmField val fieldId: String, @JvmField val name: String, @JvmField val value: String)
