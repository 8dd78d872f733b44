package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Coroutine block that awaits [deferred] and yields its value; [kind] tells the
 * call sites sharing this class apart.
 */
class DeferredAwaitLambda(
    @JvmField val deferred: Deferred<*>,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Any? {
    /**
     * Both branches await the same deferred; a failed or cancelled deferred rethrows here.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        when (kind) {
            0 -> deferred.await()
            else -> deferred.await()
        }
}
