package unnamed

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope

import com.caldatia.ls_map_android.ui.map.MapViewModel

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// 在同一作用域中以 UNDISPATCHED 方式启动两个指针输入协程
suspend fun MapFileLambda_pointer(
    scope: CoroutineScope,
    pointerScope: PointerInputScope,
    gestures: PointerGestureHandler,
    mapState: PointerEventHandler
): kotlin.Unit {
    // UNDISPATCHED runs each handler on the caller until its first suspension, so both are
    // installed before this returns; it does not wait for them.
    scope.launch(start = CoroutineStart.UNDISPATCHED) {
        PointerGestureLambda2(pointerScope, gestures)
    }
    scope.launch(start = CoroutineStart.UNDISPATCHED) {
        SuspendTask(pointerScope, mapState)
    }
    return kotlin.Unit
}

// 当前状态与目标状态一致时, 逐个登记列表中的条目,
// 并从 map 中移除 key 与目标条目 key 不同的项
suspend fun MapFileLambda_overlays(
    transitionState: AnimationTransitionState,
    map: MutableMap<Any?, Any?>,
    current: State<Any?>,
    navigator: OverlayNavigator
): kotlin.Unit {
    val target = transitionState.current()
    val targetState = transitionState.target
    // Acts only once the transition has settled on its target.
    if (target == targetState.value) {
        val list = current.value as List<OverlayEntry>
        for (entry in list) {
            navigator.registry().register(entry)
        }
        // Keys are collected first so map is never modified while its entries are being iterated.
        val removeKeys = mutableMapOf<Any?, Any?>()
        for (entry in map.entries) {
            // Only the entry whose key matches the target entry is kept.
            if (entry.key != (targetState.value as OverlayEntry).key) {
                removeKeys[entry.key] = entry.value
            }
        }
        for (entry in removeKeys.entries) {
            map.remove(entry.key)
        }
    }
    return kotlin.Unit
}

// 将所选地图文件复制到 Downloads/mapsforge 目录并更新界面状态;
// 失败时写入日志并在主线程提示错误
suspend fun MapFileLambda_save(
    context: Context,
    uri: Uri,
    model: MapViewModel,
    scope: CoroutineScope
): kotlin.Unit {
    try {
        val inputStream = context.contentResolver.openInputStream(uri)
        val mapDir = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "mapsforge")
        if (!mapDir.exists()) {
            mapDir.mkdirs()
        }
        // The timestamped name means each import writes a new file instead of overwriting an
        // earlier one.
        val fileName = "selected_map_${System.currentTimeMillis()}.map"
        val mapFile = File(mapDir, fileName)
        if (inputStream != null) {
            // use closes both streams even when the copy throws.
            inputStream.use { input ->
                java.io.FileOutputStream(mapFile).use { output ->
                    input.copyTo(output)
                }
            }
        }
        val uiState = model.uiState.value as MapUiState
        model.uiState.value = uiState.copy(
            hasMapFile = true,
            mapFile = mapFile,
            mapMode = MapMode.NORMAL
        )
        // Each newly selected map resets compass_mode to 0.
        model.prefs.edit().putInt("compass_mode", 0).apply()
        // UI follow-up runs on Main because this function may run off the main thread.
        scope.launch(Dispatchers.Main) {
            CollectLatestBlock(context, mapFile)
        }
    } catch (e: java.lang.Exception) {
        val tag = if (StringUtils2.startsWith("MapFile", "LSMap", false)) {
            "MapFile"
        } else {
            "LSMap-${"MapFile"}"
        }
        Log.e(tag, "地图文件保存失败", e)
        // Log.e always records; Logger only when enabled.
        if (Logger.enabled) {
            Logger.log(
                LogLevel.ERROR,
                "地图文件保存失败",
                tag,
                e
            )
        }
        scope.launch(Dispatchers.Main) {
            SaveErrorToastJob(context, e)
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
    StringFormatter.showMessage("离线瓦片已导入: ", file.name, context, 0)
    return kotlin.Unit
}
