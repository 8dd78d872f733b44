/*
 * Holds pointer-input helpers that run inside an AwaitPointerEventScope. awaitFirstDown supplies
 * the firstDown event that the other two functions take. detectTap waits for that pointer's
 * release, drops it if it moved past the slop, and reports onStart. It then consumes events until
 * the up and ends with onStop or onCancel. handleDoubleTap counts successive nearby downs in
 * DoubleTapState, maps the count to a DoubleTap value, and starts a text selection at the down
 * position.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.platform.ViewConfiguration
import java.util.concurrent.CancellationException

object TapGestureDetector {

    /**
     * Also true for an event with no changes, since all() on an empty list is true.
     */
    fun isMouseEvent(event: PointerEvent): Boolean =
        event.changes.all { it.type == PointerType.Mouse }

    suspend fun AwaitPointerEventScope.awaitFirstDown(): PointerEvent {
        while (true) {
            val e = awaitPointerEvent(PointerEventPass.Main)
            // A down counts even if another handler consumed it; with several pointers, the event
            // is returned only when every one went down in it.
            if (e.changes.all { it.changedToDownIgnoreConsumed() }) return e
        }
    }


    suspend fun AwaitPointerEventScope.detectTap(
        listener: GestureListener,
        firstDown: PointerEvent
    ) {
        try {
            val down = firstDown.changes.first()
            // A null result ends detection without any listener callback.
            val up = waitForUpOrCancellation(down.id)
            if (up == null) return

            val vc = viewConfiguration
            val isMouseDown = down.type == PointerType.Mouse
            val slop =
                if (isMouseDown) vc.touchSlop * MOUSE_TOUCH_SLOP_MULTIPLIER else vc.touchSlop
            // The negated comparison rejects a distance equal to the slop, and also a NaN
            // distance.
            val movedTooMuch = !((down.position - up.position).getDistance() < slop)
            if (movedTooMuch) return

            // onStart gets the release position, and runs before the remaining events are
            // consumed.
            listener.onStart(up.position)

            val consumed =
                consumeUntilUp(
                    id = up.id,
                    onEachEvent = GestureListenerHandler(listener, 1)
                )

            // Marks this event's up changes consumed before onStop, so handlers that check
            // consumption skip this release.
            if (consumed) {
                currentEvent.changes
                    .filter { it.changedToUp() }
                    .forEach { it.consume() }
                listener.onStop()
            } else {
                listener.onCancel()
            }
        } catch (e: CancellationException) {
            // Cancellation while waiting still reports onCancel, then is rethrown so the coroutine
            // ends.
            listener.onCancel()
            throw e
        }
    }

    suspend fun AwaitPointerEventScope.handleDoubleTap(
        gestureConfig: GestureConfig,
        tapState: DoubleTapState,
        firstDown: PointerEvent,
    ) {
        // Throws ClassCastException if holder is not a ViewConfiguration.
        val config = tapState.holder as ViewConfiguration

        val previousDown = tapState.cache
        val down = firstDown.changes[0]

        // Decide if this is a continuation or new tap sequence
        if (previousDown != null &&
            down.uptimeMillis - previousDown.uptimeMillis < config.doubleTapTimeoutMillis
        ) {
            // Slop follows the earlier down's pointer type. Example: with a 300 ms timeout and
            // touchSlop 8, downs 200 ms and 5 px apart raise size from 1 to 2, and a third such
            // down makes 3.
            val nearFirstTap = if (previousDown.type == PointerType.Mouse) {
                (previousDown.position - down.position).getDistance() <  config.touchSlop * MOUSE_TOUCH_SLOP_MULTIPLIER
            } else {
                (previousDown.position - down.position).getDistance() <  config.touchSlop
            }
            if (nearFirstTap) {
                tapState.size += 1
            } else {
                tapState.size = 1
            }
        } else {
            // Also reached on the first down, or when the gap is at least the timeout.
            tapState.size = 1
        }

        // Saved before the enabled check, so downs on a disabled target still count toward the
        // sequence.
        tapState.cache = down
        val down2 = firstDown.changes[0]
        // Size 1 gives Up, 2 gives Down, and 3 or more gives Cancel.
        val type = when (tapState.size) {
            1 -> DoubleTap.Up
            2 -> DoubleTap.Down
            else -> DoubleTap.Cancel
        }
        val position = down2.position
        val manager = gestureConfig.selectionState
        // Only start when the target is enabled, has text and a layout
        val started = manager.isEnabled() &&
            manager.currentValue().text.length != 0 &&
            manager.layoutState?.layoutResult() != null
        // Returning here leaves the rest of the gesture unconsumed.
        if (!started) return
        manager.focusRequester?.requestFocus()
        manager.startPosition = position
        manager.lastOffset = -1
        manager.setActive(true)
        // startPosition and lastOffset are reset first, because this call reads startPosition.
        gestureConfig.updateSelection(
            manager.currentValue(),
            manager.startPosition,
            true,
            type
        )
        val shouldConsume =
            consumeUntilUp(
                id = down2.id,
                onEachEvent = PointerChangeHandler(23, gestureConfig, type)
            )
        // As in detectTap, only the final up changes are consumed, and no listener is told.
        if (shouldConsume) {
            currentEvent.changes
                .filter { it.changedToUp() }
                .forEach { it.consume() }
        }
    }
}
