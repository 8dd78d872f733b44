/*
 * Builds a CaptureRequest2 and either submits it on the queue's channel when that channel is
 * available, or adds it to pendingTasks under the queue's mutex.
 */
package unnamed

import java.util.ArrayList
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

internal inline suspend fun CoroutineScope.registerDeferred(
    collection: ArrayList<Any?>, valueType: Int, timeoutMillis: Int, deferred: CompletableDeferred<Any?>, queue: CaptureQueue
) {
    val task = CaptureRequest2(collection, valueType, timeoutMillis, deferred)
    val channel = queue.channel
    // A null channel counts as unavailable, because the safe call yields null, which is not true.
    if (channel?.isAvailable() == true) {
        // 通道可用：提交任务，并在任务完成时回调
        val job = queue.submit(task, requireNotNull(channel))
        job.invokeOnCompletion(MapActionHandler(queue, job, task, requireNotNull(channel), 7))
    } else {
        // 通道不存在或不可用：加锁后入队
        queue.mutex.withLock { queue.pendingTasks.add(task) }
        if (MapUtils.isVerboseLoggable("CXCP")) task.toString()
    }
}
