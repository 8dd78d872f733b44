package unnamed

import com.caldatia.ls_map_android.data.remote.SurveyTask
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Rejects a pending task ("拒绝"): the server moves it to rejected, and the list follows. */
class SurveyTaskAction(
    private val manager: SurveyTaskManager,
    private val task: SurveyTask,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.repository.transition(task.id, "reject")
        manager.updateTask(task.copy(status = "rejected"))
    }
}
