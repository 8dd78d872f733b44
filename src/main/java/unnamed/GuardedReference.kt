/*
 * Pairs an atomic slot that starts at null with a coroutine Mutex that starts unlocked, for
 * callers to share.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex

class GuardedReference {
    val pending: AtomicReference<Any?> =
        AtomicReference(null)

    val mutex: Mutex = Mutex(
        locked = false
    )
}
