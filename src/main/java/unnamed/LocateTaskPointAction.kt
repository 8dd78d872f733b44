package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.caldatia.ls_map_android.data.remote.SurveyTask
import com.caldatia.ls_map_android.data.remote.SurveyTaskPoint
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import okhttp3.OkHttpClient
import org.osmdroid.util.GeoPoint

/**
 * Returns a coroutine block. Any failure except cancellation shows a long toast with the exception
 * message, or a fixed text when the message is null.
 */
fun locateTaskPoint(
    locator: TaskPointLocator?,
    task: SurveyTask,
    taskPoint: SurveyTaskPoint,
    sheet: NavHostController,
    context: Context,
    locatedPoint: MutableState<GeoPoint?>
): suspend CoroutineScope.() -> Unit = {
    try {
        // Without a locator the located point is cleared.
        locatedPoint.value = locator?.locate(task.id, taskPoint)
        // Runs only after the located point is stored; if locate throws, the sheet is not
        // notified.
        sheet.popBackStack("map", false)
    } catch (e: CancellationException) {
        // Rethrown so cancelling the coroutine is not shown to the user as a locate failure.
        throw e
    } catch (e: Exception) {
        Toast.makeText(
            context,
            e.message ?: "\u65e0\u6cd5\u5b9a\u4f4d\u4efb\u52a1\u70b9\u4f4d",
            Toast.LENGTH_LONG
        ).show()
    }
}

fun startDownload(
    source: String,
    context: Context,
    client: OkHttpClient,
    progressState: MutableIntState,
    runningState: MutableState<*>,
    resultState: MutableState<*>,
    messageState: MutableState<*>
): suspend CoroutineScope.() -> Unit = {
    downloadWithProgress(context, client, progressState, runningState, resultState, messageState, source)
}

fun enqueue(
    queue: CaptureQueue,
    expectedHolder: CaptureHolder?,
    request: PendingCapture
): suspend CoroutineScope.() -> Unit = {
    val existingHolder = queue.pendingHolder
    if (existingHolder != null && expectedHolder != existingHolder) {
        // Another holder is active: submit the request to it directly.
        val deferred = CaptureQueue.submit(queue, request, existingHolder)
        deferred.invokeOnCompletion(CaptureCompletionHandler(queue, deferred, request, existingHolder, 7))
    } else {
        // Requests are queued when no holder is pending or the pending holder is the expected one;
        // drain submits them later.
        queue.mutex.withLock {
            queue.requests.add(request)
        }
        if (MapUtils.isVerboseLoggable("CXCP")) {
            Objects.toString(request)
        }
    }
}

fun drain(queue: CaptureQueue): suspend CoroutineScope.() -> Unit = {
    val holder = queue.pendingHolder
    if (holder != null && holder.awaitReady()) {
        queue.mutex.withLock {
            // Holding the mutex for the whole loop keeps enqueue from adding while draining, so
            // each queued request is submitted once.
            while (!queue.requests.isEmpty()) {
                val request = queue.requests.poll()
                if (request != null) {
                    val deferred = CaptureQueue.submit(queue, request, holder)
                    deferred.invokeOnCompletion(CaptureCompletionHandler(queue, deferred, request, holder, 7))
                }
            }
        }
    }
}
