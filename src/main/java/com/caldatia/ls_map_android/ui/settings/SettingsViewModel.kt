package com.caldatia.ls_map_android.ui.settings

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.FileLogger
import unnamed.SettingsState

class SettingsViewModel(private val context: Context) : ViewModel() {
    /**
     * The file-logging switch defaults to on when no value has been saved yet.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("settings_prefs", Context.MODE_PRIVATE)
    private val _state = MutableStateFlow(
        SettingsState(
            enableFileLogging = prefs.getBoolean("enable_file_logging", true),
            logDir = "",
            currentLogFile = "",
            versionName = "1.0.37",
            appName = "示例地图"
        ).withLogInfo()
    )
    val state: StateFlow<SettingsState> = _state.asStateFlow()

    /**
     * Fills logDir and currentLogFile from FileLogger whatever enableFileLogging is, so the empty
     * placeholders never reach state.
     */
    private fun SettingsState.withLogInfo(): SettingsState {
        // 无论开关状态如何，都始终获取文件夹和日志文件路径
        val logInfo = FileLogger.getLogFileInfo()
        return copy(logDir = logInfo.logDir, currentLogFile = logInfo.currentLogFile)
    }
}
