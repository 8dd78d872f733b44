/*
 * Holds the arguments for saving a survey task point. When invoked with a boolean, it passes them
 * to saveSurveyPointAsFeature and returns that call's result. Callers can therefore pass it
 * wherever a suspend (Boolean) -> Any? is expected. The constructor fixes the point, the view
 * models, the repository and the two MutableState holders, so only enabled changes between calls.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.caldatia.ls_map_android.data.remote.SurveyTaskPoint
import com.caldatia.ls_map_android.data.remote.SurveyTaskRepository
import com.caldatia.ls_map_android.ui.map.SurveyViewModel
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel

class SurveyToggleLambda(
    val markingViewModel: MarkingViewModel,
    val context: Context,
    val activeOeciiFolderId: Long?,
    val onBack: NavGraphScope,
    val selectedSurveyTaskIdState: MutableState<Long?>,
    val point: SurveyTaskPoint,
    val surveyViewModel: SurveyViewModel,
    val localPointId: Long?,
    val surveyTaskRepository: SurveyTaskRepository,
    val taskName: String?,
    val manualLocationPointed: MutableState<Boolean>
) : suspend (Boolean) -> Any? {
    /**
     * The arguments must keep the parameter order of saveSurveyPointAsFeature. The enabled flag
     * from the invocation goes last, and onBack is not forwarded.
     */
    override suspend fun invoke(enabled: Boolean): Any? {
        return saveSurveyPointAsFeature(
            markingViewModel,
            context,
            activeOeciiFolderId,
            selectedSurveyTaskIdState,
            point,
            surveyViewModel,
            localPointId,
            surveyTaskRepository,
            taskName,
            manualLocationPointed,
            enabled
        )
    }
}
