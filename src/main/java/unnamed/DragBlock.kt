/*
 * Runs one of six suspend tasks chosen by the constructor's kind, casting the stored scope, state
 * and block fields and the call argument to the types that branch needs. A wrong type in any of
 * them throws ClassCastException when invoke runs, not at construction. Branches 0 to 2 read the
 * argument, and branch 4 and the else branch read scope.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex

/**
 * Suspend block whose work is chosen by [kind]. Kinds 0 to 2 use the invocation argument
 * as their receiver; the other kinds ignore it.
 */
class DragBlock(
    private val kind: Int,
    private var scope: Any?,
    private var state: Any?,
    private val block: Any?,
) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val scrollableNodeState = arg as ScrollableNode
                val scrollableState = state as ScrollableState
                // This is set before the block is called, so code reading scrollMutator while the
                // block runs sees this argument.
                scrollableState.scrollMutator = scrollableNodeState
                (block as suspend (Any?) -> Unit)(scrollableState.nestedScrollConnection)
            }

            1 -> {
                val sysGestureHandler = arg as PointerInputScope
                val pointerSlopProvider =
                    CameraConfig(sysGestureHandler.viewConfiguration)
                val monitorJob =
                    AnimationManager(state as PreviewManager, pointerSlopProvider, block as FlowIdManager, null)
                // The pointer-input handler runs the AnimationManager built from the preview
                // state, the slop provider and the block.
                ComparatorUtils.handlePointerInput(sysGestureHandler, monitorJob)
            }

            2 -> {
                val coroutineScope = arg as CoroutineScope
                // The snapshot flow emits whenever the read State changes, and collect suspends
                // until the flow ends or the coroutine is cancelled.
                val flow: Flow<*> = snapshotFlow(StateFlowSource(state as State<*>, 7))
                flow.collect(FlowCollector2(5, block as FilterUtils, coroutineScope))
            }

            3 -> {
                val captureQueue = block as ConfigDrawerLayoutView
                val mutex: Mutex = captureQueue.requestMutex
                // The whole drain runs while holding requestMutex, so it cannot interleave with
                // other code holding the same mutex.
                mutex.lock(null)
                try {
                    while (!captureQueue.pendingRequests.isEmpty()) {
                        // poll returns null on an empty queue; a null result is skipped and the
                        // loop checks isEmpty again.
                        val captureRequest2 =
                            captureQueue.pendingRequests.poll() as CaptureRequest2?
                        if (captureRequest2 != null) {
                            val deferred: CompletableDeferred<*>? = captureRequest2.deferred
                            // A request whose deferred is null is dropped without notice;
                            // otherwise its awaiter receives the ExecutionFailure.
                            deferred?.completeExceptionally(
                                ExecutionFailure(
                                    "Capture request is cancelled due to a reset",
                                    3,
                                    null
                                )
                            )
                        }
                    }
                } finally {
                    mutex.unlock(null)
                }
            }

            4 -> {
                val isLoadingState = state as MutableState<Boolean>
                try {
                    try {
                        (block as suspend () -> Unit)()
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown rather than shown as an error, so the coroutine
                        // still stops.
                        throw e
                    } catch (e: Exception) {
                        (scope as MutableState<String>).value = e.message ?: "操作失败，请重试"
                    }
                } finally {
                    // The loading flag is cleared on success, failure and cancellation alike.
                    isLoadingState.value = false
                }
            }

            else -> {
                // This branch handles every kind other than 0 to 4, including negative values.
                val coroutineScope = scope as PointerHandle
                val expedientListDummyCity = (state as PointerInputChange).position
                (block as suspend (PointerHandle, Offset) -> Unit)(
                    coroutineScope,
                    expedientListDummyCity
                )
            }
        }
    }
}
