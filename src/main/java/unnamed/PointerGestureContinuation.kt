/*
 * Pointer-input helpers. forEachGestureWhileActive repeats a gesture block while the given context
 * stays active and waits for every pointer to lift between rounds. awaitTapGesture reports a press
 * from the first down until that pointer is released.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

suspend fun AwaitPointerEventScope.forEachGestureWhileActive(
    currentContext: CoroutineContext,
    block: suspend AwaitPointerEventScope.() -> Unit,
) {
    while (currentContext.isActive) {
        try {
            block()
            awaitAllPointersUp()
        } catch (e: CancellationException) {
            // Only a cancelled context ends the loop; otherwise wait for the pointers to lift and retry.
            if (!currentContext.isActive) {
                throw e
            }
            awaitAllPointersUp()
        }
    }
}

suspend fun AwaitPointerEventScope.awaitTapGesture(listener: GestureListener) {
    val down = awaitFirstDown()
    down.position
    listener.onDragStart()
    do {
        val event = awaitPointerEvent()
    } while (event.changes.any { it.id == down.id && it.pressed })
    listener.onTapEnd()
}
