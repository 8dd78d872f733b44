/*
 * Suspend callback that cancels the given Cancellable when run in a coroutine scope, whatever its
 * kind.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendCallLambda(val cancellable: Cancellable, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> cancellable.cancel()
            else -> cancellable.cancel()
        }
    }
}
