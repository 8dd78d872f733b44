/*
 * isOpen reads openState. drag runs the given block through SuspendLambdaTask inside a fresh
 * coroutineScope, so it returns only after that task and any children it starts have finished.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope

/**
 * 将拖动增量交给 [onChange] 处理的状态。
 */
class DrawerStateHolder(
    val onChange: Function1<Float, Float>,
) : DragDeltaState {
    /**
     * This initializer runs before the fields below, so DragHandler gets this object while
     * mutatorMutex and the three states are still unset and must not read them while it is being
     * built.
     */
    val dragHandler = DragHandler(this)

    val mutatorMutex = GuardedReference()

    val openState = mutableStateOf(false)
    val animatingState = mutableStateOf(false)
    val draggingState = mutableStateOf(false)

    override fun isOpen(): Boolean = openState.value

    override fun applyDelta(delta: Float): Float = onChange(delta)

    override suspend fun drag(
        mutatePriority: DragPriority,
        block: suspend DragDeltaState.() -> Unit,
    ) {
        coroutineScope(
            SuspendLambdaTask(
                this@DrawerStateHolder,
                mutatePriority,
                block,
                null,
            ),
        )
    }
}
