/*
 * Handles one press-and-drag gesture. It launches a start task at the press offset, waits for the
 * pointer to be released, and then launches an end task with the release result. Both tasks
 * receive the same dragState and anchorState.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DragGestureSuspend(
    val scope: CoroutineScope,
    val dragState: MutableState<Any?>,
    val anchorState: GestureAnchor,
) : suspend (MapGestureState, Offset) -> Unit {
    override suspend operator fun invoke(
        event: MapGestureState,
        offset: Offset,
    ) {
        // The start task is launched rather than awaited, so the wait for release begins at once.
        scope.launch(
            block = FocusMeteringTask(dragState, offset, anchorState, null, 7),
        )
        val released = event.awaitRelease()
        scope.launch(
            block = DragEndSuspend(dragState, released, anchorState, null),
        )
    }
}
