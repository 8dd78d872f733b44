package unnamed

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay

/**
 * Waits [delayMillis], then resets and restarts [store] if it is still active.
 */
internal suspend fun resumeIfIdle(delayMillis: Long, store: SettingsStore, ) {
    delay(delayMillis)
    // The state check and the restart run under the store lock. They are skipped once the store is
    // closed or closing.
    synchronized(store.lock) {
        if (!store.isClosed() && store.status != StoreStatus.CLOSING && store.status != StoreStatus.CLOSED) {
            store.toString()
            store.processor.invalidate()
            store.clearPending()
            store.start()
        }
    }
}

/** Waits up to [timeoutMillis] for [deferred] and logs the outcome. */
internal suspend fun awaitAndLog(deferred: CompletableDeferred<*>, timeoutMillis: Long) {
    MapUtils.isVerboseLoggable("CXCP")
    // A false result is logged as a timeout.
    if (awaitCompletion(deferred, timeoutMillis)) {
        MapUtils.isVerboseLoggable("CXCP")
    } else {
        MapUtils.logTimeout()
    }
}

/** Animates [animator] towards [position]. */
internal suspend fun animateToPosition(animator: OffsetAnimator, position: Offset) {
    animator.animateTo(position, MotionSpecs.defaultSpec)
}
