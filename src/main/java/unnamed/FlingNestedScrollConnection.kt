/*
 * Nested-scroll connection that, when enabled, passes scroll and fling left over by children to
 * the node's own scrolling; when disabled, it consumes nothing.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class FlingNestedScrollConnection(
    val node: ScrollableNodeState,
    var enabled: Boolean,
) : NestedScrollConnection {
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        if (!enabled) {
            return Velocity.Zero
        }

        return available - node.fling(available)
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        if (!enabled) {
            return Offset.Zero
        }

        // While the node's own scroll is in progress, leftover scroll is not taken.
        return if (node.scrollState.isScrolling()) {
            Offset.Zero
        } else {
            // Only the main-axis part is dispatched, and reverseIfNeeded is applied both to the
            // input and to what dispatchDelta reports before it is mapped back to an Offset.
            val delta = node.reverseIfNeeded(node.mainAxisComponent(available))
            node.toAxisOffset(node.reverseIfNeeded(node.scrollState.dispatchDelta(delta)))
        }
    }
}
