/*
 * Wraps the survey-project card's sync button as a NodeFactory. Invoking it starts
 * syncSurveyProjects in the caller's scope and hands over the user id, preferences, Gson and the
 * MutableStates for the syncing flag, message, selected id and project list.
 */
package unnamed

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import com.caldatia.ls_map_android.data.remote.SurveyProjectConfig
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The survey-project card's sync button: fetches survey-projects again for the user. */
class LineSwapAction(
    private val scope: CoroutineScope,
    private val userId: Long?,
    private val preferences: SharedPreferences,
    private val gson: Gson,
    private val syncing: MutableState<Boolean>,
    private val syncMessage: MutableState<String>,
    private val selectedId: MutableState<Long>,
    private val projects: MutableState<List<SurveyProjectConfig>>,
) : NodeFactory {
    override fun invoke(): Any {
        // launch returns at once, so invoke returns Unit before the sync finishes, and the
        // coroutine is cancelled along with scope.
        scope.launch { syncSurveyProjects(userId, preferences, gson, syncing, syncMessage, selectedId, projects) }
        return Unit
    }
}
