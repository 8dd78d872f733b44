package unnamed

/** Line labels laid out for one render: name labels, vertex distance labels, stakes and their tags. */
class LineBundle(
    @JvmField val lineLabels: List<*>,
    @JvmField val vertexLabels: List<*>,
    @JvmField val stakes: List<*>,
    @JvmField val stakeTagsById: Map<*, *>,
    @JvmField val skippedCount: Int
)
