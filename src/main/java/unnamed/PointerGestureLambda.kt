/*
 * Runs as a pointer-input handler that suspends inside detectTapGestures. A kind of 0 calls
 * onGesture on a double tap, and any other kind calls it on a single tap.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class PointerGestureLambda(
    val onGesture: () -> Unit,
    val kind: Int
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        when (kind) {
            0 -> scope.detectTapGestures(
                onDoubleTap = { onGesture() }
            )
            1 -> scope.detectTapGestures(
                onTap = { onGesture() }
            )
            else -> scope.detectTapGestures(
                onTap = { onGesture() }
            )
        }
    }
}
