/*
 * Acts as a NodeFactory callback that closes the dialog and, when a feature is selected, also
 * closes the sheet and launches a SurveyDeleteJob in the given scope. The class does no work of
 * its own beyond these visibility changes. It only carries the form, attachment and file-path
 * states so the job can reach them outside the composable that owns them.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.caldatia.ls_map_android.ui.map.SurveyViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint

/**
 * Every constructor value except scope, selectedId, dialogVisible and sheetVisible is handed to
 * SurveyDeleteJob in the same order and is never read here.
 */
class SurveyDialogAction(
    private val scope: CoroutineScope,
    private val selectedId: State<Long?>,
    private val dialogVisible: MutableState<Boolean>,
    private val sheetVisible: MutableState<Boolean>,
    private val viewModel: SurveyViewModel,
    private val context: Context,
    private val attachments: SnapshotStateList<GeoAttachmentEntity>,
    private val nameState: MutableState<String>,
    private val categoryState: MutableState<String?>,
    private val remarkState: MutableState<String?>,
    private val pointsState: MutableState<List<GeoPoint>>,
    private val latitudeState: MutableState<Double>,
    private val longitudeState: MutableState<Double>,
    private val createdAtState: MutableState<String?>,
    private val updatedAtState: MutableState<String?>,
    private val addressState: MutableState<String>,
    private val surveyorState: MutableState<String>,
    private val noteState: MutableState<String>,
    private val descriptionState: MutableState<String>,
    private val attachmentListState: MutableState<List<GeoAttachmentEntity>>,
    private val pendingAttachments: SnapshotStateList<GeoAttachmentEntity>,
    private val removedAttachments: SnapshotStateList<GeoAttachmentEntity>,
    private val photoPaths: MutableState<List<String>>,
    private val videoPaths: MutableState<List<String>>,
    private val audioPaths: MutableState<List<String>>,
    private val documentPaths: MutableState<List<String>>,
    private val otherPaths: MutableState<List<String>>,
    private val fileKind: MutableState<SurveyFileKind?>,
    private val filePath: MutableState<String?>,
) : NodeFactory {
    override operator fun invoke() {
        // The id is read once at the start, so the job gets the selection as it stood when the
        // callback fired.
        val featureId = selectedId.value
        // The dialog closes even with nothing selected, so dismissing still works when no feature
        // id exists.
        dialogVisible.value = false
        // With no selection the sheet stays as it is and no job starts.
        if (featureId != null) {
            sheetVisible.value = false
            // invoke returns at once without waiting for the job; the job's lifetime belongs to
            // scope, so cancelling that scope cancels the job.
            scope.launch(block = SurveyDeleteJob(viewModel, featureId, context, attachments, nameState, categoryState, remarkState, pointsState, latitudeState, longitudeState, createdAtState, updatedAtState, addressState, surveyorState, noteState, descriptionState, attachmentListState, pendingAttachments, removedAttachments, photoPaths, videoPaths, audioPaths, documentPaths, otherPaths, fileKind, filePath))
        }
    }
}
