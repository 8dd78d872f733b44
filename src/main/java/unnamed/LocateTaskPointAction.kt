/*
 * Builds suspend blocks for coroutine launchers: one locates a survey task point and returns the
 * sheet to the map route, and one streams a download into the cache directory while publishing
 * progress to Compose state. Each catches ordinary exceptions and reports them, through a toast or
 * the message state, but rethrows cancellation so the surrounding coroutine can still stop.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.caldatia.ls_map_android.data.remote.SurveyTask
import com.caldatia.ls_map_android.data.remote.SurveyTaskPoint
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.OkHttpClient
import org.osmdroid.util.GeoPoint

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
        // Popping back to "map" with inclusive set to false leaves the map destination on the
        // stack. Navigation runs on the main dispatcher, without redispatching when already on it.
        withContext(Dispatchers.Main.immediate) { sheet.popBackStack("map", false) }
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the launching scope is not shown as a failure toast.
        throw e
    } catch (e: Exception) {
        // The toast shows the exception message, or a fixed string when the exception has none.
        withContext(Dispatchers.Main.immediate) { Toast.makeText(
            context,
            e.message ?: "\u65e0\u6cd5\u5b9a\u4f4d\u4efb\u52a1\u70b9\u4f4d",
            Toast.LENGTH_LONG
        ).show() }
    }
}

/**
 * Only forwards its arguments to downloadWithProgress, with source moved to the last parameter.
 */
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

// library copy cut: camera-pipe capture queue enqueue/drain (CXCP), nothing of the app calls it

/**
 * Downloads [source] with [client] into the cache (its last path segment); [progress] runs from 0
 * to 100, [running] is true meanwhile, then [result] holds the file, or [message] the error.
 */
@Suppress("UNCHECKED_CAST")
suspend fun downloadWithProgress(
    context: Context, client: OkHttpClient, progress: MutableIntState, running: MutableState<*>,
    result: MutableState<*>, message: MutableState<*>, source: String,
) {
    (running as MutableState<Any?>).value = true
    progress.intValue = 0
    try {
        // The cache file name is the last path segment with any query removed, so "a/b.zip?x=1"
        // gives "b.zip". A source ending in '/' yields a blank name and falls back to "download".
        // An existing file with that name is overwritten.
        val file = java.io.File(context.cacheDir, source.substringAfterLast('/').substringBefore('?').ifBlank { "download" })
        withContext(Dispatchers.IO) {
            client.newCall(Request.Builder().url(source).build()).execute().use { response ->
                val body = response.body ?: throw java.io.IOException("HTTP " + response.code)
                // A missing body and a non-2xx status both fail with the status code, and the
                // failure ends up in the message state.
                if (!response.isSuccessful) throw java.io.IOException("HTTP " + response.code)
                val total = body.contentLength()
                var done = 0L
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            // Progress is skipped when contentLength is unknown (-1) or zero;
                            // otherwise 4096 of 8192 bytes gives 50. Multiplying the Long before
                            // dividing keeps the integer division from truncating to 0.
                            if (total > 0) progress.intValue = (done * 100 / total).toInt()
                        }
                    }
                }
            }
        }
        // Set explicitly so progress reaches 100 even when the length was unknown and no updates
        // were made in the loop.
        progress.intValue = 100
        (result as MutableState<Any?>).value = file
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        (message as MutableState<Any?>).value = e.message ?: "下载失败"
    } finally {
        (running as MutableState<Any?>).value = false
    }
}
