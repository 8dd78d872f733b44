/*
 * Lets callers wait, with a time limit, for the next event that host emits under tag: a collector
 * started at construction completes every waiter registered at that moment with true. Waiters
 * added after an event do not see it.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class PendingRequests(
    host: CoroutineHost,
    tag: String,
) : AutoCloseable {

    /**
     * The SupervisorJob is a child of host.parentJob, so cancelling that job also ends this scope.
     */
    val scope = CoroutineScope((host.runtime as CoroutineRuntime).context + SupervisorJob(host.parentJob as Job))
    val pending = CopyOnWriteArrayList<CompletableDeferred<Boolean>>()

    init {
        scope.launch {
            host.events(tag).collect {
                pending.forEach { it.complete(true) }
            }
        }
    }

    override fun close() {
        scope.cancel()
    }

    /**
     * 等待回执，超过 [timeoutMs] 返回 false
     */
    suspend fun awaitWithTimeout(timeoutMs: Long): Boolean {
        // The waiter registers before waiting; null from withTimeoutOrNull means a timeout, and
        // finally removes the waiter on every exit, including cancellation.
        val deferred = CompletableDeferred<Boolean>()
        pending.add(deferred)
        try {
            val result = withTimeoutOrNull(timeoutMs) { deferred.await() }
            return result != null
        } finally {
            pending.remove(deferred)
        }
    }
}
