/*
 * Reads a per-user survey project snapshot from shared preferences and keeps several composables
 * in step with it. rememberSurveyProjects parses the stored JSON list and the selected id, and
 * reads them again whenever any key in that user's preference file changes. CanalTextInput and
 * SyncSurveyProjectBaseMap both use that result. SyncSurveyProjectBaseMap also watches a request
 * counter in the same file and syncs the base map again when that counter, the projects or the
 * selection change. PrepareSurveyTemplates imports templates for each user and project revision,
 * and shows any message with a retry button that restarts the import.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.caldatia.ls_map_android.data.remote.SurveyProjectConfig
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel

/** 文本输入框，附带一个基于当前选中项目的选择对话框。 */
@Composable
fun CanalTextInput(
    value: String,
    label: String?,
    onChange: (String) -> Unit
) {
    // selectedProject is null when no project matches the id, for example when the id is the -1
    // default.
    val (projects, selectedId) = rememberSurveyProjects()
    val selectedProject = projects.firstOrNull { p -> p.id == selectedId }
    val showPicker = remember { mutableStateOf(false) }
    // The text is cleared on each press so the picker always opens empty.
    val newText = remember { mutableStateOf("") }
    Column(horizontalAlignment = Alignment.Start) {
        CompactOutlinedTextInput(
            value = value, onValueChange = onChange,
            modifier = Modifier.fillMaxWidth(),
            label = label,
            singleLine = true
        )
        TextButton(onClick = {
            newText.value = ""
            showPicker.value = true
        }) {
            Text("选择")
        }
    }
    if (showPicker.value)
        AlertDialog(
            onDismissRequest = { showPicker.value = false },
            confirmButton = {
                TextButton(onClick = { showPicker.value = false }) { Text("取消") }
            },
            title = { Text("选择") },
            text = {
                val onSelect = object : ComposableFunction1 { override fun invoke(p1: Any?) = onChange(p1 as String) }
                CanalTextInputContent(selectedProject, newText, onSelect, showPicker).invoke(currentComposer, 0)
            }
        )
}

/** 按当前项目准备调查模板，有提示信息时显示信息和重试按钮。 */
@Composable
fun PrepareSurveyTemplates(
    model: MarkingViewModel,
    config: SurveyProjectConfig?
) {
    val userId = SessionState.userId
    // The message is keyed on user and project id, so switching either resets it to empty and
    // hides the retry row.
    val templateInfo = remember(userId, config?.id) { mutableStateOf("") }
    // Incrementing this token is the only way to rerun the import while the config is unchanged.
    // It is keyed on project id, so a new project starts again at 0.
    var templateRetryToken by remember(config?.id) { mutableIntStateOf(0) }
    // Because revision and templatePackage are keys, an updated config for the same project
    // triggers a new import.
    LaunchedEffect(userId, config?.id, config?.revision, config?.templatePackage, templateRetryToken) {
        importProjectTemplates(config, model, templateInfo)
    }
    if (templateInfo.value.isNotBlank())
        Row(verticalAlignment = Alignment.Top) {
            Text(templateInfo.value, color = MaterialTheme.colorScheme.error)
            TextButton(onClick = { templateRetryToken++ }) { Text("重试") }
        }
}

/** 项目列表、选中项或底图同步请求变化时同步项目底图。 */
@Composable
@JvmName("syncSurveyProjectBaseMap")
fun SyncSurveyProjectBaseMap() {
    val context = LocalContext.current
    val userId = SessionState.userId
    val (projects, selectedId) = rememberSurveyProjects()
    // This is the same file name that rememberSurveyProjects uses, so both read one snapshot and
    // get the same change events.
    val prefs = remember(userId) { context.getSharedPreferences("survey_projects_$userId", Context.MODE_PRIVATE) }
    var baseMapSyncRequest by remember(prefs) { mutableLongStateOf(prefs.getLong("base_map_sync_request", 0L)) }
    // 监听偏好设置变化，刷新底图同步请求
    DisposableEffect(prefs) {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { changed, _ ->
            baseMapSyncRequest = changed.getLong("base_map_sync_request", 0L)
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        onDispose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
    // A change to any key cancels a sync that is still running and starts a new one.
    LaunchedEffect(userId, projects, selectedId, baseMapSyncRequest) {
        BaseLayerSyncCoroutine.syncProjectBaseMap(context, projects, selectedId)
    }
}

/** 读取当前用户已缓存的项目快照和选中项。 */
@Composable
fun rememberSurveyProjects(): Pair<List<SurveyProjectConfig>, Long> {
    val context = LocalContext.current
    val userId = SessionState.userId
    val prefs = remember(userId) { context.getSharedPreferences("survey_projects_$userId", Context.MODE_PRIVATE) }
    // The version is keyed on user, so it starts at 0 again along with the new preference file.
    var snapshotVersion by remember(userId) { mutableIntStateOf(0) }
    // 偏好设置变化时递增版本号，触发重新读取快照
    DisposableEffect(prefs) {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
            snapshotVersion++
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        onDispose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
    return remember(userId, snapshotVersion) {
        // Malformed JSON becomes an empty list through getOrNull, and orEmpty also covers Gson
        // returning null for a stored "null".
        val cached = runCatching {
            Gson().fromJson<List<SurveyProjectConfig>>(
                prefs.getString("snapshot", "[]"),
                object : TypeToken<List<SurveyProjectConfig>>() {}.type
            )
        }.getOrNull().orEmpty()
        // A selected id of -1 means no project has been chosen.
        cached to prefs.getLong("selected", -1L)
    }
}
