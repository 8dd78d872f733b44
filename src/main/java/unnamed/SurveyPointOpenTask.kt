/*
 * Runs one of three suspending actions chosen by kind, casting the untyped subject, owner, payload
 * and taskSync to whatever that branch needs. A caller must pair each kind with objects of the
 * matching types, or a ClassCastException is thrown. In kind 0, navigation and toasts switch to
 * Dispatchers.Main.immediate. The other two branches do their data work on Dispatchers.IO, then
 * show toasts and invoke callbacks on whatever dispatcher run was called from.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.caldatia.ls_map_android.data.remote.SurveyTaskPoint
import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

// kind 0 opens a task point on the map, kind 1 runs a reassignment on the IO dispatcher,
// any other kind applies a text change on the IO dispatcher.
class SurveyPointOpenTask(
    private val kind: Int,
    private val taskSync: Any?,
    private val id: Long,
    private val subject: Any,
    private val owner: Any,
    private val payload: Any,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val point = subject as SurveyTaskPoint
                try {
                    // Any failure here or during navigation, other than cancellation, ends in the
                    // toast below.
                    val featureId = (taskSync as SurveyTaskSync).ensureFeatureId(id, point, true)
                    // For lat 30.5, lon 120.1, featureId 7, id 3 and point id 9 the route is
                    // point_setting?lat=30.5&lon=120.1&featureId=7&taskId=3&taskPointId=9.
                    withContext(Dispatchers.Main.immediate) { (owner as NavHostController).navigate("${buildMapUri(point.latitude, point.longitude, featureId)}&taskId=${id}&taskPointId=${point.id}", MultiActionLambda(2) as NavOptionsBuilder.() -> Unit) }
                } catch (error: CancellationException) {
                    // Rethrown before the general catch so that a cancelled coroutine stops
                    // instead of showing an error toast.
                    throw error
                } catch (error: Exception) {
                    val context = payload as Context
                    // A fixed message is used when the exception carries none.
                    withContext(Dispatchers.Main.immediate) { Toast.makeText(context, error.message ?: "无法打开任务点位", Toast.LENGTH_LONG).show() }
                }
            }
            1 -> {
                val viewModel = owner as CurrentDataViewModel
                @Suppress("UNCHECKED_CAST")
                val folderIds = payload as List<Long>
                // runCatching also captures cancellation here, so a cancelled reassignment reaches
                // the callback as a failure rather than being rethrown.
                val result = runCatching { withContext(Dispatchers.IO) { GeoFeatureReassigner(viewModel, id, folderIds).reassign() } }
                val callback = subject as FileActionResultHandler
                // The callback gets success and failure alike and decides what the user sees.
                callback.invoke(result)
            }
            else -> {
                val viewModel = owner as CurrentDataViewModel
                val newName = payload as String
                val result = runCatching { withContext(Dispatchers.IO) { FocusMeteringTask(viewModel, id, newName, 2).invoke(null) } }
                // Cancellation is rethrown here, so only other failures reach the toast below.
                result.exceptionOrNull()?.let { error -> if (error is CancellationException) throw error }
                val toast = subject as ToastCallback
                val context = toast.context
                // On success both form states are reset: the primary to null and the secondary to
                // an empty string.
                if (result.isSuccess) {
                    Toast.makeText(context, "已修改", Toast.LENGTH_SHORT).show()
                    toast.primaryState.value = null
                    toast.secondaryState.value = ""
                }
                // Runs only on failure, since exceptionOrNull returns null after a success.
                result.exceptionOrNull()?.let { error -> Toast.makeText(context, error.message ?: "修改失败", Toast.LENGTH_SHORT).show() }
            }
        }
    }
}

/** The point_setting route of the point at lat/lon, bound to local feature featureId. */
fun buildMapUri(lat: Double, lon: Double, featureId: Long) = "point_setting?lat=$lat&lon=$lon&featureId=$featureId"
