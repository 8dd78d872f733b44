/*
 * Wraps a Mutex; release unlocks it only if locked.a() returns true, and reports whether it
 * unlocked.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

class MutexHandle(val mutex: Mutex) : Releasable {
    val locked: xj = kj.j(false)

    override fun isLocked(): Boolean {
        return locked.b()
    }

    override fun release(): Boolean {
        if (locked.a()) {
            this.mutex.unlock()
            return true
        }
        return false
    }
}
