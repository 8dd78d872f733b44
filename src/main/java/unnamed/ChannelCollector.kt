/*
 * Runs a receive loop over the processor's channel while the scope is active. Each round starts at
 * an ErrorState, streams DataStates through the callback that withDataHandler supplies, and ends
 * by passing the closing state to handleLoading or handleEmpty.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * 持续从处理器的通道接收状态：收到 ErrorState 后开始一轮处理，
 * 将其后的 DataState 交给处理器，直到 LoadingState 或 EmptyState 结束本轮。
 *
 * @param processor 状态处理器。
 */
suspend fun CoroutineScope.collectStates(
    processor: ChannelProcessor,
) {
    while (isActive) {
        var state: State? = processor.channel?.receive()
        // Anything but an ErrorState, null included, is skipped before a round opens.
        val startState = state as? ErrorState ?: continue
        processor.handleError(startState)

        try {
            processor.withDataHandler { onData ->
                // 转发 DataState，直到收到结束本轮的状态
                while (state !is LoadingState && state !is EmptyState) {
                    (state as? DataState)?.let(onData)
                    state = processor.channel?.receive()
                }
            }

            when (val finalState = state) {
                is LoadingState -> processor.handleLoading(finalState)
                is EmptyState -> processor.handleEmpty()
                else -> Unit
            }
        } catch (e: CancellationException) {
            // Cancellation inside a round ends it through handleEmpty.
            processor.handleEmpty()
        }
    }
}
