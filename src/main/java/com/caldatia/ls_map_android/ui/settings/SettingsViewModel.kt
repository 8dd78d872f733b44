/*
 * Holds the settings screen state in a StateFlow and clears cache folders on request. The initial
 * state reads the file-logging switch from the private "settings_prefs" file, defaulting to true,
 * and then withLogInfo fills the two path fields from FileLogger.getLogFileInfo(). The UI reads
 * state, while mutableState stays the only place the state is written.
 */
package com.caldatia.ls_map_android.ui.settings

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.FileLogger
import unnamed.SettingsState

class SettingsViewModel(private val context: Context) : ViewModel() {
    @JvmField val prefs: SharedPreferences = context.getSharedPreferences("settings_prefs", Context.MODE_PRIVATE)
    @JvmField val mutableState = MutableStateFlow(
        SettingsState(
            prefs.getBoolean("enable_file_logging", true),
            "",
            "",
            "1.0.37",
            "示例地图"
        ).withLogInfo()
    )
    val state: StateFlow<SettingsState> = mutableState.asStateFlow()

    /** Empties the app's cache folders off the main thread, then reports whether every entry was removed. */
    fun clearCache(onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            val cleared = withContext(Dispatchers.IO) {
                // A null external cache directory is dropped, and a folder whose listFiles()
                // returns null adds no entries. With nothing to delete, all() on the empty list
                // returns true.
                listOfNotNull(context.cacheDir, context.externalCacheDir)
                    .flatMap { it.listFiles()?.toList().orEmpty() }
                    .map { it.deleteRecursively() }
                    .all { it }
            }
            // Runs back on the viewModelScope dispatcher after the IO work has finished.
            onResult(cleared)
        }
    }

    private fun SettingsState.withLogInfo(): SettingsState {
        // 无论开关状态如何，都始终获取文件夹和日志文件路径
        val logInfo = FileLogger.getLogFileInfo()
        // Fetches the log folder and the current log file path whether or not logging is switched
        // on, and writes them into the two path fields.
        return SettingsState.`copy$default`(this, false, logInfo.logDir, logInfo.currentLogFile, 1)
    }
}
