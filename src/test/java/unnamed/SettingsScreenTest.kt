/*
 * These Robolectric UI tests sign a surveyor in, launch MainActivity on a tall screen and open 设置
 * from the drawer before each check. Every test calls openSettings first, then clicks Compose
 * nodes found by their labels. It then polls shared state with timeouts: FileLogger's flag, the
 * latest toast, Room tables and the per-user shared preferences. Polling is needed because the
 * screen's work finishes on IO and the main looper after each click returns.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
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
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** The settings route from the program's start: signed in, opened from the drawer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class SettingsScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val ctx: Application = ApplicationProvider.getApplicationContext()

    private fun openSettings() {
        // The value is discarded; the line is kept only for what reading the property does, before
        // the repository and API client are built.
        StandInBackend.baseUrl
        val auth = AuthRepository(AppDatabase.getDatabase(ctx).userDao(), RetrofitClient.apiService, ctx)
        // Login must succeed before the launch, so the activity starts with a session and shows
        // the drawer's menu button.
        assertTrue(runBlocking { auth.login("surveyor", "survey123") }.isSuccess)
        ActivityScenario.launch(MainActivity::class.java)
        // More than one node can carry 菜单, so the test waits until at least one exists and then
        // clicks the first.
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("菜单").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithContentDescription("菜单").onFirst().performClick()
        compose.onNodeWithText("设置").performClick()
        compose.waitForIdle()
    }

    /** The logging card shows the folder and the day's file while logging is on; the about card the version and developer the view model passes. */
    @Test
    fun loggingSwitchStartsAndStopsLoggingAndShowsTheLogFile_aboutCardShowsVersionAndDeveloper() {
        openSettings()
        // The expected folder and file names come from FileLogger itself, so the test does not
        // depend on the day it runs.
        val day = FileLogger.getLogFileInfo()
        compose.onAllNodesWithText("日志记录").onFirst().assertExists()
        // Infix and/or read left to right, giving (folder beside 日志目录) or (file beside 当前日志). Two
        // matches means both rows are shown.
        val logRows = hasText(day.logDir) and hasAnySibling(hasText("日志目录")) or (hasText(day.currentLogFile) and hasAnySibling(hasText("当前日志")))
        assertEquals(2, compose.onAllNodes(logRows).fetchSemanticsNodes().size)
        compose.onNode(hasText("1.0.37") and hasAnySibling(hasText("应用版本"))).assertExists()
        compose.onNode(hasText("示例地图") and hasAnySibling(hasText("开发者"))).assertExists()
        // Logging is expected to be on already, so the first click turns it off.
        assertTrue(FileLogger.fileLoggingEnabled)
        // onNode needs exactly one toggleable node on screen, or it fails.
        compose.onNode(isToggleable()).performClick()
        compose.waitUntil(10_000) { !FileLogger.fileLoggingEnabled }
        // The flag changes first. The rows leave only after the screen recomposes, so each state
        // is awaited on its own.
        compose.waitUntil(10_000) { compose.onAllNodes(logRows).fetchSemanticsNodes().isEmpty() }
        compose.onNode(isToggleable()).performClick()
        compose.waitUntil(10_000) { FileLogger.fileLoggingEnabled }
        // Turning logging back on must bring back both rows, not just one.
        compose.waitUntil(10_000) { compose.onAllNodes(logRows).fetchSemanticsNodes().size == 2 }
    }

    @Test
    fun clearCacheShowsTheResultToast() {
        openSettings()
        compose.onNodeWithText("清除缓存").performClick()
        // The result comes back on the main looper after the IO work.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() != null }
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun projectChoiceListsTheServersProjectsAndSyncImportsTemplatesAndBaseMap() {
        openSettings()
        compose.onNodeWithText("选择当前项目").performClick()
        // The project list arrives from the server after the click, so the test waits for the
        // name.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("示范灌区调查项目").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("示范灌区调查项目").onFirst().performClick()
        compose.waitForIdle()
        compose.onNode(hasText("渠系：东干渠、西干渠")).assertExists()
        val db = AppDatabase.getDatabase(ctx)
        compose.waitUntil(15_000) {
            // One template row with that id shows the import ran once, with no duplicate.
            db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM mark_templates WHERE templateId='project_1_canal_check'").use { it.moveToFirst(); it.getInt(0) == 1 }
        }
        // with its fields 状况, 渠宽 and 备注 (the import resumes on the main looper between its DAO calls)
        compose.waitUntil(15_000) {
            shadowOf(Looper.getMainLooper()).idle()
            db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM mark_template_fields WHERE templateId='project_1_canal_check'").use { it.moveToFirst(); it.getInt(0) == 3 }
        }
        compose.waitUntil(15_000) {
            // Any base-folder row for project 1 at version '1' counts as the base map being
            // imported.
            db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM project_base_folders WHERE projectId=1 AND version='1'").use { it.moveToFirst(); it.getInt(0) > 0 }
        }
        // The choice holds when 设置 is opened again, which syncs the project list again.
        val prefs = ctx.getSharedPreferences("survey_projects_${SessionState.userId}", Context.MODE_PRIVATE)
        // This records the counter before the route is reopened; the wait below needs it to
        // increase.
        val syncs = prefs.getLong("base_map_sync_request", 0L)
        compose.onAllNodesWithContentDescription("菜单").onFirst().performClick()
        // Leaving for 地图 first makes the next 设置 click open the route anew.
        compose.onNodeWithText("地图").performClick()
        compose.waitForIdle()
        compose.onAllNodesWithContentDescription("菜单").onFirst().performClick()
        compose.onNodeWithText("设置").performClick()
        compose.waitUntil(10_000) { prefs.getLong("base_map_sync_request", 0L) > syncs }
        compose.waitForIdle()
        // After the re-sync, the chosen project's canal line still shows.
        compose.onNode(hasText("渠系：东干渠、西干渠")).assertExists()
    }
}
