/*
 * Creates a folder record for point, line or polygon data, then stores its new id in Compose state
 * and in private preferences, and shows a short toast reporting success or failure.
 */
package unnamed

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.caldatia.ls_map_android.data.model.GeoData
import com.caldatia.ls_map_android.data.model.GeoDataType

/**
 * type selects the geometry: 0 is point, 1 is line, and any other value is polygon. The same value
 * also picks the preference key.
 */
class FolderCreationCoroutine(
    private val dataSource: GeoDataRepository,
    private val name: String,
    private val parentId: Long?,
    private val context: Context,
    private val newFolderId: MutableState<Long?>,
    private val type: Int
) {
    // Saves the new folder, remembers it as the last used one for its geometry type and reports the outcome.
    suspend fun run() {
        val folderType = when (type) { 0 -> GeoDataType.POINT; 1 -> GeoDataType.LINE; else -> GeoDataType.POLYGON }
        val key = when (type) { 0 -> "last_point_folder_id"; 1 -> "last_line_folder_id"; else -> "last_polygon_folder_id" }
        // Any throwable from the save is captured here instead of escaping run, so both outcomes
        // end in a toast.
        val result = runCatching {
            dataSource.saveGeoData(GeoData(name = name, type = folderType, parentId = parentId), true)
        }
        if (result.isSuccess) {
            // Only on success is the returned id written to the state and saved under the type's
            // key. apply() writes the preference asynchronously.
            val id = result.getOrThrow()
            newFolderId.value = id
            context.applicationContext.getSharedPreferences("marking_folder_prefs", Context.MODE_PRIVATE)
                .edit().putLong(key, id).apply()
            Toast.makeText(context, "文件夹已创建", Toast.LENGTH_SHORT).show()
        }
        // On failure the toast includes the exception message, which is shown as null if the
        // exception has none.
        result.exceptionOrNull()?.let { Toast.makeText(context, "创建失败：${it.message}", Toast.LENGTH_SHORT).show() }
    }
}
