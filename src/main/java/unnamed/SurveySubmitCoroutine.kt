/*
 * Validates and submits a survey reply for one task point. It gathers reply fields from the view
 * model, checks that the selected template still resolves and that its required fields are filled,
 * decides whether to attach a template snapshot, and submits through the repository. On success it
 * marks the point answered with the reply's creation time, signals a refresh and pops the back
 * stack. Any failure is shown as a toast.
 */
package unnamed

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.caldatia.ls_map_android.data.remote.SurveyTaskPoint
import com.caldatia.ls_map_android.data.remote.SurveyTaskRepository
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel

import java.util.concurrent.CancellationException

import org.json.JSONObject

class SurveySubmitCoroutine(
    private val viewModel: MarkingViewModel,
    private val context: Context,
    private val submitAction: SubmitAction,
    private val repository: SurveyTaskRepository,
    private val taskId: Long?,
    private val taskKey: String,
    private val listener: SurveyTaskSync,
    private val closer: NavController,
    private val loading: MutableState<Boolean>,
    private val point: SurveyTaskPoint
) {
    suspend fun run() {
        // The loading flag stays set for the whole run; the finally block clears it on every exit,
        // including the early returns.
        loading.value = true
        try {
            val fields =
                ComparatorUtils.collectReplyFields(viewModel)
            val byId = fields.associateBy { it.id }
            val templateId = viewModel.selectedTemplateId
            val template = viewModel.getSelectedTemplate()
            // A template id that no longer resolves to a template stops submission, so a reply is
            // never checked or sent against a missing template.
            if (templateId != null && template == null) {
                Toast.makeText(
                    context,
                    "请重新选择调查模板",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }

            val missing = template?.fields?.firstOrNull { field ->
                val value = byId[field.key]?.value
                // A config that is not valid JSON, or has no "required" key, counts as optional.
                val required = runCatching {
                    JSONObject(field.config).optBoolean("required")
                }.getOrDefault(false)
                // A value counts as missing if it is absent, JSON null, an empty array or a blank
                // primitive.
                required && (value == null ||
                        value.isJsonNull ||
                        value.isJsonArray && value.asJsonArray.isEmpty ||
                        value.isJsonPrimitive && value.asString.isBlank())
            }
            if (missing != null) {
                Toast.makeText(
                    context,
                    "请填写${missing.label}",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }

            val photoUris = viewModel.photoUris.toList()
            // No template snapshot is sent when the point already uses the selected template
            val templateSnapshotId =
                (templateId ?: "")
                    .takeIf {
                        templateId != point.template?.id
                    }
            val templateSnapshot = template
                ?.takeIf { templateSnapshotId != null }
                ?.let {
                    it.toSurveyTaskTemplate()
                }
            // A null callback result ends the run quietly, with no toast.
            if (submitAction.callback(true, true) == null) return

            val reply = repository.submit(
                taskId = taskId!!,
                pointId = taskKey,
                fields = fields,
                attachments = photoUris,
                templateOverride = templateSnapshotId,
                template = templateSnapshot
            )

            // The point is marked answered with the reply's timestamp before the refresh is
            // signalled.
            listener.markPointAnswered(
                taskId = taskId,
                pointId = taskKey,
                answeredAt = reply.createdAt
            )
            listener.signalRefresh()

            Toast.makeText(
                context,
                "已提交答复",
                Toast.LENGTH_SHORT
            ).show()
            closer.popBackStack()
        } catch (e: CancellationException) {
            // Rethrown so cancellation of the coroutine propagates instead of being reported as a
            // failed submission.
            throw e
        } catch (e: Exception) {
            Toast.makeText(
                context,
                e.message ?: "答复未提交，请联网后重试",
                Toast.LENGTH_LONG
            ).show()
        } finally {
            loading.value = false
        }
    }
}
