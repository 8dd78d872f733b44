/*
 * Moves a geo-data folder in a coroutine and reports the outcome with a toast. screenState
 * supplies the context and two states, which are reset only after a successful move. A failure
 * never reaches the caller, except cancellation.
 */
package unnamed

import android.widget.Toast
import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 在 IO 线程移动文件夹，并以 Toast 提示结果
class MoveFolderLambda(
    val screenState: ToastCallback,
    val viewModel: CurrentDataViewModel,
    val folderId: Long,
    val targetId: Long,
    val continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching also catches cancellation, which is rethrown. Every other failure becomes
        // a toast instead of propagating.
        val msg = scope.runCatching {
            withContext(Dispatchers.IO) {
                viewModel.moveGeoData(folderId, targetId)
            }
        }
        val ctx = screenState.context
        val primaryState = screenState.primaryState
        val secondaryState = screenState.secondaryState
        // Only on success is primaryState set to false and secondaryState cleared; after a failure
        // both keep their values.
        if (msg.isSuccess) {
            Toast.makeText(ctx, "文件夹已移动", Toast.LENGTH_SHORT).show()
            primaryState.value = false
            secondaryState.value = null
        }
        val e = msg.exceptionOrNull()
        if (e is CancellationException) throw e
        if (e != null) {
            val msg = e.message
            // A failure without a message falls back to the text "移动失败".
            Toast.makeText(ctx, msg ?: "移动失败", Toast.LENGTH_SHORT).show()
        }
    }
}
