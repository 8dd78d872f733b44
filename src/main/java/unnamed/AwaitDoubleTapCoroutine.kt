package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Suspends until a later press arrives, with no upper time bound. A caller that needs a timeout
 * must add one.
 */
suspend fun AwaitPointerEventScope.awaitDoubleTap(firstUp: PointerInputChange): PointerInputChange {
    // A press that comes sooner than the minimum double-tap interval is ignored
    val minUptime = firstUp.uptimeMillis + viewConfiguration.doubleTapMinTimeMillis
    var change: PointerInputChange
    do {
        change = awaitFirstDown()
    } while (change.uptimeMillis < minUptime)
    return change
}
