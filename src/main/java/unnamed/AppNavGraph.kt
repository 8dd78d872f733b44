/*
 * Builds the app's navigation host and ties it to survey task syncing for the signed-in user. When
 * a user id exists, one SurveyTaskSync is kept per user, attached to the lifecycle and set
 * polling. Its task points give the unread task ids, which go with the other screen state into the
 * map graph. An active event for a pending task raises an alert dialog.
 */
package unnamed

import android.content.Context
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.caldatia.ls_map_android.data.remote.SurveyTaskRepository
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel

@Composable
fun AppNavGraph(
    navController: NavHostController,
    context: Context,
    model: MarkingViewModel,
    onOpenDrawer: () -> Unit,
    onNavigateToRoute: (String) -> Unit,
    modifier: Modifier,
) {
    // 获取当前用户 ID；未登录则不创建测绘任务同步
    val currentUserId = AuthTokenManager.userId
    // Keyed on the user id, so a new sync and repository are built whenever the id changes; a null
    // id gives null, and every sync-dependent step below is skipped.
    val surveySync = remember(currentUserId) {
        currentUserId?.let { userId -> SurveyTaskSync(context, SurveyTaskRepository(context, userId)) }
    }
    if (surveySync != null) {
        val syncScope = rememberCoroutineScope()
        val lifecycleOwner = LocalLifecycleOwner.current
        // 随生命周期注册和移除监听
        DisposableEffect(lifecycleOwner, surveySync) {
            // Keyed on both the lifecycle owner and the sync: when either changes, onDispose
            // removes the old observer before the new one is added, so observers do not pile up.
            val callback = surveySync.createActivityCallback(context, syncScope, lifecycleOwner)
            lifecycleOwner.lifecycle.addObserver(callback)
            onDispose { lifecycleOwner.lifecycle.removeObserver(callback) }
        }
        // 启动自动轮询
        LaunchedEffect(surveySync) {
            // Runs once per sync instance; a new user id gives a new sync, and this is called
            // again for it.
            surveySync.startAutoRefresh()
        }
    }
    // 切换用户时重置
    val selectedTaskState = remember(currentUserId) { mutableStateOf<Any?>(null) }
    // Without a user this is an empty map, so no task counts as unread.
    val receivedTaskPoints = surveySync?.taskPoints?.value ?: emptyMap()
    // 未读任务ID列表
    val unreadTaskIds = remember(receivedTaskPoints) {
        // A task is unread when its entry is active and its point has no answeredAt. For example,
        // given an active unanswered entry, an active answered one and an inactive one, only the
        // first key is kept.
        receivedTaskPoints.filterValues {
            it.active && it.point.answeredAt == null
        }.keys
    }
    val coroutineScope = rememberCoroutineScope()
    AppNavHost(navController, modifier) {
        // The route callback casts its argument to String, so the graph must pass only route
        // strings; anything else throws ClassCastException.
        MapNavGraphLambda(
            NodeFactory { onOpenDrawer() }, object : (Any?) -> Any? { override fun invoke(p: Any?) = onNavigateToRoute(p as String) },
            surveySync, navController, unreadTaskIds,
            selectedTaskState, context, receivedTaskPoints, model, coroutineScope
        ).invoke(this)
    }
    // 检查是否有活动的测绘事件
    val activeSurveyEvent = surveySync?.activeEvent?.value
    if (surveySync != null && activeSurveyEvent != null) {
        // If no task matches the event's taskId, activeSurveyTask is null and the status check
        // below fails, so no dialog appears.
        val activeSurveyTask = surveySync.tasks().find {
            it.id == activeSurveyEvent.taskId
        }
        // 仅对待处理的任务弹出提示
        if (activeSurveyTask?.status == "pending") {
            // Every way of closing clears the event; "查看任务" (ClosureSwitch kind 0) opens the task, whose
            // screen marks its events read.
            AlertDialog(
                onDismissRequest = surveySync::dismissNotification,
                confirmButton = {
                    TextButton(
                        onClick = { ClosureSwitch(0, surveySync.latestEventState, navController, activeSurveyTask).invoke() },
                        content = composableCast(ComposableSingletons7.bodySlot),
                    )
                },
                dismissButton = composableCast(rememberComposableLambda(1940490440, true, ScreenContentLambda(surveySync, 0))),
                title = composableCast(rememberComposableLambda(2114437259, true, ScreenContentLambda(activeSurveyTask, 1))),
                text = {
                    Text(text = activeSurveyTask.instructions)
                }
            )
        }
    }
}
