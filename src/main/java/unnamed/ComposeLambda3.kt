/*
 * Packs several unrelated no-argument actions into one function object: invoke dispatches on
 * switchId and casts the three captured values to the types that branch expects. The branches set
 * a shape outline, compute a bring-into-view rectangle, settle queued scroll requests, build page
 * or list item providers, drive a sheet's hide and expand transitions, or construct a sheet state
 * holder. The captures carry no type information, so a caller must pair each switchId with
 * captures of the matching types; a mismatch fails with ClassCastException only when the lambda is
 * invoked. The secondary constructor fixes switchId to 1 for the bring-into-view case.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 按 [switchId] 选择执行逻辑的无参 lambda，捕获三个值。
 */
class ComposeLambda3(
    val switchId: Int,
    val capture0: Any?,
    val capture1: Any?,
    val capture2: Any?
) : () -> Any? {

    constructor(
        node: ViewResponderNode,
        coordinates: LayoutCoordinates,
        boundsProvider: () -> Rect?
    ) : this(1, node, coordinates, boundsProvider)

    /**
     * Returns Unit for ids 0, 2 and 5, true for 6, a Rect or null for 1, and a newly built object
     * for 3, 4 and any other id.
     */
    override fun invoke(): Any? {
        return when (this.switchId) {
            0 -> {
                val lambda3 = this.capture0 as OutlineHolder
                // The outline uses the draw scope's current size and layout direction, with the
                // scope itself passed as the density, and is stored in the holder rather than
                // returned.
                lambda3.outline = ((this.capture1 as ShapeBackgroundNode).shape).createOutline(
                    (this.capture2 as ContentDrawScope).size,
                    (this.capture2 as ContentDrawScope).layoutDirection,
                    this.capture2 as ContentDrawScope
                )
                Unit
            }
            1 -> {
                val lambda3 = this.capture0 as ViewResponderNode
                val visibleBounds = ViewResponderNode.localRectOf(
                    lambda3,
                    this.capture1 as LayoutCoordinates,
                    this.capture2 as () -> Rect?
                )
                // A null local rectangle means there is nothing to bring into view, so this branch
                // yields null.
                if (visibleBounds != null) {
                    val lambda4 = lambda3.responder
                    // A zero viewport size means the parents have not been placed yet, so no
                    // relocation offset could be computed from it.
                    if (lambda4.viewportSize == IntSize.Zero) {
                        throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.".toString())
                    }

                    // Translating by the negated relocation offset gives the bounds as they would
                    // sit after the scroll; for example, an offset of (0, 40) moves the rectangle
                    // up by 40 px.
                    val offset = (lambda4.relocationOffset(visibleBounds, (lambda4.viewportSize))).unaryMinus()
                    visibleBounds.translate(offset)
                } else {
                    null
                }
            }
            2 -> {
                val lambda3 = this.capture0 as ContentInViewModifier

                val z = lambda3.requestQueue
                // 依次完成末尾已完全可见（或无边界）的请求
                while (z.requests.isNotEmpty()) {
                    // Requests are checked from the end of the list, and the loop stops at the
                    // first one whose bounds are known but not fully visible, so requests in front
                    // of it stay queued even if they are visible.
                    val bounds = (z.requests.last() as ScrollRequest).currentBounds.invoke() as Rect?
                    if (bounds != null && !lambda3.isFullyVisible(bounds, lambda3.viewportSize)) {
                        break
                    }
                    (VectorOps.removeFromEnd(1, z.requests) as ScrollRequest).continuation
                        .resumeWith(Result.success(Unit))
                }

                // Focus tracking is switched off once the focused child's bounds fit in the
                // viewport; null bounds leave tracking on.
                if (lambda3.trackingFocusedChild) {
                    val invoke = lambda3.focusedChildBounds()
                    if (invoke != null && lambda3.isFullyVisible(invoke, (lambda3.viewportSize))) {
                        lambda3.trackingFocusedChild = false
                    }
                }

                val deltaHolder = this.capture1 as DeltaHolder
                // The delta is computed only after the queue and the focus flag have been updated,
                // and is handed back through the shared holder instead of the return value.
                deltaHolder.value = ContentInViewModifier.computeScrollDelta(lambda3, this.capture2 as ScrollDeltaSpec)
                Unit
            }
            3 -> {
                // Both state values and the number returned by capture2 are read at invoke time,
                // so each call sees the current values.
                PageItemsContent(
                    (this.capture0 as State<(Any?, Any?, Any?, Any?) -> Any?>).value,
                    (this.capture1 as State<(Any?) -> Any?>).value,
                    ((this.capture2 as () -> Any?).invoke() as Number).toInt()
                )
            }
            4 -> {
                // The content is read from its state on every call, and the key index map is built
                // over the item range held at that moment by the scroll position's nearest range
                // state.
                val snapshotScope = (this.capture0 as State<LazyIntervalContent>).value
                val scrollState = this.capture1 as ListScrollState
                ListItemProvider(
                    scrollState,
                    (snapshotScope),
                    (this.capture2 as ListItemScope),
                    (RangeKeyIndexMap(
                        (scrollState.scrollPosition.nearestRangeState as NearestRangeState).value as ItemRange,
                        snapshotScope
                    ))
                )
            }
            5 -> {
                val lambda3 = this.capture0 as SheetStateHolder
                // Hiding starts only if the confirm callback accepts Hidden; when the launched job
                // completes, SheetHideCompletion is given the holder and the capture2 callback.
                if ((lambda3.draggableState.confirmValueChange.invoke(SheetPosition.Hidden) as Boolean)) {
                    val operation = SheetTransitionAction(lambda3, null, 3)
                    val launch = (this.capture1 as CoroutineScope).launch(block = operation)
                    launch.invokeOnCompletion(SheetHideCompletion(lambda3, this.capture2 as () -> Unit, 0))
                }
                Unit
            }

            6 -> {
                val lambda3 = this.capture0 as SheetStateHolder
                // Expansion is launched only if Expanded is confirmed, but the branch returns true
                // either way.
                if ((lambda3.draggableState.confirmValueChange.invoke(SheetPosition.Expanded) as Boolean)) {
                    (this.capture1 as CoroutineScope).launch(
                        block = SheetTransitionAction(this.capture2 as SheetStateHolder, null, 4)
                    )
                }
                true
            }

            else -> {
                // Any id other than 0 to 6 builds a new SheetStateHolder from a density, an
                // initial position and a confirm-change predicate.
                SheetStateHolder(
                    this.capture0 as Density,
                    this.capture1 as SheetPosition,
                    this.capture2 as (SheetPosition) -> Boolean
                )
            }
        }
    }
}
