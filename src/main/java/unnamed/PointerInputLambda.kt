package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/**
 * Pointer-event loop shared by three gesture handlers; [variant] selects the one that runs:
 * 0 tracks the active pointer in a [PointerTracker], 1 reports a single press to a
 * [PositionListener], 2 forwards every initial-pass event to a [BooleanCallback].
 */
 class PointerInputLambda(private val target: Any, private val variant: Int) {

    suspend fun AwaitPointerEventScope.invoke() {
        when (variant) {
            0 -> {
                val tracker = target as PointerTracker
                val down = awaitDown()
                tracker.activePointerId = down.id
                tracker.lastPosition = down.position
                var event = awaitPointerEvent()
                while (true) {
                    // The loop ends only when no pointer is pressed. activePointerId is reset to
                    // null before returning.
                    val pressed = event.changes.filter { it.pressed }
                    // Keep following the same pointer; fall back to another pressed one if it was lifted
                    var change = pressed.firstOrNull { it.id == tracker.activePointerId }
                    if (change == null) {
                        change = fallbackOrNull(pressed)
                    }
                    // If no pressed change is picked, the previous id and position are kept.
                    if (change != null) {
                        tracker.activePointerId = change.id
                        tracker.lastPosition = change.position
                    }
                    if (pressed.isEmpty()) {
                        tracker.activePointerId = null
                        return
                    }
                    event = awaitPointerEvent()
                }
            }

            1 -> {
                val change = awaitPress()
                // The press is consumed before the listener sees its position.
                change.consume()
                (target as PositionListener).invoke(change.position)
                // Returns null on cancellation, hence the safe call.
                val up = awaitUpOrCancel(PointerEventPass.Main)
                up?.consume()
            }

            else -> {
                // This never returns on its own; it stops only when the enclosing coroutine is
                // cancelled.
                while (true) {
                    val event = awaitPointerEvent(PointerEventPass.Initial)
                    (target as BooleanCallback).invoke(!isPressEvent(event))
                }
            }
        }
    }
}
