/*
 * Wraps a call to syncSurveyProjects as a suspend action. The task id, preferences, Gson instance
 * and four Compose state holders are captured at construction and passed through unchanged on each
 * invocation, so every call works on the same states.
 */
package unnamed

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import com.caldatia.ls_map_android.data.remote.SurveyProjectConfig
import com.google.gson.Gson

class SettingsSyncAction(
    private val taskId: Long?,
    private val preferences: SharedPreferences,
    private val gson: Gson,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String>,
    private val resultState: MutableState<Long>,
    private val refreshState: MutableState<List<SurveyProjectConfig>>
) {
    suspend operator fun invoke() {
        syncSurveyProjects(
            taskId,
            preferences,
            gson,
            loadingState,
            errorState,
            resultState,
            refreshState
        )
    }
}
