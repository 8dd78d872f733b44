package unnamed

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.MainActivity
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.remote.RetrofitClient
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shell's live parts from the program's start: survey tasks and the WebSocket it opens after sign-in. */
@RunWith(RobolectricTestRunner::class)
class LiveFromStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val ctx: Application = ApplicationProvider.getApplicationContext()

    private fun launchSignedIn(user: String, password: String): ActivityScenario<MainActivity> {
        StandInBackend.baseUrl
        val auth = AuthRepository(AppDatabase.getDatabase(ctx).userDao(), RetrofitClient.apiService, ctx)
        assertTrue(runBlocking { auth.login(user, password) }.isSuccess)
        val scenario = ActivityScenario.launch<MainActivity>(MainActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("菜单").fetchSemanticsNodes().isNotEmpty() }
        return scenario
    }

    private fun inspectorToken() = StandInBackend.call("auth/login", null, """{"username":"inspector","password":"inspect123"}""")
        .getJSONObject("data").getString("accessToken")

    @Test
    fun aTaskSentToTheSurveyorIsListedUnderTheDrawerEntryAndAccepted() = launchSignedIn("surveyor", "survey123").use {
        val body = """{"title":"启动巡查","instructions":"核查闸门","assigneeId":${AuthTokenManager.userId},
            "points":[{"id":"s1","name":"闸口","longitude":125.3,"latitude":43.8}]}"""
        StandInBackend.call("survey-tasks", inspectorToken(), body)
        compose.onAllNodesWithContentDescription("菜单").onFirst().performClick()
        compose.onNodeWithText("勘测任务").performClick()
        // the shell's sync (auto-refresh, or the WebSocket's survey_task notify) lists it
        compose.waitUntil(10_000) { compose.onAllNodesWithText("启动巡查").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("启动巡查").performClick()
        compose.onNodeWithText("接受任务").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("进行中").fetchSemanticsNodes().isNotEmpty() }
    }

    /** What another user sees of the inspector: "online" while one of the inspector's sockets is open. */
    private fun inspectorPresence() = StandInBackend.call("shares/contacts/search", StandInBackend.otherDeviceToken(), """{"keyword":"inspector"}""")
        .getJSONArray("data").getJSONObject(0).getString("presence")

    @Test
    fun theSocketTheShellOpensPullsAChangeFromAnotherDevice() = launchSignedIn("inspector", "inspect123").use {
        compose.waitUntil(10_000) { inspectorPresence() == "online" }
        val uuid = UUID.randomUUID().toString()
        StandInBackend.call(
            "sync/push", inspectorToken(),
            """{"changes":[{"entity_type":"feature","uuid":"$uuid","revision":1,"deleted":false,
               "data":{"name":"另一台设备的点","feature_type":"point","geom_geojson":"[5,6]"}}]}""",
        )
        val db = AppDatabase.getDatabase(ctx)
        compose.waitUntil(10_000) { runBlocking { db.syncEntityMetaDao().findByUuid("feature", uuid) } != null }
        val meta = runBlocking { db.syncEntityMetaDao().findByUuid("feature", uuid)!! }
        assertEquals("另一台设备的点", runBlocking { db.geoFeatureDao().getById(meta.localId) }?.name)
    }
}
