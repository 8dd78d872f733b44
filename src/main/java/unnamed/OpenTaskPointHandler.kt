/*
 * Serves as a two-argument callback that opens a survey task point: given a task id and point, it
 * launches SurveyPointOpenTask in the captured scope with the navigation controller and context.
 * It also reports itself as a function reference named openTaskPoint with arity 2.
 */
package unnamed

import androidx.navigation.NavHostController
import com.caldatia.ls_map_android.data.remote.SurveyTaskPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenTaskPointHandler(
    val receivedSurveyTasks: ReceivedSurveyTasks?,
    val scope: kotlinx.coroutines.CoroutineScope,
    val navController: NavHostController,
    val context: android.content.Context
) : kotlin.jvm.internal.FunctionReferenceImpl(
    2,
    SurveyTaskSync::class.java,
    "openTaskPoint",
    "AppNavGraph\$openTaskPoint(Lcom/caldatia/ls_map_android/ui/task/ReceivedSurveyTasks;Lkotlinx/coroutines/CoroutineScope;Landroidx/navigation/NavHostController;Landroid/content/Context;JLcom/caldatia/ls_map_android/data/remote/SurveyTaskPoint;)V",
    0
), (Long, SurveyTaskPoint) -> Any? {
    override fun invoke(taskId: Long, surveyTaskPoint: SurveyTaskPoint) {
        val receivedSurveyTasks = this.receivedSurveyTasks
        // Without received tasks the call does nothing.
        if (receivedSurveyTasks != null) {
            val coroutineScope: CoroutineScope = this.scope
            val receivedSurveyTasks2 = receivedSurveyTasks
            // invoke returns at once; the open work runs as a child of scope, under its dispatcher
            // and lifetime.
            coroutineScope.launch {
                SurveyPointOpenTask(
                    0,
                    receivedSurveyTasks2,
                    taskId,
                    surveyTaskPoint,
                    this@OpenTaskPointHandler.navController,
                    this@OpenTaskPointHandler.context
                ).run()
            }
        }
    }
}
