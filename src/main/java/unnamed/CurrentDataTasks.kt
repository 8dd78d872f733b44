package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The data screen's folder tasks, as the screen's lambdas construct them.

/** Deletes a folder's subtree: its features first, then the folders (base folders refuse). */
class DeleteFolderAction(
    private val model: CurrentDataViewModel,
    private val id: Long,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = BaseLayerSyncCoroutine.syncSubtree(model, id)
}

/** What the delete-folder dialog clears once the folder is gone. */
class DeleteFolderCallbacks(
    val context: Context,
    val selectedState: MutableState<Any?>,
    val nameState: MutableState<Any?>,
)

/** Creates a folder and hands the outcome (Unit, or the failure) to onResult as the boxed Result copy. */
class CreateFolderTask(
    private val onResult: (Any?) -> Any?,
    private val parentId: Long?,
    private val viewModel: CurrentDataViewModel,
    private val name: String,
    private val continuation: Any?,
    private val mask: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = runCatching { withContext(Dispatchers.IO) { viewModel.createFolder(name, parentId) }; Unit }
            .onFailure { if (it is CancellationException) throw it }
        onResult(ResultWrapper(result.getOrElse { ResultUtils.createFailure(it) }))
    }
}

/** Moves the selected features into target and hands the count moved (or the failure) to onMoved. */
class MoveSelectionTask(
    private val onMoved: (Any?) -> Any?,
    private val viewModel: CurrentDataViewModel,
    private val target: Long,
    private val ids: List<*>,
    private val continuation: Any?,
    private val mask: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = runCatching { withContext(Dispatchers.IO) { viewModel.moveFeatures(target, ids.map { (it as Number).toLong() }) } }
            .onFailure { if (it is CancellationException) throw it }
        onMoved(ResultWrapper(result.getOrElse { ResultUtils.createFailure(it) }))
    }
}

/**
 * Sends the folder or feature the share dialog holds (shareTarget: a GeoData, a GeoFeature or a
 * folder id) to contact; success closes the dialog, a failure is shown in errorState.
 */
class ShareContactTask(
    private val contact: com.caldatia.ls_map_android.data.remote.ShareContactDto,
    private val viewModel: CurrentDataViewModel,
    private val errorState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
    private val context: Context,
    private val shareTarget: MutableState<Any?>,
    private val continuation: Any?,
    private val mask: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val target = shareTarget.value
        val featureId = (target as? com.caldatia.ls_map_android.data.model.GeoFeature)?.id
        val folderId = (target as? com.caldatia.ls_map_android.data.model.GeoData)?.id ?: (target as? Long)
        loadingState.value = true
        errorState.value = null
        val result = viewModel.shareWithContact(contact, folderId, featureId)
        withContext(Dispatchers.Main.immediate) {
            loadingState.value = false
            result.onSuccess {
                android.widget.Toast.makeText(context, "已分享给 ${contact.nickname.ifBlank { contact.username }}", android.widget.Toast.LENGTH_SHORT).show()
                shareTarget.value = null
            }.onFailure { errorState.value = it.message ?: "分享失败" }
        }
    }
}
