package unnamed

import androidx.compose.runtime.MutableState
import com.caldatia.ls_map_android.data.remote.SurveyTask
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The task screen's detail actions: kind 0 loads the detail of the task id in subject, kind 1
 * accepts the task in subject. Either way the result is shown through taskState.
 */
class SurveyTaskUpdate(
    private val manager: SurveyTaskManager,
    private val subject: Any,
    private val taskState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val state = taskState as MutableState<SurveyTask?>
        if (kind == 0) loadTaskDetail(manager, subject as Long, state) else acceptTask(manager, subject as SurveyTask, state)
    }
}
