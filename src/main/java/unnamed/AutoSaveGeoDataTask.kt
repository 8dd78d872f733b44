package unnamed

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException
import com.caldatia.ls_map_android.data.model.GeoDataType

/**
 * 自动保存类：保存点或面数据，失败时提示
 */
class AutoSaveGeoDataTask(
    private val saver: SketchSaveCall,
    private val id: Long?,
    private val autoSaveKey: String,
    private val context: Context,
    private val type: Int // 0: 点, 1: 面
) {
    /**
     * Any type other than 0 saves a polygon. A failed save only shows a toast and run() returns
     * normally; cancellation is rethrown.
     */
    suspend fun run() {
        if (type == 0) {
            // 自动保存点数据
            val saved = runCatching { saver.invoke(id, GeoDataType.POINT, autoSaveKey) }
            saved.onFailure { err ->
                if (err is CancellationException) throw err
                ToastHelper.show("自动保存点位失败：", err.message, context, 0)
            }
        } else {
            // 自动保存面数据
            val saved = runCatching { saver.invoke(id, GeoDataType.POLYGON, autoSaveKey) }
            saved.onFailure { err ->
                if (err is CancellationException) throw err
                ToastHelper.show("自动保存面失败：", err.message, context, 0)
            }
        }
    }
}
