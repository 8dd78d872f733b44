/*
 * Shuts down a CameraController's channel in one of two orders. Mode 0 marks the state holder
 * closed under its lock, publishes CLOSED with StateError(8) and drops the listener, then waits
 * for closeTask. Any other mode waits for closeTask and then cancels the thread scope.
 */
package unnamed

import kotlinx.coroutines.cancel

class ChannelShutdownJob(
    // 0 closes the state holder before waiting; any other value waits and then cancels the scope.
    private val mode: Int,
    private val owner: CameraController
) {
    suspend fun run() {
        when (mode) {
            0 -> {
                val channel = owner.stateHolder
                val error = StateError(8)
                synchronized(channel.lock) {
                    // The closed flag checked under the lock makes a repeat run skip the dispatch.
                    // The listener is cleared only after dispatchState, so the CLOSED state is
                    // still delivered.
                    if (!channel.closed) {
                        MapUtils.logTag("CXCP")
                        channel.closed = true
                        val next = SessionState2.CLOSED
                        channel.state = next
                        channel.error = error
                        channel.dispatchState(next, error)
                        channel.listener = null
                    }
                }
                owner.closeTask.join()
            }
            else -> {
                owner.closeTask.join()
                owner.threads.scope.cancel()
            }
        }
    }
}
