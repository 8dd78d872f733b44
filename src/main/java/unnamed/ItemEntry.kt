package unnamed

/** An .lstm template whose id is already taken: imported name, existing name, existing may not be overwritten. */
data class ItemEntry(
    @JvmField val key: String,
    @JvmField val content: String,
    @JvmField val existingContent: String,
    @JvmField val skip: Boolean,
)
