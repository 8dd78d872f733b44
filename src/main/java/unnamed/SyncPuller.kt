/*
 * Pulls remote data through the supplied remoteSource, retrying only rate-limited failures and
 * waiting between attempts. Pulls started through sync run one at a time under a mutex and always
 * ask for a non-full pull with three attempts. isSyncing is raised while a retry is pending and
 * cleared on every return.
 */
package unnamed

import com.caldatia.ls_map_android.data.remote.RateLimitException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SyncPuller(
    val remoteSource: suspend (full: Boolean) -> Result<Unit>,
) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val syncMutex = Mutex()
    val syncingState = MutableStateFlow(false)
    val isSyncing: StateFlow<Boolean> = syncingState.asStateFlow()
    var retryCount = 0
    /** Bumped by every scheduled sync; only the newest one runs (SyncManager.scheduleSync). */
    @Volatile var generation = 0

    suspend fun sync(): Result<Unit> = syncMutex.withLock {
        pullWithRetries(maxAttempts = 3, full = false)
    }

    // Only rate-limited failures are retried; the wait doubles up to 30 s unless the server gives one.
    suspend fun pullWithRetries(maxAttempts: Int, full: Boolean): Result<Unit> {
        var delayMs = 1000L
        repeat(maxAttempts) { attempt ->
            val result = remoteSource(full)
            if (result.isSuccess) {
                syncingState.value = false
                return result
            }
            val error = result.exceptionOrNull()
            val isRateLimit = error is RateLimitException
            // isSyncing is cleared on every return, including a final rate-limited failure.
            if (!isRateLimit || attempt == maxAttempts - 1) {
                syncingState.value = false
                return result
            }
            // The flag goes up only before a wait, not during the first request.
            syncingState.value = true
            // A retry time from the server replaces the doubling delay; 2 s becomes 2000 ms.
            // Without one, sync waits 1000 ms and then 2000 ms, each clamped to 0.5–30 s.
            val retryAfterMs = (error as RateLimitException).retryAfterSeconds?.let { it * 1000L } ?: delayMs
            delay(retryAfterMs.coerceIn(500, 30000))
            delayMs = (delayMs * 2).coerceAtMost(30000)
        }
        // Reached only when maxAttempts is 0 or less, because the last attempt always returns.
        return Result.failure(IllegalStateException("sync pull exhausted retries"))
    }
}
