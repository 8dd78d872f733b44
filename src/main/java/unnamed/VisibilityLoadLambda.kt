/*
 * A suspend function of a Boolean that saves either a line or a survey. It passes the same
 * context, id, states and both view models, together with the flag, to the chosen save call and
 * returns that call's result.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.caldatia.ls_map_android.ui.map.SurveyViewModel
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel

class VisibilityLoadLambda(
    private val context: Context,
    private val targetId: Long?,
    private val holder: NavGraphScope,
    private val firstState: MutableState<Any?>,
    private val secondState: MutableState<Any?>,
    private val surveyViewModel: SurveyViewModel,
    private val markingViewModel: MarkingViewModel,
    private val thirdState: MutableState<Any?>,
    private val switchId: Int
) : suspend (Boolean) -> Any? {
    override suspend fun invoke(visible: Boolean): Any? {
        // Only 0 selects MapLineScreen.saveLine; every other switchId goes to
        // SurveyMapRoute.saveSurvey.
        return if (switchId == 0) {
            MapLineScreen.saveLine(
                context,
                targetId,
                firstState,
                secondState,
                surveyViewModel,
                markingViewModel,
                thirdState,
                visible
            )
        } else {
            SurveyMapRoute.saveSurvey(
                context,
                targetId,
                firstState,
                secondState,
                surveyViewModel,
                markingViewModel,
                thirdState,
                visible
            )
        }
    }
}
