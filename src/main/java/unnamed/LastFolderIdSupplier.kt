/*
 * Creates the starting value of a folder-id state for one kind of marking, and each call returns a
 * new Compose MutableState. Saved preferences are read only when savedFolderId is null; otherwise
 * the state starts at null.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class LastFolderIdSupplier(
    val savedFolderId: Long?,
    val context: Context,
    val kind: Int,
) : () -> MutableState<Long?> {
    /**
     * kind 0 reads the point key, 1 reads the line key, and any other value reads the polygon key,
     * all from the same private preferences file.
     */
    override fun invoke(): MutableState<Long?> = when (kind) {
        0 -> mutableStateOf(
            if (savedFolderId == null) {
                // A missing key or a negative stored id gives null. For example, a stored 12 gives
                // 12 and a stored -1 gives null.
                context.applicationContext
                    .getSharedPreferences("marking_folder_prefs", Context.MODE_PRIVATE)
                    .let { prefs -> if (prefs.contains("last_point_folder_id")) prefs.getLong("last_point_folder_id", -1L).takeIf { it >= 0 } else null }
            } else {
                null
            }
        )
        1 -> mutableStateOf(
            if (savedFolderId == null) {
                context.applicationContext
                    .getSharedPreferences("marking_folder_prefs", Context.MODE_PRIVATE)
                    .let { prefs -> if (prefs.contains("last_line_folder_id")) prefs.getLong("last_line_folder_id", -1L).takeIf { it >= 0 } else null }
            } else {
                null
            }
        )
        else -> mutableStateOf(
            if (savedFolderId == null) {
                context.applicationContext
                    .getSharedPreferences("marking_folder_prefs", Context.MODE_PRIVATE)
                    .let { prefs -> if (prefs.contains("last_polygon_folder_id")) prefs.getLong("last_polygon_folder_id", -1L).takeIf { it >= 0 } else null }
            } else {
                null
            }
        )
    }
}
