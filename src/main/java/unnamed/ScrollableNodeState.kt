/*
 * Holds the settings of a scrollable node and turns main-axis deltas into nested-scroll dispatch.
 * drag runs a block under scrollState's drag with a priority. fling seeds a packed velocity holder
 * and lets FlingAnimationLambda run inside drag. dispatchNestedScroll splits a delta between the
 * nested parent and this node, using the axis and reversal helpers to convert between an Offset
 * and a signed scalar.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class ScrollableNodeState(
    var scrollState: ScrollStateHolder,
    var flingBehavior: FlingSpec,
    var onDelta: ScrollDeltaCallback,
    var orientation: DragOrientation,
    var reverseDirection: Boolean,
    var nestedScrollDispatcher: NestedScrollDispatcher
) {
    var lastScrollSource: NestedScrollSource = NestedScrollSource.UserInput

    suspend fun drag(priority: ScrollPriority, block: suspend ScopeValue.() -> Unit) {
        scrollState.drag(priority, DragBlock(this, block, null))
    }

    var scrollMutator: ScopeValue = androidx.compose.foundation.gestures.a.a
    val nestedScrollConnection: MessageDaoWrapper = MessageDaoWrapper(this)

    val dragCallback: AncestorVisitor = AncestorVisitor(this, 25)

    fun Float.reverseIfNeeded(): Float {
        return if (reverseDirection) this * -1 else this
    }

    fun Offset.reverseIfNeeded(): Offset {
        return if (reverseDirection) this * -1F else this
    }

    fun Offset.mainAxisComponent(): Float {
        return if (orientation == DragOrientation.Horizontal) {
            this.x
        } else {
            this.y
        }
    }

    fun Float.toAxisOffset(): Offset {
        // Zero maps to Offset.Zero; 5f becomes (5, 0) horizontally or (0, 5) vertically.
        if (this == 0f) return Offset.Zero
        return if (orientation == DragOrientation.Horizontal) {
            Offset(x = this, y = 0f)
        } else {
            Offset(x = 0f, y = this)
        }
    }

    suspend fun fling(initialVelocity: Long): Velocity {
        // The holder starts at initialVelocity, so if the fling block never writes to it, the same
        // packed value is decoded and returned.
        val result: RetryDelay = RetryDelay()
        result.value = initialVelocity
        drag(ScrollPriority.Default, FlingAnimationLambda(this, result, initialVelocity, null))
        val packed = result.value
        // 打包格式：高 32 位为 x，低 32 位为 y
        return Velocity(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
    }

    companion object {
        /** 先让嵌套父级预消费，再沿主轴自身滚动，最后把剩余量交给嵌套父级后消费。 */
        @JvmStatic
        fun dispatchNestedScroll(
            logic: ScrollableNodeState,
            scope: ScopeValue,
            delta: Offset,
            source: NestedScrollSource
        ): Offset {
            val dispatchPreScroll = logic.nestedScrollDispatcher.dispatchPreScroll(delta, source)
            val availableAfterPreScroll = delta - dispatchPreScroll
            // Example, vertical and reversed: delta (3,10) with the parent pre-consuming (0,2)
            // leaves (3,8), projected to (0,8). scrollBy gets -8, and if it reports -8, reversal
            // gives consumedBySelf (0,8), leaving (3,0) for post-scroll.
            val posOnSameAxis = if (logic.orientation == DragOrientation.Horizontal) {
                availableAfterPreScroll.copy(y = 0f)
            } else {
                availableAfterPreScroll.copy(x = 0f)
            }
            val consumedBySelf = with(logic) {
                scope.scrollBy(posOnSameAxis.reverseIfNeeded().mainAxisComponent()).toAxisOffset().reverseIfNeeded()
            }
            val availableAfterSelf = availableAfterPreScroll - consumedBySelf
            val dispatchPostScroll = logic.nestedScrollDispatcher.dispatchPostScroll(consumedBySelf, availableAfterSelf, source)
            // The result is the total consumed by the parent and by this node, not the leftover.
            return dispatchPreScroll + consumedBySelf + dispatchPostScroll
        }
    }
}
