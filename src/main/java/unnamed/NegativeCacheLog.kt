package unnamed

/**
 * Rate limit for the "negative cache hit" log line: a key logged within the last [WINDOW_MS] is only
 * counted, and the count is written as one summary line by [flush].
 */
object NegativeCacheLog {
    const val WINDOW_MS = 10_000L
    @JvmField val lock = Any()
    @JvmField val recentKeys = LinkedHashMap<String, Long>()
    @JvmField var suppressedCount = 0
    @JvmField var lastLogTime = 0L
    @JvmField var lastDetail: String? = null

    @JvmStatic
    fun flush(now: Long) {
        if (suppressedCount > 0) {
            FileLogger.debug("负缓存命中已合并 $suppressedCount 次，最近一次：$lastDetail", "SmartTileWriter")
        }
        suppressedCount = 0
        lastLogTime = now
    }
}
