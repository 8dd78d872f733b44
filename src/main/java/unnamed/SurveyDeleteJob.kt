package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.caldatia.ls_map_android.ui.map.SurveyViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes the survey's geo data. On success it resets all the passed map states, and on failure it
 * shows an error.
 */
class SurveyDeleteJob(
    private val viewModel: SurveyViewModel,
    private val surveyId: Long?,
    private val context: Context,
    private val firstList: SnapshotStateList<Any?>,
    private val firstState: MutableState<Any?>,
    private val secondState: MutableState<Any?>,
    private val thirdState: MutableState<Any?>,
    private val fourthState: MutableState<Any?>,
    private val fifthState: MutableState<Any?>,
    private val sixthState: MutableState<Any?>,
    private val seventhState: MutableState<Any?>,
    private val eighthState: MutableState<Any?>,
    private val ninthState: MutableState<Any?>,
    private val tenthState: MutableState<Any?>,
    private val eleventhState: MutableState<Any?>,
    private val twelfthState: MutableState<Any?>,
    private val thirteenthState: MutableState<Any?>,
    private val secondList: SnapshotStateList<Any?>,
    private val thirdList: SnapshotStateList<Any?>,
    private val fourteenthState: MutableState<Any?>,
    private val fifteenthState: MutableState<Any?>,
    private val sixteenthState: MutableState<Any?>,
    private val seventeenthState: MutableState<Any?>,
    private val eighteenthState: MutableState<Any?>,
    private val nineteenthState: MutableState<Any?>,
    private val twentiethState: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null surveyId throws inside runCatching, so it ends in the error message rather than
        // escaping.
        val result = runCatching { viewModel.removeGeoData(surveyId!!) }
        if (result.isSuccess) {
            Toast.makeText(context, "已删除", Toast.LENGTH_SHORT).show()
            // The reset runs only after a successful removal, so a failed delete leaves every
            // state as it was.
            MapContent.resetMapState(firstList, firstState, secondState, thirdState, fourthState, fifthState, sixthState, seventhState, eighthState, ninthState, tenthState, eleventhState, twelfthState, thirteenthState, secondList, thirdList, fourteenthState, fifteenthState, sixteenthState, seventeenthState, eighteenthState, nineteenthState, twentiethState)
        }
        val error = result.exceptionOrNull()
        if (error is CancellationException) throw error
        if (error != null) {
            // The error is shown even when the exception has a null message.
            StringFormatter.showError("删除失败：", error.message, context, 0)
        }
    }
}
