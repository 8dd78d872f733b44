/*
 * Deletes the geo data of one survey through the view model. On success it shows a short toast and
 * clears the map screen by handing every held state and list to MapContent.resetMapState. Failures
 * other than cancellation are reported through StringFormatter.showError.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.caldatia.ls_map_android.ui.map.SurveyViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import org.osmdroid.util.GeoPoint

class SurveyDeleteJob(
    private val viewModel: SurveyViewModel,
    private val surveyId: Long?,
    private val context: Context,
    private val firstList: SnapshotStateList<GeoAttachmentEntity>,
    private val firstState: MutableState<String>,
    private val secondState: MutableState<String?>,
    private val thirdState: MutableState<String?>,
    private val fourthState: MutableState<List<GeoPoint>>,
    private val fifthState: MutableState<Double>,
    private val sixthState: MutableState<Double>,
    private val seventhState: MutableState<String?>,
    private val eighthState: MutableState<String?>,
    private val ninthState: MutableState<String>,
    private val tenthState: MutableState<String>,
    private val eleventhState: MutableState<String>,
    private val twelfthState: MutableState<String>,
    private val thirteenthState: MutableState<List<GeoAttachmentEntity>>,
    private val secondList: SnapshotStateList<GeoAttachmentEntity>,
    private val thirdList: SnapshotStateList<GeoAttachmentEntity>,
    private val fourteenthState: MutableState<List<String>>,
    private val fifteenthState: MutableState<List<String>>,
    private val sixteenthState: MutableState<List<String>>,
    private val seventeenthState: MutableState<List<String>>,
    private val eighteenthState: MutableState<List<String>>,
    private val nineteenthState: MutableState<SurveyFileKind?>,
    private val twentiethState: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // surveyId!! sits inside runCatching, so a null id becomes a failed result and is reported
        // like any other delete error.
        val result = runCatching { viewModel.removeGeoData(surveyId!!) }
        if (result.isSuccess) {
            Toast.makeText(context, "已删除", Toast.LENGTH_SHORT).show()
            // The reset runs only when removeGeoData returned without throwing.
            MapContent.resetMapState(firstList, firstState, secondState, thirdState, fourthState, fifthState, sixthState, seventhState, eighthState, ninthState, tenthState, eleventhState, twelfthState, thirteenthState, secondList, thirdList, fourteenthState, fifteenthState, sixteenthState, seventeenthState, eighteenthState, nineteenthState, twentiethState)
        }
        val error = result.exceptionOrNull()
        // runCatching also catches CancellationException; rethrowing it lets the coroutine's
        // cancellation propagate instead of being shown as a failed delete.
        if (error is CancellationException) throw error
        if (error != null) {
            StringFormatter.showError("删除失败：", error.message, context, 0)
        }
    }
}
