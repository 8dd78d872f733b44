/*
 * Waits for a press, then for a pointer event in which every change has gone up, and writes into
 * dragState.dragOffset the first change's position minus the press position. Both waits read the
 * Initial pass and also accept consumed events.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToUp

/**
 * 等待按下，直到所有指针抬起，记录抬起位置相对按下位置的偏移
 */
suspend fun AwaitPointerEventScope.awaitDragGesture(dragState: DynamicMaxValueState) {
    val dragOffset: MutableState<Offset?> = dragState.dragOffset
    var dragPending: Boolean
    var event: PointerEvent
    // 等待首次按下
    val handle = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
    dragOffset.value = Offset.Zero
    do {
        event = awaitPointerEvent(PointerEventPass.Initial)
        // 所有指针都已抬起时结束等待
        dragPending = event.changes.all { it.changedToUp() }
    } while (!dragPending)
    // Index 0 takes the first change in the final event. For example, a press at (10,10) and a
    // release at (40,25) give an offset of (30,15).
    val dragOffsetChange = event.changes[0]
    dragOffset.value =
        dragOffsetChange.position - handle.position
}
