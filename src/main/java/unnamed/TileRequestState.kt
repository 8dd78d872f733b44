package unnamed

import java.util.concurrent.CompletableFuture

/** Shared bookkeeping of online tile requests, guarded by [lock]: who is in flight, backoff, pacing. */
object TileRequestState {
    @JvmField val lock = Any()
    @JvmField val inFlight = HashSet<String>()
    @JvmField val pendingResults = HashMap<String, CompletableFuture<Any?>>()
    @JvmField val backoffDelays = LinkedHashMap<String, Long>()
    @JvmField val backoffUntil = HashMap<String, Long>()
    @JvmField val lastRequestTimes = HashMap<String, Long>()
}
