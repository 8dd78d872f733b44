/*
 * Suspending helpers that load a survey task into Compose state; accepting sets status to active
 * in the store, signals a refresh, then reloads the task from the repository.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.caldatia.ls_map_android.data.remote.SurveyTask

internal suspend fun loadTaskDetail(
    store: SurveyTaskStore,
    input: Long,
    taskState: MutableState<SurveyTask?>,
) {
    taskState.value = store.repository.detail(input)
}

internal suspend fun acceptTask(
    store: SurveyTaskStore,
    task: SurveyTask,
    taskState: MutableState<SurveyTask?>,
) {
    store.repository.transition(task.id, "accept")
    store.updateTask(task.copy(status = "active"))
    store.signalRefresh()
    taskState.value = store.repository.detail(task.id)
}
