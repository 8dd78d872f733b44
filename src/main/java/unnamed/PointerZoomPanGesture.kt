/*
 * Reads pointer events in a loop to pinch-zoom and pan content, writing the zoom, kept between 1
 * and 5, and the offset, clamped through OffsetStateHelper.clampOffset, into the shared
 * MutableStates. For each event it takes the centroid and mean spread of the pressed pointers; the
 * change from the previous event gives the pan and the zoom ratio. When one finger keeps dragging
 * outward while zoomed content sits at its horizontal limit, the drag is summed and onLeftEdge or
 * onRightEdge fires at most once per call. The loop returns when no pointer is pressed.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.unit.IntSize
import kotlin.math.abs
import kotlin.math.hypot

class PointerZoomPanGesture(
    private val onLeftEdge: () -> Unit,
    private val onRightEdge: () -> Unit,
    private val zoomState: androidx.compose.runtime.MutableState<Float>,
    private val offsetState: androidx.compose.runtime.MutableState<Offset>,
    private val sizeState: androidx.compose.runtime.MutableState<IntSize>,
) {
    suspend fun AwaitPointerEventScope.handle() {
        var previousCentroid: Offset? = null
        var previousSpread = 0f
        var edgeAccumulation = 0f
        var exited = false
        var previousPointerCount = 0

        while (true) {
            val pressed = awaitPointerEvent().changes.filter { it.pressed }
            // Lifting every finger ends the call, so exited and the edge sum start fresh on the
            // next call.
            if (pressed.isEmpty()) return

            // One finger at zoom 1 is left unconsumed, and the stored centroid and spread are
            // cleared so a later pinch starts with no pan or scale.
            val canResetEdgeAccumulator = pressed.size <= 1 && zoomState.value <= 1f
            if (canResetEdgeAccumulator) {
                previousCentroid = null
                previousSpread = 0f
                continue
            }

            val positions = pressed.map { it.position }
            val centroid = if (positions.isEmpty()) {
                Offset.Zero
            } else {
                var sumX = 0f
                var sumY = 0f
                for (position in positions) {
                    sumX += position.x
                    sumY += position.y
                }
                Offset(sumX / positions.size, sumY / positions.size)
            }
            // Mean distance of the pointers from their centroid
            val spread = if (positions.size < 2) {
                0f
            } else {
                var total = 0f
                for (position in positions) {
                    total += hypot(position.x - centroid.x, position.y - centroid.y)
                }
                total / positions.size
            }
            // A change in finger count makes the centroid jump, so that event pans by zero.
            val pan = if (pressed.size != previousPointerCount) {
                Offset.Zero
            } else {
                previousCentroid?.let { centroid - it } ?: Offset.Zero
            }
            // Example: spread 50 then 60 gives a factor of 1.2; a non-finite or non-positive ratio
            // counts as 1.
            val scaleFactor = if (pressed.size > 1 && previousSpread > 0f) {
                (spread / previousSpread).takeIf { abs(it) <= Float.MAX_VALUE && it > 0f } ?: 1f
            } else {
                1f
            }
            // Example: zoom 4.5 times 1.2 is 5.4, held at 5.
            val nextZoom = (zoomState.value * scaleFactor).coerceIn(1f, 5f)
            zoomState.value = nextZoom

            val previousOffset = offsetState.value
            // Back at zoom 1 the offset snaps to zero.
            val targetOffset = if (nextZoom <= 1f) Offset.Zero else previousOffset + pan
            val newOffset = OffsetStateHelper.clampOffset(sizeState, targetOffset, nextZoom)
            offsetState.value = newOffset

            val width = sizeState.value.width
            // Example: zoom 2 and width 1000 give 500, half the extra width; the edge tests below
            // use this limit.
            val maxOffset = if (width > 0 && nextZoom > 1f) (nextZoom - 1f) * width / 2f else 0f

            if (pressed.size == 1 && nextZoom > 1f && maxOffset > 0f && !exited) {
                // Positive x is the left edge; both the old and new offsets must be within 1 px of
                // the limit, so the drag that first reaches the edge does not count.
                val isAtLeftEdge = previousOffset.x >= maxOffset - 1f &&
                    newOffset.x >= maxOffset - 1f
                val isAtRightEdge = previousOffset.x <= -maxOffset + 1f &&
                    newOffset.x <= -maxOffset + 1f

                // Accumulate dragging further past an edge while the content is already pinned there
                edgeAccumulation = when {
                    // Only drags pointing outward add up; any other move resets the sum. Example:
                    // three drags of 30 px reach 90, past 72.
                    isAtLeftEdge && pan.x > 0f -> (edgeAccumulation + pan.x).coerceAtLeast(0f)
                    isAtRightEdge && pan.x < 0f -> (edgeAccumulation - pan.x).coerceAtLeast(0f)
                    else -> 0f
                }

                if (edgeAccumulation >= 72f) {
                    if (isAtLeftEdge) onLeftEdge() else if (isAtRightEdge) onRightEdge()
                    // Blocks further edge callbacks until the call returns.
                    exited = true
                }
            } else if (pressed.size > 1) {
                // Pinching clears any edge drag built up so far.
                edgeAccumulation = 0f
            }

            // Stored values are updated only after a handled event, so the next event compares
            // against this one.
            pressed.forEach { it.consume() }
            previousCentroid = centroid
            previousSpread = spread
            previousPointerCount = pressed.size
        }
    }
}
