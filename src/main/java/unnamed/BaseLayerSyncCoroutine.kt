/*
 * Deletes a stored geo-data record along with its subtree, and loads a project's base map away
 * from the main thread. syncSubtree gets the ids from the full record list, then deletes their
 * features before the geo-data rows. syncProjectBaseMap runs ProjectBaseMapLoader on the IO
 * dispatcher; any failure other than cancellation becomes a warning log and a long toast.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import com.caldatia.ls_map_android.data.remote.SurveyProjectConfig
import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.util.concurrent.CancellationException

object BaseLayerSyncCoroutine {

    // library copy cut: coroutine delay-then-reset helper nothing calls (delayThenReset)

    suspend fun syncSubtree(model: CurrentDataViewModel, id: Long) {
        val b = model.geoDataRepository
        // An id with no stored record ends the call before anything is deleted.
        val geoData = b.geoDataDao.getGeoDataById(id) ?: return
        val all = b.geoDataDao.getAllGeoDataList()
        val y = CurrentDataViewModel.collectSubtreeIds(all, id)
        // Features for the collected ids are removed first, then the geo-data rows for the same
        // ids.
        model.geoFeatureRepository.deleteByGeoDataIds(y, true)
        b.deleteGeoDataList(y, true)
    }

    suspend fun syncProjectBaseMap(context: Context, list: List<*>, id: Long) {
        try {
            val a1 = projectBaseMapMutex
            val applicationContext = context.applicationContext
            kotlinx.coroutines.withContext(Dispatchers.IO) {
                ProjectBaseMapLoader(applicationContext, list as List<SurveyProjectConfig>, id).load()
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops. Other exceptions from
            // the IO block reach this catch on the caller's dispatcher, which is where the toast
            // is shown.
            throw e
        } catch (e: Exception) {
            val s = if (!StringParser.startsWith("LSMap-ProjectBaseMap", "LSMap", false)) "LSMap-" + "LSMap-ProjectBaseMap" else "LSMap-ProjectBaseMap"
            val eu = LogLevel.WARN
            if (FileLogger.fileLoggingEnabled) {
                FileLogger.writeLog(eu, "项目基础图层同步失败", s, e, null)
            }
            Toast.makeText(context, "项目基础图层同步失败，请在勘测项目中重新同步配置", Toast.LENGTH_LONG).show()
        }
    }

    // library copy cut: async-with-timeout helper nothing calls (runWithTimeout)
}
