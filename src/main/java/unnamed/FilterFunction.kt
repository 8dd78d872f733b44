package unnamed

/** Entry filter taking the current time; kind 1 matches log keys older than NegativeCacheLog's window. */
class FilterFunction(@JvmField val now: Long, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(entry: Any?): Any? = when (kind) {
        1 -> now - ((entry as Map.Entry<*, *>).value as Long) >= NegativeCacheLog.WINDOW_MS
        else -> throw IllegalArgumentException("FilterFunction kind $kind")
    }
}
