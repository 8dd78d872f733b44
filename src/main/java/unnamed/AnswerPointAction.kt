package unnamed

import androidx.compose.runtime.MutableState
import com.caldatia.ls_map_android.data.remote.SurveyTask
import com.caldatia.ls_map_android.data.remote.SurveyTaskPoint

/** A task point row's buttons: locate the point (onLocate(task, point)), or, kind 1, answer it (onOpen(task id, point)). */
class AnswerPointAction private constructor(
    private val action: (Any?, Any?) -> Any?,
    private val task: SurveyTask,
    private val point: SurveyTaskPoint,
    private val kind: Int,
) : ActionHandler {
    constructor(onLocate: (Any?, Any?) -> Any?, task: SurveyTask, point: SurveyTaskPoint, @Suppress("UNUSED_PARAMETER") state: MutableState<*>?) :
        this(onLocate, task, point, 0)

    constructor(kind: Int, onOpen: (Any?, Any?) -> Any?, task: SurveyTask, point: SurveyTaskPoint) : this(onOpen, task, point, kind)

    override fun invoke(): Any? = if (kind == 0) action(task, point) else action(task.id, point)
}
