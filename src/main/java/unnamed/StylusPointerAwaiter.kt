/*
 * Pointer-input block that looks for a stylus or eraser stroke meant for handwriting. After the
 * first down, it follows that pointer until the pointer is lifted, is consumed, is held past the
 * long-press timeout, or moves beyond the handwriting slop. Only moving beyond the slop triggers.
 * When it triggers and node.pointerAction returns true, it consumes every later change of that
 * pointer until release, so the stroke stays with this node.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType

fun StylusPointerAwaiter(node: HandwritingPaddingNode): suspend AwaitPointerEventScope.() -> Unit = {
    val change = awaitFirstDown(true, PointerEventPass.Initial)
    if (change.type == PointerType.Stylus || change.type == PointerType.Eraser) {
        // A down inside the bounds, or any down while the node is focused, is watched in the
        // Initial pass, ahead of children; any other down is watched in the Main pass.
        val initialPass =
            if (node.focused ||
                (
                    change.position.x >= 0f &&
                        change.position.x < size.width &&
                        change.position.y >= 0f &&
                        change.position.y < size.height
                )
            ) {
                PointerEventPass.Initial
            } else {
                PointerEventPass.Main
            }

        var triggerChange: PointerInputChange? = null
        do {
            val event = awaitPointerEvent(initialPass)
            val matchingChange =
                event.changes.firstOrNull {
                    !it.isConsumed && it.id == change.id && it.pressed
                }
            if (matchingChange != null) {
                val wasInDown = change.uptimeMillis
                // Holding for at least the long-press timeout, measured from the first down, ends
                // detection without triggering and leaves the gesture to other handlers.
                val longPressTimeMillis =
                    (matchingChange.uptimeMillis) - wasInDown >=
                        viewConfiguration.longPressTimeoutMillis
                if (longPressTimeMillis) {
                    triggerChange = null
                    break
                }
                // Moving further than the handwriting slop starts handwriting.
                val jumped =
                    (matchingChange.position - change.position).getDistance() >
                        viewConfiguration.handwritingSlop
                if (jumped) {
                    triggerChange = matchingChange
                    break
                }
            } else {
                triggerChange = null
                break
            }
        } while (true)

        if (triggerChange != null) {
            if (node.pointerAction()) {
                triggerChange.consume()
                // Consumes the rest of the stroke until release so that no other handler acts on
                // it.
                do {
                    val matchingChange =
                        awaitPointerEvent(PointerEventPass.Initial).changes.firstOrNull {
                            !it.isConsumed && it.id == change.id && it.pressed
                        }
                    matchingChange?.consume()
                } while (matchingChange != null)
            }
        }
    }
}
