/*
 * Loads one survey task into Compose state; it returns early when no task id is set or no sync
 * object was given, and otherwise fetches the detail and then marks the task's events read.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.caldatia.ls_map_android.data.remote.SurveyTask
import java.util.concurrent.CancellationException

class SurveyTaskLoader(
    private val viewModel: SurveyTaskSync?,
    private val taskIdState: MutableState<Long?>,
    private val taskState: MutableState<SurveyTask?>,
    private val errorMessageState: MutableState<String?>
) {
    suspend fun load() {
        val taskId = taskIdState.value ?: return
        val viewModel = this.viewModel ?: return
        val repo = viewModel.repository
        try {
            taskState.value = repo.detail(taskId)
            // Events are marked read only after the detail has been stored, so a failed fetch
            // skips this step.
            viewModel.markTaskEventsRead(taskId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorMessageState.value = e.message ?: "无法加载任务，请检查网络"
        }
    }
}
