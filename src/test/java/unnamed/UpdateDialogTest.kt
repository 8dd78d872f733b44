package unnamed

import android.app.Application
import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.MainActivity
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.remote.RetrofitClient
import java.io.File
import java.net.URI
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** MainActivity's update check at start against a stand-in that offers 1.0.38, the dialog it shows, and the download to the install prompt. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class UpdateDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val ctx: Application = ApplicationProvider.getApplicationContext()

    private fun launchWithOffer(updateType: Int, apk: ByteArray = "apk".toByteArray(), downloadUrl: String? = null): ActivityScenario<MainActivity> {
        offer(updateType, apk, downloadUrl)
        StandInBackend.baseUrl
        val auth = AuthRepository(AppDatabase.getDatabase(ctx).userDao(), RetrofitClient.apiService, ctx)
        assertTrue(runBlocking { auth.login("surveyor", "survey123") }.isSuccess)
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("发现新版本 1.0.38 (1.0.38)").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("立即更新").assertExists()
        return scenario
    }

    /** The test JVM's stand-in (started by StandInListener outside the sandbox) now holds version 1.0.38. */
    private fun offer(updateType: Int, apk: ByteArray, downloadUrl: String?) {
        val server = Class.forName("stubs.server.StubServer", true, ClassLoader.getSystemClassLoader()).getMethod("current").invoke(null)
        val store = server.javaClass.getMethod("store").invoke(server)
        val config = store.javaClass.getDeclaredField("cfg").apply { isAccessible = true }.get(store)
        config.javaClass.getMethod("update", Int::class.java, String::class.java, ByteArray::class.java, String::class.java)
            .invoke(config, 10038, "1.0.38", apk, downloadUrl)
        config.javaClass.getField("updateType").setInt(config, updateType)
    }

    /** The update dialog's 稍后 (the seeded task's dialog has one too). */
    private val putOff = hasText("稍后") and hasAnySibling(hasText("立即更新"))

    @Test
    fun anOptionalUpdateIsOfferedAndDismissHidesTheDialog() {
        launchWithOffer(0)
        compose.onNode(putOff).performClick()
        compose.waitForIdle()
        compose.onNodeWithText("发现新版本 1.0.38 (1.0.38)").assertDoesNotExist()
    }

    @Test
    fun aForcedUpdateCannotBePutOff() {
        launchWithOffer(1)
        compose.onNode(putOff).assertDoesNotExist()
    }

    /**
     * 立即更新 -> DownloadManager (Robolectric's shadow, fed here with the stand-in's package); the app is closed and
     * reopened, so DownloadReceiver picks the finished download up -> the MD5 check -> the install dialog -> the
     * installer intent. The package URL is https on the API base's host, which the app trusts.
     */
    @Test
    fun theDownloadedPackageIsCheckedAndHandedToTheInstaller() {
        val packagePath = "api/v1/open/map/versions/10038/package"
        val base = URI(StandInBackend.baseUrl)
        val scenario = launchWithOffer(0, "the 1.0.38 package".toByteArray(), "https://${base.host}:${base.port}/$packagePath")
        compose.onNodeWithText("立即更新").performClick()
        val dm = shadowOf(ctx.getSystemService(DownloadManager::class.java))
        compose.waitUntil(10_000) { dm.requestCount == 1 }
        val id = Prefs.updatePrefs!!.getLong("download_id", -1L)
        val request = shadowOf(dm.getRequest(id))
        scenario.close()
        val served = OkHttpClient().newCall(Request.Builder().url(StandInBackend.baseUrl + packagePath).build()).execute().body!!.bytes()
        File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(served)
        request.status = DownloadManager.STATUS_SUCCESSFUL
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("立即更新").fetchSemanticsNodes().isNotEmpty() }
        ctx.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        val until = System.currentTimeMillis() + 10_000
        while (compose.onAllNodesWithText("更新包已下载").fetchSemanticsNodes().isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        compose.onNodeWithText("立即安装").performClick()
        val install = shadowOf(ctx).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content://${ctx.packageName}.fileprovider/updates/update-1.0.38-10038.apk", install.data.toString())
    }

}
