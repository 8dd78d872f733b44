/*
 * Suspends until every job in jobs has finished, then runs action.runItem(index); if the waiting
 * coroutine is cancelled, runItem is not reached.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll

class JoinThenRunCoroutine(
    val jobs: List<Job>,
    val action: ItemRunner,
    val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        isVerboseLoggable("CXCP")
        this.jobs.joinAll()
        isVerboseLoggable("CXCP")
        this.action.runItem(this.index)
    }
}
