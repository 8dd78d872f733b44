package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * A [CoroutineScope] that cancels its context when it is closed.
 */
class CoroutineScopeHolder(
    override val coroutineContext: CoroutineContext,
) : AutoCloseable, CoroutineScope {

    /**
     * Cancels every coroutine launched in this scope, so use {} ends them on exit.
     */
    override fun close() {
        coroutineContext.cancel()
    }
}
