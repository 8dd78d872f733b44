/*
 * Forwards a pointer change's position, together with the given scope, to the stored handler.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange

class PointerPressHandler(
    private val handler: ComposeFunction3,
    private val scope: PointerHandle,
    private val change: PointerInputChange,
) {
    suspend fun handle() {
        handler(scope, change.position)
    }
}
