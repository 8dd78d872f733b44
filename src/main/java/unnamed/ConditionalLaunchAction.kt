/*
 * Wraps a one-direction scroll request as a function that returns a Boolean. It checks whether the
 * grid state holder can still move in the chosen direction and, only if it can, launches a
 * ScrollAdjustAction on the given coroutine scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConditionalLaunchAction(
    val stopSwipeTracking: LazyGridStateHolder,
    val spinnerScrollTarget: CoroutineScope,
    val direction: Int,
) : () -> Boolean {
    /**
     * Direction 0 checks forward scrolling and passes 0 to ScrollAdjustAction; any other value
     * checks backward and passes 1. The returned true means a scroll job was launched, not that it
     * has finished.
     */
    override fun invoke(): Boolean = when (direction) {
        0 -> {
            if (!stopSwipeTracking.canScrollForward()) {
                false
            } else {
                spinnerScrollTarget.launch(block = ScrollAdjustAction(
                    stopSwipeTracking,
                    0
                ))
                true
            }
        }

        else -> {
            if (!stopSwipeTracking.canScrollBackward()) {
                false
            } else {
                spinnerScrollTarget.launch(block = ScrollAdjustAction(
                    stopSwipeTracking,
                    1
                ))
                true
            }
        }
    }
}
