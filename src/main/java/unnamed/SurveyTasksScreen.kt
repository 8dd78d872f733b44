package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RadioButtonChecked
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.caldatia.ls_map_android.data.remote.SurveyTask
import com.caldatia.ls_map_android.data.remote.SurveyTaskPoint
import com.caldatia.ls_map_android.data.remote.SurveyTaskReply
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/** The answered mark of a point row. */
fun SelectedRadioIcon(): ImageVector = Icons.Filled.RadioButtonChecked

/** The states the screen's actions write: true while one runs, and the last error text. */
fun readBoolean(state: MutableState<*>): Boolean = state.value == true

/**
 * Runs one action of the task screen in [scope]: loading is true while it runs, a failure's
 * message lands in error (cancellation is not an error).
 */
fun fetchTaskDetail(
    scope: CoroutineScope,
    loading: MutableState<Any?>,
    error: MutableState<Any?>,
    block: suspend CoroutineScope.() -> Unit,
): Job = scope.launch {
    loading.value = true
    error.value = null
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        error.value = e.message ?: "操作失败，请检查网络"
    } finally {
        loading.value = false
    }
}

/** Task card: the decompiled body (title and status, sender and answered count, progress for active or closed tasks). */
@Composable
fun TaskSummaryCard(task: SurveyTask, status: String, modifier: Modifier = Modifier) {
    val progress = if (task.pointCount > 0) task.answeredCount.toFloat() / task.pointCount else 0f
    Card(Modifier.fillMaxWidth()) {
        composableCast<@Composable () -> Unit>(rememberComposableLambda(1403418860, true, TaskSummaryCardContent(modifier, status, progress, task)))()
    }
}

/** One point of a task: locate, answer (or answer again) and view its replies; a null action hides its button. */
@Composable
fun SurveyPointRow(point: SurveyTaskPoint, onLocate: (() -> Any?)?, onAnswer: (() -> Any?)?, onView: (() -> Any?)?) =
    SurveyPointRowContent(point.answeredAt != null, onLocate?.let { { it(); Unit } }, onView?.let { { it(); Unit } }, onAnswer?.let { { it(); Unit } }, point)

/**
 * The received survey tasks (route my_tasks): the list, then one task with its points. Pending
 * tasks can be accepted or rejected; points of active tasks can be located and answered, and
 * answered points show their replies page by page with their media.
 */
@Composable
fun SurveyTasksScreen(
    sync: SurveyTaskSync?,
    activeOnly: Boolean,
    taskId: Long?,
    onBack: () -> Any?,
    onLocate: (Any?, Any?) -> Any?,
    onOpenPoint: (Any?, Any?) -> Any?,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Saved with the back stack entry: back from answering a point, its task is open again.
    val selectedId = rememberSaveable { mutableStateOf<Any?>(taskId) }
    val detail = remember { mutableStateOf<Any?>(null) }
    val loading = remember { mutableStateOf<Any?>(false) }
    val error = remember { mutableStateOf<Any?>(null) }
    val replies = remember { mutableStateOf<Any?>(null) }
    val page = remember { mutableIntStateOf(0) }
    val currentId = selectedId.value as Long?
    // Opening a task loads its detail and marks its events read.
    LaunchedEffect(sync, currentId) {
        detail.value = null
        error.value = null
        if (currentId != null) {
            @Suppress("UNCHECKED_CAST")
            SurveyTaskLoader(sync, selectedId as MutableState<Long?>, detail as MutableState<SurveyTask?>, error as MutableState<String?>).load()
        }
    }
    val locate = remember(onLocate) { object : ComposableFunction2 { override fun invoke(p1: Any?, p2: Any?) = onLocate(p1, p2) } }
    val open = remember(onOpenPoint) { object : ComposableFunction2 { override fun invoke(p1: Any?, p2: Any?) = onOpenPoint(p1, p2) } }
    Column(Modifier.fillMaxSize()) {
        composableCast<@Composable () -> Unit>(rememberComposableLambda(-1996155896, true,
            SurveyTasksScreenContent2(selectedId, remember(onBack) { object : () -> Any? { override fun invoke() = onBack() } }, sync, loading, error, scope, detail, activeOnly)))()
        (error.value as String?)?.let { Text(it, Modifier.padding(12.dp), color = MaterialTheme.colorScheme.error) }
        val shown = sync?.tasks().orEmpty().filter { !activeOnly || it.status == "active" }
        val listed = sync?.tasks()?.firstOrNull { it.id == currentId }
        // The list's copy stands in until the detail (with its points) arrives; its status follows the list
        // (a rejection changes only the list).
        val task = if (currentId == null) null
            else (detail.value as SurveyTask?)?.let { if (listed != null) it.copy(status = listed.status) else it } ?: listed
        val emptyText = rememberComposableLambda(1250221905, true, ButtonLabelContent(sync, activeOnly))
        val taskItem = task?.let { rememberComposableLambda(1366228995, true, TaskItemContent(it, it.status, loading, error, scope, sync, detail)) }
        val pointItem = task?.let {
            rememberComposableLambda(-632812321, true,
                SurveyTaskItemContent(it.points.orEmpty(), it.status, locate, null, it, open, loading, error, scope, sync, replies, page))
        }
        LazyColumn(Modifier.fillMaxSize().padding(horizontal = 12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (readBoolean(loading) || sync?.loadingTasks?.value == true) item(content = composableCast(ComposableLambdas.lambda3))
            if (currentId == null) {
                if (shown.isEmpty()) item(content = composableCast(emptyText))
                items(shown, key = { it.id }) { task ->
                    TaskSummaryCard(task, task.status, Modifier.clickable { selectedId.value = task.id })
                }
            } else if (task != null && sync != null) {
                item(content = composableCast(taskItem!!))
                item(content = composableCast(ComposableLambdas.lambda6))
                items(task.points.orEmpty().size, key = { task.points!![it].id }, itemContent = composableCast(pointItem!!))
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    val shownReplies = replies.value as Pair<SurveyTaskPoint, List<SurveyTaskReply>>?
    if (shownReplies != null && sync != null) {
        val (point, list) = shownReplies
        AlertDialog(
            onDismissRequest = { replies.value = null },
            confirmButton = { TextButton(onClick = { replies.value = null }, content = composableCast(ComposableLambdas.lambda7)) },
            title = composableCast(rememberComposableLambda(-1384676837, true, PointRowContent(point, 1))),
            text = {
                val reply = list.getOrNull(page.intValue)
                LazyColumn(verticalArrangement = Arrangement.spacedBy(5.dp)) {
                    if (reply == null) item(content = composableCast(ComposableLambdas.lambda8))
                    else {
                        // A reply without its own template shows the point's, unless it names another one.
                        val template = reply.template ?: point.template?.takeIf { reply.templateId == null }
                        item(content = composableCast(composableLambdaInstance(1799027650, true, SurveyTaskItem(reply, template, list, page))))
                        items(reply.fields) { field ->
                            val value = field.value?.let { v ->
                                when {
                                    v.isJsonNull -> ""
                                    v.isJsonArray -> v.asJsonArray.joinToString("、") { if (it.isJsonPrimitive) it.asString else it.toString() }
                                    v.isJsonPrimitive -> v.asString
                                    else -> v.toString()
                                }
                            }.orEmpty()
                            Text("${field.label}：$value", style = MaterialTheme.typography.bodyMedium)
                        }
                        items(reply.media.size, itemContent = composableCast(composableLambdaInstance(-632812321, true,
                            SurveyTaskMediaItemContent(reply.media, loading, error, scope, context, sync))))
                    }
                }
            },
        )
    }
}
