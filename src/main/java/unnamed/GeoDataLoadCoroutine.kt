/*
 * Wraps one export job as a suspending lambda that takes a coroutine scope. It switches to the IO
 * dispatcher and picks a view model export call by variant. Any exception is captured as a Result,
 * which is then passed to finishExport with the same resolver and uri.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the IO work for the given variant and hands the outcome, success or failure, back to the view model.
class GeoDataLoadCoroutine(
    val viewModel: CurrentDataViewModel,
    val resolver: ContentResolver,
    val uri: Uri,
    val listener: MultiActionLambda,
    val dataType: GeoDataType?,
    val dataId: Long?,
    val continuation: Any?,
    val variant: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
  override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    val result = runCatching {
        withContext(Dispatchers.IO) {
            when (variant) {
                // Variants 0 and 1 go to exportData with the variant passed on; any other value,
                // such as 2, goes to exportWorldData, which takes no variant.
                0, 1 -> viewModel.exportData(dataType, dataId, resolver, uri, variant)
                else -> viewModel.exportWorldData(dataType, dataId, resolver, uri)
            }
        }
    }
    viewModel.finishExport(resolver, uri, result)
  }
}
