package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The Excel export: the features of the chosen type (null = all) under the chosen folder subtree
 * (null = everything) written to uri as xlsx, one row each, in the CSV columns.
 */
class LoadGeoDataTask(
    private val viewModel: CurrentDataViewModel,
    private val type: GeoDataType?,
    private val parentId: Long?,
    private val context: Context,
    private val resolver: ContentResolver,
    private val uri: Uri,
    private val flags: Int,
) : suspend (CoroutineScope) -> LoadedGeoData {
    override suspend fun invoke(scope: CoroutineScope): LoadedGeoData {
        val features = CurrentDataViewModel.queryGeoData(viewModel, type, parentId)
        val out = resolver.openOutputStream(uri, "wt") ?: throw IllegalStateException("无法打开导出文件")
        val count = out.use { XlsxGeoSheet.write(it, features) { message, fraction -> viewModel.exportListener.invoke(message, fraction) } }
        return LoadedGeoData(count)
    }
}
