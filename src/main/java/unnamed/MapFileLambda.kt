/*
 * Handles the result of a map import. MapFileLambda_save copies the chosen Uri into a new .map
 * file under the app's external Downloads/mapsforge folder. It then switches the view model's
 * MapUiState to Mapsforge with that file and the normal compass mode, and saves compass_mode. Any
 * exception goes to Logcat, to FileLogger when enabled, and to an error toast on Main.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.caldatia.ls_map_android.ui.map.MapViewModel

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// 将所选地图文件复制到 Downloads/mapsforge 目录并更新界面状态;
// 失败时写入日志并在主线程提示错误
suspend fun MapFileLambda_save(
    context: Context,
    uri: Uri,
    model: MapViewModel,
    scope: CoroutineScope
): kotlin.Unit {
    try {
        // A null stream is turned into an exception, so it takes the same error path as any other
        // failure.
        val inputStream = context.contentResolver.openInputStream(uri)
            ?: throw java.io.FileNotFoundException("无法打开所选文件: " + uri)
        val mapDir = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "mapsforge")
        if (!mapDir.exists()) {
            mapDir.mkdirs()
        }
        // The millisecond timestamp gives each import its own file instead of overwriting an
        // earlier one.
        val fileName = "selected_map_${System.currentTimeMillis()}.map"
        val mapFile = File(mapDir, fileName)
        if (inputStream != null) {
            // use closes both streams even when copyTo throws.
            inputStream.use { input ->
                java.io.FileOutputStream(mapFile).use { output ->
                    input.copyTo(output)
                }
            }
        }
        // The cast throws if the state holds another type, and the catch below reports that.
        val uiState = model.uiState.value as MapUiState
        model.uiState.value = uiState.copy(
            useMapsforge = true,
            mapFile = mapFile,
            compassMode = CompassMode.NORMAL
        )
        model.prefs.edit().putInt("compass_mode", 0).apply()
        // Toasts need the main thread, so the success message is launched on Dispatchers.Main;
        // duration 0 is Toast.LENGTH_SHORT.
        scope.launch(Dispatchers.Main) {
            Toast.makeText(context, "离线地图已导入: " + mapFile.name, 0).show()
        }
    } catch (e: java.lang.Exception) {
        // The tag is "MapFile" only when StringParser.startsWith returns true, and otherwise
        // "LSMap-MapFile".
        val tag = if (StringParser.startsWith("MapFile", "LSMap", false)) {
            "MapFile"
        } else {
            "LSMap-${"MapFile"}"
        }
        Log.e(tag, "地图文件保存失败", e)
        if (FileLogger.fileLoggingEnabled) {
            FileLogger.log(LogLevel.ERROR, "地图文件保存失败: " + e, tag)
        }
        scope.launch(Dispatchers.Main) {
            SaveErrorToastJob(context, e, null, 0).invoke(this, null)
        }
    }
    return kotlin.Unit
}

// 记录导入的文件, 置位标志并提示离线瓦片已导入
suspend fun MapFileLambda_done(
    file: File,
    selected: MutableState<File?>,
    flag: MutableState<Boolean?>,
    context: Context
): kotlin.Unit {
    selected.value = file
    flag.value = true
    // Nothing switches dispatcher here, so callers must already be on a thread that can show a
    // Toast.
    Toast.makeText(context, "离线瓦片已导入: " + file.name, 0).show()
    return kotlin.Unit
}
