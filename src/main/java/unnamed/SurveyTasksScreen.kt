package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.RadioButtonChecked
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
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

/** Task card: title and status, sender and answered count, progress for active or closed tasks. */
@Composable
fun TaskSummaryCard(task: SurveyTask, status: String, modifier: Modifier = Modifier) {
    Card(modifier.fillMaxWidth()) {
        Column(Modifier.padding(horizontal = 12.dp, vertical = 9.dp), verticalArrangement = Arrangement.spacedBy(5.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(task.title, Modifier.weight(1f), maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleMedium)
                val statusText = when (status) {
                    "pending" -> "待接受"
                    "active" -> "进行中"
                    "closed" -> "已结束"
                    "rejected" -> "已拒绝"
                    "withdrawn" -> "已撤回"
                    else -> "已更新"
                }
                Text(statusText, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelMedium)
            }
            Row(Modifier.fillMaxWidth()) {
                Text(task.senderName, Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1,
                    overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
                if (status == "active" || status == "closed") {
                    Text("${task.answeredCount} / ${task.pointCount} 已答复", style = MaterialTheme.typography.bodySmall)
                }
                if (task.unreadCount > 0) {
                    Text("  ${task.unreadCount} 条未读", color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                }
            }
            if ((status == "active" || status == "closed") && task.pointCount > 0) {
                LinearProgressIndicator(progress = { task.answeredCount.toFloat() / task.pointCount }, modifier = Modifier.fillMaxWidth())
            }
        }
    }
}

/** One point of a task: locate, answer (or answer again) and view its replies; a null action hides its button. */
@Composable
fun SurveyPointRow(point: SurveyTaskPoint, onLocate: (() -> Unit)?, onAnswer: (() -> Unit)?, onView: (() -> Unit)?) =
    SurveyPointRowContent(point.answeredAt != null, onLocate, onView, onAnswer, point)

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
    val selectedId = remember { mutableStateOf<Any?>(taskId) }
    val detail = remember { mutableStateOf<Any?>(null) }
    val loading = remember { mutableStateOf<Any?>(false) }
    val error = remember { mutableStateOf<Any?>(null) }
    val replies = remember { mutableStateOf<Any?>(null) }
    val page = remember { mutableIntStateOf(0) }
    val currentId = selectedId.value as Long?
    // Opening a task loads its detail and marks its events read.
    LaunchedEffect(sync, currentId) {
        detail.value = null
        if (currentId != null) {
            @Suppress("UNCHECKED_CAST")
            SurveyTaskLoader(sync, selectedId as MutableState<Long?>, detail as MutableState<SurveyTask?>, error as MutableState<String?>).load()
        }
    }
    val back = { if (selectedId.value != null && taskId == null) selectedId.value = null else onBack() }
    Column(Modifier.fillMaxSize()) {
        Surface(shadowElevation = 2.dp) {
            Row(Modifier.fillMaxWidth().padding(end = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { back() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
                Column(Modifier.weight(1f).padding(vertical = 6.dp)) {
                    Text(if (currentId == null) "我的任务" else "勘测点位", style = MaterialTheme.typography.titleLarge)
                    Text(if (activeOnly) "进行中的勘测任务" else "勘测任务", color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall)
                }
                if (sync != null) {
                    TextButton(
                        onClick = {
                            sync.reset()
                            val id = selectedId.value as Long?
                            if (id != null) fetchTaskDetail(scope, loading, error, SurveyTaskUpdate(sync, id, detail, null, 0))
                        },
                        enabled = !readBoolean(loading) && !sync.loadingTasks.value,
                    ) { Text("刷新") }
                }
            }
        }
        (error.value as String?)?.let { Text(it, Modifier.padding(12.dp), color = MaterialTheme.colorScheme.error) }
        val shown = sync?.tasks().orEmpty().filter { !activeOnly || it.status == "active" }
        LazyColumn(Modifier.fillMaxSize().padding(horizontal = 12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item { Text("", Modifier.padding(2.dp)) }
            if (currentId == null) {
                if (shown.isEmpty()) item {
                    Text(
                        if (sync == null) "登录后查看勘测任务" else if (activeOnly) "暂无进行中的勘测任务" else "暂无收到的勘测任务",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                items(shown, key = { it.id }) { task ->
                    TaskSummaryCard(task, task.status, Modifier.clickable { selectedId.value = task.id })
                }
            } else {
                // The list's copy stands in until the detail (with its points) arrives.
                val task = detail.value as SurveyTask? ?: shown.firstOrNull { it.id == currentId } ?: sync?.tasks()?.firstOrNull { it.id == currentId }
                if (task != null && sync != null) {
                    item { Column {
                        TaskSummaryCard(task, task.status)
                        if (task.instructions.isNotBlank()) {
                            Text(task.instructions, Modifier.padding(horizontal = 4.dp, vertical = 8.dp), style = MaterialTheme.typography.bodyMedium)
                        }
                        if (task.status == "pending") {
                            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                OutlinedButton(
                                    onClick = { fetchTaskDetail(scope, loading, error, SurveyTaskAction(sync, task, null, 1)) },
                                    enabled = !readBoolean(loading),
                                ) { Text("拒绝") }
                                Button(
                                    onClick = { fetchTaskDetail(scope, loading, error, SurveyTaskUpdate(sync, task, detail, null, 1)) },
                                    enabled = !readBoolean(loading),
                                ) { Text("接受任务") }
                            }
                        }
                    } }
                    item { Text("点位清单", Modifier.padding(top = 8.dp), style = MaterialTheme.typography.titleSmall) }
                    items(task.points.orEmpty(), key = { it.id }) { point ->
                        val active = task.status == "active"
                        SurveyPointRow(
                            point,
                            onLocate = if (active) ({ onLocate(task, point); Unit }) else null,
                            onAnswer = if (active && !readBoolean(loading)) ({ onOpenPoint(task.id, point); Unit }) else null,
                            onView = if (point.answeredAt != null && !readBoolean(loading)) ({
                                SurveyPointSaveAction(sync, task, point, replies, page, scope, loading, error).invoke(); Unit
                            }) else null,
                        )
                    }
                }
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    val shownReplies = replies.value as Pair<SurveyTaskPoint, List<SurveyTaskReply>>?
    if (shownReplies != null && sync != null) {
        val (point, list) = shownReplies
        AlertDialog(
            onDismissRequest = { replies.value = null },
            confirmButton = { TextButton(onClick = { replies.value = null }) { Text("关闭") } },
            title = { Text(point.name) },
            text = {
                val reply = list.getOrNull(page.intValue)
                if (reply == null) Text("暂无答复") else LazyColumn(verticalArrangement = Arrangement.spacedBy(5.dp)) {
                    item { Column {
                        Text(listOfNotNull(reply.authorName, reply.createdAt.replace('T', ' ').take(19)).joinToString(" · "))
                        Text("调查模板：" + (reply.template?.name ?: reply.templateId?.takeIf { it.isNotBlank() } ?: "无模板"))
                        Row {
                            TextButton(onClick = { page.intValue-- }, enabled = page.intValue > 0) { Text("更新") }
                            TextButton(onClick = { page.intValue++ }, enabled = page.intValue < list.lastIndex) { Text("更早") }
                        }
                    } }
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
                    items(reply.media) { media ->
                        TextButton(onClick = { SurveyMediaLaunchAction(context, sync, media, scope, loading, error).invoke() }) {
                            Text("查看 ${media.name}", maxLines = 1, overflow = TextOverflow.Ellipsis)
                        }
                    }
                }
            },
        )
    }
}
