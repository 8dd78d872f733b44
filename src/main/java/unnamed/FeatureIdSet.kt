package unnamed

// Ids of features whose labels are never thinned or capped (selected or being edited); [backing]
// holds them as keys.
class FeatureIdSet(ids: Iterable<Long> = emptyList()) : AbstractMutableSet<Long>() {
    @JvmField val backing: MutableMap<Long, Boolean> = LinkedHashMap()

    init { ids.forEach { add(it) } }

    override val size: Int get() = backing.size
    override fun add(element: Long): Boolean = backing.put(element, true) == null
    override fun iterator(): MutableIterator<Long> = backing.keys.iterator()
    override fun contains(element: Long): Boolean = backing.containsKey(element)
}
