/*
 * Supplies a grid state holder that is remembered across recomposition and saved with
 * LazyGridStateHolder.saver, plus a fixed default measure result. That result is built once, when
 * the object is first accessed, with its own CoroutineScope and a density of 1.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope

object LazyGridStateDefaults {
    /**
     * 创建并记住一个 [LazyGridStateHolder]，支持配置初始索引。
     */
    @Composable
    fun rememberLazyGridState(
        initialFirstVisibleItemIndex: Int = 0,
    ): LazyGridStateHolder {
        // A new factory is built whenever the initial index changes. But rememberSaveable has no
        // inputs here, so it calls init only when nothing is remembered or restored, and a changed
        // index does not alter an existing holder.
        val init = remember(initialFirstVisibleItemIndex, 0) {
            LazyGridStateFactory(initialFirstVisibleItemIndex, 0)
        }
        return rememberSaveable(
            saver = LazyGridStateHolder.saver,
            init = init,
        )
    }

    /**
     * 默认的网格测量结果。
     */
    public val DefaultLazyGridState: GridMeasureResult = GridMeasureResult(
        null,
        0,
        false,
        0f,
        GridMeasureLambda(0),
        false,
        CoroutineScope(DefaultCoroutineContext),
        Density(1f),
        0,
        DefaultVisibleItems,
        DefaultLineInfo,
        0,
        0,
        0,
        LayoutOrientation.Vertical,
        0,
        0,
    )
}
