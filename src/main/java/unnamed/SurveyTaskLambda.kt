/*
 * Packs two click handlers into one function object. Each constructor fixes handlerId and stores
 * its arguments in shared fields typed Any? or MutableState<*>, and invoke casts them back to the
 * types that constructor took. Handler 0 launches MarkingSubmitJob unless the busy state is true.
 * Handler 1 resolves a task id, always clears the flag state, and launches SurveyTaskLoadJob only
 * when an id was found.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.caldatia.ls_map_android.data.remote.SurveyTaskPoint
import com.caldatia.ls_map_android.data.remote.SurveyTaskRepository
import com.caldatia.ls_map_android.ui.map.SurveyViewModel
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 两种点击处理：handlerId 为 0 时在未忙碌时启动标注协程；
 * 为 1 时取得所选（或回退的）任务编号后启动调查任务协程。
 */
class SurveyTaskLambda : () -> Unit {
    /**
     * Only the constructors set this, to 1 or 0. It decides how every other field is read, so a
     * field's meaning depends on which constructor ran.
     */
    val handlerId: Int
    val viewModelOrIds: Any?
    val scope: CoroutineScope
    /**
     * Holds the selected task id state for handler 1 and the busy state for handler 0.
     */
    val trackedState: MutableState<*>
    val actionOrFlag: Any?
    val repositoryOrItems: Any?
    val taskIdOrViewModel: Any?
    val context: Context
    val nameOrPoints: Any?
    val payloadOrMap: Any?
    val targetOrState: Any?
    val pointOrState: Any?

    constructor(
        taskIds: List<Long>,
        scope: CoroutineScope,
        selectedTaskIdState: MutableState<Long?>,
        flagState: MutableState<Boolean>,
        items: List<*>,
        surveyViewModel: SurveyViewModel,
        context: Context,
        pointList: SnapshotStateList<*>,
        pointMap: SnapshotStateMap<*, *>,
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
    ) {
        // These assignments must line up with the casts in the else branch of invoke. Storing an
        // argument in a different field would throw ClassCastException when it is cast back.
        this.handlerId = 1
        this.viewModelOrIds = taskIds
        this.scope = scope
        this.trackedState = selectedTaskIdState
        this.actionOrFlag = flagState
        this.repositoryOrItems = items
        this.taskIdOrViewModel = surveyViewModel
        this.context = context
        this.nameOrPoints = pointList
        this.payloadOrMap = pointMap
        this.targetOrState = primaryState
        this.pointOrState = secondaryState
    }

    constructor(
        scope: CoroutineScope,
        busyState: MutableState<Boolean>,
        viewModel: MarkingViewModel,
        context: Context,
        action: SubmitAction,
        repository: SurveyTaskRepository,
        taskId: Long,
        taskName: String,
        payload: MarkingPayload,
        target: MarkingTarget,
        taskPoint: SurveyTaskPoint,
    ) {
        // Each field here mirrors a cast in the 0 branch. For example, taskId is boxed into
        // taskIdOrViewModel and read back as Long.
        this.handlerId = 0
        this.scope = scope
        this.trackedState = busyState
        this.viewModelOrIds = viewModel
        this.context = context
        this.actionOrFlag = action
        this.repositoryOrItems = repository
        this.taskIdOrViewModel = taskId
        this.nameOrPoints = taskName
        this.payloadOrMap = payload
        this.targetOrState = target
        this.pointOrState = taskPoint
    }

    /**
     * Casts to generic types such as MutableState<Boolean> cannot check the type argument at
     * runtime, which is why the warning is suppressed. Only the outer type is verified.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (this.handlerId) {
            0 -> {
                val viewModel = viewModelOrIds as MarkingViewModel
                val action = actionOrFlag as SubmitAction
                val repository = repositoryOrItems as SurveyTaskRepository
                val taskId = taskIdOrViewModel as Long
                val taskName = nameOrPoints as String
                val payload = payloadOrMap as MarkingPayload
                val target = targetOrState as MarkingTarget
                val taskPoint = pointOrState as SurveyTaskPoint
                val busyState = trackedState as MutableState<Boolean>
                // This branch only reads the busy flag, and while it is true a click does nothing.
                // The flag state itself is handed to the job.
                if (!busyState.value) {
                    scope.launch(
                        block = MarkingSubmitJob(
                            viewModel,
                            context,
                            action,
                            repository,
                            taskId,
                            taskName,
                            payload,
                            target,
                            busyState,
                            taskPoint
                        )
                    )
                }
            }
            else -> {
                val taskIds = viewModelOrIds as List<Long>
                val flagState = actionOrFlag as MutableState<Boolean>
                val items = repositoryOrItems as List<*>
                val surveyViewModel = taskIdOrViewModel as SurveyViewModel
                val pointList = nameOrPoints as SnapshotStateList<*>
                val pointMap = payloadOrMap as SnapshotStateMap<*, *>
                val primaryState = targetOrState as MutableState<*>
                val secondaryState = pointOrState as MutableState<*>
                val selectedTaskIdState = trackedState as MutableState<Long?>
                // A selected id is used first. If it is null, an id is taken from taskIds through
                // the fallback helper, and if that also gives null, no job starts.
                val selectedTaskId = selectedTaskIdState.value
                    ?: CollectionHelpers.fallbackOrNull(taskIds) as Long?
                if (selectedTaskId == null) {
                    // The flag is set to false on both paths, so it is cleared whether or not a
                    // load is launched.
                    flagState.value = false
                } else {
                    flagState.value = false
                    // The resolved id is passed alongside selectedTaskIdState, which still holds
                    // null when the id came from the fallback.
                    scope.launch(
                        block = SurveyTaskLoadJob(
                            taskIds,
                            selectedTaskId,
                            items,
                            surveyViewModel,
                            context,
                            pointList,
                            pointMap,
                            primaryState,
                            secondaryState,
                            selectedTaskIdState
                        )
                    )
                }
            }
        }
    }
}
