package unnamed

/** Counts of an .lstm import, shown by ToastCallback. */
data class ImportResult(
    @JvmField val added: Int,
    @JvmField val overwritten: Int,
    @JvmField val copied: Int,
    @JvmField val skipped: Int,
)
