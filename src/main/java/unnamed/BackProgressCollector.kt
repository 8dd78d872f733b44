/*
 * Suspend callback that, when run in a coroutine scope, passes the back event's progress through
 * ProgressEasing.transform and hands the result to the handler's update.
 */
package unnamed

import android.window.BackEvent
import kotlinx.coroutines.CoroutineScope

class BackProgressCollector(
    val handler: CaptureHandler,
    val event: BackEvent,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> handler.update(ProgressEasing.transform(event.progress))
            else -> handler.update(ProgressEasing.transform(event.progress))
        }
    }
}
