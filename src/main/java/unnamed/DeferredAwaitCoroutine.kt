package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that runs or awaits one of the owner's service calls, selected by [caseId].
 */
class DeferredAwaitCoroutine(
    private val owner: ServiceHost,
    private val caseId: Int,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Case 0 calls directly; the others suspend until the deferred completes, and await rethrows
     * its failure.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (caseId) {
        0 -> owner.service.loadNow()
        1 -> owner.service.loadAsync().await()
        else -> owner.service.reloadAsync().await()
    }
}
