package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lease counted by a [LeaseHost]; giving up the last lease launches a task on the host's scope
 * unless the host is already closed.
 */
class SharedLease(val channel: LeaseHost) : Lease {
	
	val lease = atomicFlag(false)

	override fun isHeld(): Boolean {
		return !lease.value()
	}

	override fun release(): Boolean {
		// The count is touched only when tryMark returns true. Otherwise nothing changes and false
		// is returned.
		if (lease.tryMark()) {
			val owner = channel
			synchronized(owner.lock) {
				// The decrement and the closed check share owner.lock, so only the release
				// reaching zero launches the task.
				if (--owner.leaseCount == 0 && !owner.closed) {
					@Suppress("UNCHECKED_CAST")
					owner.releaseJob = owner.scope.launch(
						block = ScopedTask(owner, null, 23) as suspend CoroutineScope.() -> Unit
					)
				}
			}
			return true
		}
		return false
	}
}
