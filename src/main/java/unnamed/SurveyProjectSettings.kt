/*
 * Shows a card for choosing a survey project, backed by a per-user SharedPreferences file that
 * stores the last fetched project list as JSON and the selected id. The composable restores that
 * snapshot at once and starts SettingsSyncAction once for each user id. syncSurveyProjects writes
 * the new snapshot and selection to preferences before it updates the shared Compose states, so
 * storage and UI change together.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.caldatia.ls_map_android.data.remote.RetrofitClient
import com.caldatia.ls_map_android.data.remote.SurveyProjectConfig
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import kotlinx.coroutines.CancellationException

@Composable
fun SurveyProjectSettings(model: MarkingViewModel) {
    val context = LocalContext.current
    val userId = SessionState.userId
    // Keying on userId gives each user a separate preferences file, which is opened again when the
    // user changes.
    val preferences = remember(userId) { context.getSharedPreferences("survey_projects_$userId", Context.MODE_PRIVATE) }
    val gson = remember { Gson() }
    // If the stored JSON cannot be parsed, the list falls back to empty instead of failing the
    // composition.
    val projects = remember(userId) { mutableStateOf<List<SurveyProjectConfig>>(runCatching { gson.fromJson<List<SurveyProjectConfig>>(preferences.getString("snapshot", "[]"), object : TypeToken<List<SurveyProjectConfig>>() {}.type) }.getOrDefault(emptyList())) }
    // A value of -1 means no selection, the same value syncSurveyProjects stores when the selected
    // project disappears.
    val selectedId = remember(userId) { mutableStateOf(preferences.getLong("selected", -1L)) }
    val expanded = remember { mutableStateOf(false) }
    val syncing = remember { mutableStateOf(false) }
    val syncMessage = remember { mutableStateOf("") }
    val coroutineScope = rememberCoroutineScope()
    LaunchedEffect(userId) { SettingsSyncAction(userId, preferences, gson, syncing, syncMessage, selectedId, projects)() }
    // This is null when nothing is selected or when the stored id is not in the current list.
    val selectedProject = projects.value.firstOrNull { it.id == selectedId.value }
    PrepareSurveyTemplates(model, selectedProject)
    Card(Modifier.fillMaxWidth().padding(vertical = 8.dp), content = SurveyProjectSettingsCard(coroutineScope, userId, selectedId, preferences, gson, projects, selectedProject, expanded, syncing, syncMessage) as @Composable ColumnScope.() -> Unit)
}

// Fetches the project list, stores it as the local snapshot and keeps the previous snapshot when the request fails.
suspend fun syncSurveyProjects(
    userId: Long?,
    preferences: SharedPreferences,
    gson: Gson,
    syncing: MutableState<Boolean>,
    syncMessage: MutableState<String>,
    selectedId: MutableState<Long>,
    projects: MutableState<List<SurveyProjectConfig>>
) {
    // Returns at once when userId is null or a sync is already running, so overlapping calls do
    // not send duplicate requests.
    if (userId == null || syncing.value) return
    syncing.value = true
    syncMessage.value = ""
    try {
        val response = RetrofitClient.apiService.surveyProjects()
        val body = response.body()
        val nextProjects = body?.data
        // An HTTP failure, missing body, non-200 code or null data all throw into the generic
        // handler below.
        if (!response.isSuccessful || body == null || body.code != 200 || nextProjects == null) error("Check failed.")
        // Keeps the current selection only if the new list still contains it; for example,
        // selected id 7 with new ids 3 and 5 becomes -1.
        val effectiveSelectedId = selectedId.value.takeUnless { projectId -> nextProjects.none { it.id == projectId } } ?: -1L
        // commit writes synchronously and reports success. The request counter reads its old
        // value, defaulting to 0, and adds one.
        val committedEffectiveSelection = preferences.edit().putString("snapshot", gson.toJson(nextProjects)).putLong("selected", effectiveSelectedId).putLong("base_map_sync_request", preferences.getLong("base_map_sync_request", 0L) + 1L).commit()
        // The in-memory states change only after a successful write, so a failed save leaves both
        // storage and UI on the old snapshot.
        if (!committedEffectiveSelection) error("Check failed.")
        projects.value = nextProjects
        selectedId.value = effectiveSelectedId
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that it is not reported as a sync failure.
        throw e
    } catch (e: Exception) {
        syncMessage.value = "同步失败，保留上次配置"
    } finally {
        // Clears the busy flag on every exit, including cancellation, so later syncs are not
        // blocked.
        syncing.value = false
    }
}
