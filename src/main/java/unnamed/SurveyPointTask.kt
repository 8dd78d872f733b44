package unnamed

import androidx.navigation.NavController
import com.caldatia.ls_map_android.data.remote.SurveyTaskPoint
import kotlinx.coroutines.CoroutineScope

// A task point tap (UiActionRunner kind 0): the submit step, then the template list, as a new mark
// without a point and as a task reply with one (the body of SuspendLambdaTask kind 5, which stays out).
class SurveyPointTask(
    private val submit: SubmitAction,
    private val point: SurveyTaskPoint?,
    private val navController: NavController,
    private val continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        submit.callback(false, false)
        navController.navigate("template_list?entry=" + if (point == null) "mark" else "task_reply")
    }
}
