package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.caldatia.ls_map_android.data.remote.SurveyTask
import com.caldatia.ls_map_android.data.remote.SurveyTaskPoint
import com.caldatia.ls_map_android.data.remote.SurveyTaskReply
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

/**
 * Loads a point's replies for the reply viewer, newest first, starting at the newest page. When
 * the server can't be reached the replies cached last time are shown; with none the error stands.
 */
class SurveyPointSaveCoroutine(
    private val sync: SurveyTaskSync,
    private val task: SurveyTask,
    private val point: SurveyTaskPoint,
    private val repliesState: MutableState<Any?>,
    private val pageState: MutableIntState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val replies = try {
            sync.repository.replies(task.id, point.id)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            sync.repository.cachedReplies(task.id, point.id).ifEmpty { throw e }
        }
        pageState.intValue = 0
        repliesState.value = point to replies.sortedWith(compareByDescending<SurveyTaskReply> { it.createdAt }.thenByDescending { it.id })
    }
}
