/*
 * Extends ChannelProcessor with scroll-specific hooks. It reports reverseDirection as the reversal
 * flag and hands fling deltas to scrollingLogic.performDrag. Its start and stop callbacks run on
 * the node's coroutine scope.
 */
package unnamed

import kotlinx.coroutines.launch

class ScrollableNode(
    predicate: DragPredicate,
    enabled: Boolean,
    dragDelta: DragDelta,
    orientation: DragOrientation,
) : ChannelProcessor(predicate, enabled, dragDelta, orientation) {

    /**
     * Must be assigned before fling runs, or the lateinit access throws.
     */
    lateinit var scrollingLogic: DragState
    var scrollState: DragOrientation? = null
    var reverseDirection: Boolean = false
    var flingBehavior: ComposeFunction3? = null
    var dragBehavior: ComposeFunction3? = null
    var pendingDrag = false
    override fun isReversed(): Boolean = reverseDirection

    override suspend fun fling(deltas: ChannelCollector) {
        // The task wraps both the deltas and this node.
        scrollingLogic.performDrag(SuspendLambdaTask(deltas, this, null, 17))
    }

    override fun onScrollStart(l: Long) {
        // the default start action does nothing, so no coroutine is needed for it
        if (isAttached && flingBehavior != DragConfigs.defaultStartAction) {
            // The isAttached check is needed because a Modifier.Node's coroutineScope is only
            // usable while the node is attached.
            coroutineScope.launch { flingBehavior?.invoke(this, l) }
        }
    }

    override fun onScrollEnd(l: Long) {
        // Mirrors onScrollStart, skipping the launch for the default stop action.
        if (isAttached && dragBehavior != DragConfigs.defaultStopAction) {
            coroutineScope.launch { dragBehavior?.invoke(this, l) }
        }
    }
}
