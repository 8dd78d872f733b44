/*
 * Suspend body that runs a single poll on the given pointer handle.
 */
package unnamed

class RetryPollCoroutine(private val source: PointerHandle) {
    suspend fun invokeSuspend() {
        source.poll()
    }
}
