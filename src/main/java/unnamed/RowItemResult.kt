package unnamed

/** The export column chosen for one extra-field key (InteropHelpers.deduplicateColumnNames): unique column name, field id, field name. */
data class RowItemResult(@JvmField val key: String, @JvmField val columnName: String, @JvmField val fieldId: String, @JvmField val name: String)
