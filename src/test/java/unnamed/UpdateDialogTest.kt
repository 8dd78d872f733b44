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
import java.security.MessageDigest
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.lifecycle.ViewModelProvider
import com.caldatia.ls_map_android.ui.update.AppUpdateViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** MainActivity's update check at start against the stand-in (nothing newer, or 1.0.38 offered through its stubs.update setting), the dialog it shows, and the download to the install prompt. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class UpdateDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val ctx: Application = ApplicationProvider.getApplicationContext()

    private fun launchSignedIn(): ActivityScenario<MainActivity> {
        StandInBackend.baseUrl
        val auth = AuthRepository(AppDatabase.getDatabase(ctx).userDao(), RetrofitClient.apiService, ctx)
        assertTrue(runBlocking { auth.login("surveyor", "survey123") }.isSuccess)
        return ActivityScenario.launch(MainActivity::class.java)
    }

    private fun launchWithOffer(updateType: Int, apk: ByteArray = "apk".toByteArray(), downloadUrl: String? = null): ActivityScenario<MainActivity> {
        StandInBackend.offerUpdate(updateType, apk, downloadUrl)
        val scenario = launchSignedIn()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("发现新版本 1.0.38 (1.0.38)").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("立即更新").assertExists()
        return scenario
    }

    @After
    fun noOffer() = StandInBackend.offerUpdate(null)

    /** Nothing newer on offer: the check at start completes and no dialog shows. */
    @Test
    fun withNoNewerVersionTheCheckOffersNothing() {
        val scenario = launchSignedIn()
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("菜单").fetchSemanticsNodes().isNotEmpty() }
        var update: AppUpdateViewModel? = null
        scenario.onActivity { update = ViewModelProvider(it)[AppUpdateViewModel::class.java] }
        compose.waitUntil(10_000) { update!!.state.value.hasCheckedThisSession }
        assertNull(update!!.state.value.update)
        compose.onNodeWithText("立即更新").assertDoesNotExist()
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
        ShadowDialog.getShownDialogs().forEach { it.onBackPressed() } // nor closed by back
        compose.waitForIdle()
        compose.onNodeWithText("发现新版本 1.0.38 (1.0.38)").assertExists()
    }

    /** The host check stays in force: a package offered from a host the app does not trust is not downloaded. */
    @Test
    fun aPackageFromAnUntrustedHostIsNotDownloaded() {
        launchWithOffer(0, downloadUrl = "https://elsewhere.example/update.apk")
        compose.onNodeWithText("立即更新").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("更新地址不受信任，已取消下载", substring = true).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(0, shadowOf(ctx.getSystemService(DownloadManager::class.java)).requestCount)
    }

    /**
     * 立即更新 -> DownloadManager (Robolectric's shadow, fed here with the stand-in's package; its progress shown); the app is closed and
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
        // the dialog follows the download's progress
        request.status = DownloadManager.STATUS_RUNNING
        request.totalSize = 100
        request.bytesSoFar = 40
        compose.waitUntil(10_000) { compose.onAllNodesWithText("40%").fetchSemanticsNodes().isNotEmpty() }
        scenario.close()
        val served = OkHttpClient().newCall(Request.Builder().url(StandInBackend.baseUrl + packagePath).build()).execute().body!!.bytes()
        // the offer's MD5, which the check after the download compares the file with, is kept with the download
        assertEquals(MessageDigest.getInstance("MD5").digest(served).joinToString("") { "%02x".format(it) }, Prefs.updatePrefs!!.getString("file_md5", null)?.lowercase())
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
