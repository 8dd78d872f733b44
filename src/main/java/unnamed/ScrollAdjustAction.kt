/*
 * Moves a lazy grid's scroll position: two suspend helpers jump three items back or forward from
 * the first visible index, and finish snaps to a given index at offset 0.
 */
package unnamed

import androidx.compose.runtime.MutableIntState

class ScrollAdjustAction(
    private val layoutState: LazyGridStateHolder
) {
    /**
     * 反向滚动调整
     */
    suspend fun adjustBackward() {
        // Near the start this index can be negative; it is passed to scrollToIndex unchanged.
        val index = layoutState.firstVisibleIndex() - 3
        LazyGridStateHolder.scrollToIndex(layoutState, index)
    }

    /**
     * 前进滚动调整
     */
    suspend fun adjustForward() {
        val index = layoutState.firstVisibleIndex() + 3
        LazyGridStateHolder.scrollToIndex(layoutState, index)
    }

    /**
     * 调整最终位置
     */
    fun finish(delta: Int) {
        val s = layoutState.scrollPosition
        val lastVal = s.index as MutableIntState
        val lastScroll = s.scrollOffset as MutableIntState

        // 位置发生变化时重置动画状态
        if (lastVal.intValue != delta || lastScroll.intValue != 0) {
            layoutState.animator.reset()
        }

        // The delta argument is used as the target item index, with the scroll offset set to 0.
        s.update(delta, 0)

        s.lastKnownKey = null
        val remeasurement = layoutState.remeasurement
        remeasurement?.forceRemeasure()
    }
}
