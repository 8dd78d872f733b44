package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The finished export's share button (UiActionRunner kind 4): the file is copied to the share cache on IO and
// offered to a chooser; loading ends either way, a failure's message goes to errorState.
class OperationTask(
    private val context: Context,
    private val export: ExportState,
    private val errorState: MutableState<Any?>,
    private val loading: MutableState<Any?>,
    private val continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val shared = runCatching {
            withContext(Dispatchers.IO) { UriReadTask.shareFile(scope, context, export.fileName, export.mimeType, export.uri!!) }
        }
        shared.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        loading.value = false
        shared.onSuccess { uri ->
            val send = Intent(Intent.ACTION_SEND).setType(export.mimeType).putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }.onFailure { errorState.value = it.message ?: it.toString() }
    }
}
