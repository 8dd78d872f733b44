package unnamed

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.MainActivity
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.remote.RetrofitClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** MainActivity's update check at start against a stand-in that offers 1.0.38, and the dialog it shows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class UpdateDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val ctx: Application = ApplicationProvider.getApplicationContext()

    private fun launchWithOffer(updateType: Int) {
        offer(updateType)
        StandInBackend.baseUrl
        val auth = AuthRepository(AppDatabase.getDatabase(ctx).userDao(), RetrofitClient.apiService, ctx)
        assertTrue(runBlocking { auth.login("surveyor", "survey123") }.isSuccess)
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("发现新版本 1.0.38 (1.0.38)").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("立即更新").assertExists()
    }

    /** The test JVM's stand-in (started by StandInListener outside the sandbox) now holds version 1.0.38. */
    private fun offer(updateType: Int) {
        val server = Class.forName("stubs.server.StubServer", true, ClassLoader.getSystemClassLoader()).getMethod("current").invoke(null)
        val store = server.javaClass.getMethod("store").invoke(server)
        val config = store.javaClass.getDeclaredField("cfg").apply { isAccessible = true }.get(store)
        config.javaClass.getMethod("update", Int::class.java, String::class.java, ByteArray::class.java, String::class.java)
            .invoke(config, 10038, "1.0.38", "apk".toByteArray(), null)
        config.javaClass.getField("updateType").setInt(config, updateType)
    }

    @Test
    fun anOptionalUpdateIsOfferedAndDismissHidesTheDialog() {
        launchWithOffer(0)
        compose.onNodeWithText("稍后").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("发现新版本 1.0.38 (1.0.38)").assertDoesNotExist()
    }

    @Test
    fun aForcedUpdateCannotBePutOff() {
        launchWithOffer(1)
        compose.onNodeWithText("稍后").assertDoesNotExist()
    }

}
