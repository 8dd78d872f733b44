/*
 * Launches a LaunchedCoroutine for the pager state in the base scope, only when the pager has at
 * least one page; extra picks the coroutine's last argument.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchIfNotEmptyLambda(
    val id: PagerState,
    val base: CoroutineScope,
    val extra: Int
) : NodeFactory {
    override fun invoke() {
        // An extra of 0 passes 0, and every other value passes 2; invoke returns right after
        // launching, without waiting.
        when (this.extra) {
            0 -> {
                if (this@LaunchIfNotEmptyLambda.id.pageCount > 0) {
                    this@LaunchIfNotEmptyLambda.base.launch(block = LaunchedCoroutine(this@LaunchIfNotEmptyLambda.id, null, 0))
                }
            }
            else -> {
                if (this@LaunchIfNotEmptyLambda.id.pageCount > 0) {
                    this@LaunchIfNotEmptyLambda.base.launch(block = LaunchedCoroutine(this@LaunchIfNotEmptyLambda.id, null, 2))
                }
            }
        }
    }
}
