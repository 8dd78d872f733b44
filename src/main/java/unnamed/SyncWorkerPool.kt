package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Background sync of the process: while a user is signed in, SyncManager.syncNow runs soon after
 * start and then every intervalMs. Local edits are pushed sooner through scheduleSync and server
 * changes arrive sooner through the WebSocket's sync_notify.
 */
class SyncWorkerPool(private val intervalMs: Long = 5 * 60_000L) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var job: Job? = null

    @Synchronized
    fun start(context: Context) {
        if (job?.isActive == true) return
        val appContext = context.applicationContext
        job = scope.launch {
            while (isActive) {
                if (!AuthTokenManager.accessToken.isNullOrBlank()) {
                    runCatching { SyncManager.getInstance(appContext).syncNow() }
                }
                delay(intervalMs)
            }
        }
    }
}
