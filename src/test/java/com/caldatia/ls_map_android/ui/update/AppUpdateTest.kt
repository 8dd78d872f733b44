/*
 * Tests AppUpdateViewModel and VersionChecker under Robolectric. checkedAgainst starts a
 * StubServer with a given update offer, builds a Retrofit ApiService on it, and runs the same
 * after-login block MainScreen runs, polling until the view model reports a check this session.
 * Download tests then feed a DownloadManager record, or a file plus its stored name and MD5, into
 * the view model and check progress, the install uri, error messages and cleanup. VersionChecker's
 * own filter of older, equal or withdrawn builds is tested separately against MockWebServer
 * replies.
 */
package com.caldatia.ls_map_android.ui.update

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.data.remote.ApiService
import java.io.File
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer
import unnamed.AuthTokenManager
import unnamed.CollectLatestBlock
import unnamed.DownloadReceiver
import unnamed.LoginUiState
import unnamed.Prefs
import unnamed.VersionChecker

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUpdateTest {
    private val ctx: Application = ApplicationProvider.getApplicationContext()
    private var server: StubServer? = null

    @Before
    fun setUp() {
        // Each test starts with an access token, no expiry time, and update prefs backed by a real
        // SharedPreferences file.
        AuthTokenManager.accessToken = "token"
        AuthTokenManager.expiresTime = null
        Prefs.updatePrefs = ctx.getSharedPreferences("update_prefs", Context.MODE_PRIVATE)
    }

    @After
    fun tearDown() {
        // The stub server is stopped only if a test started one.
        server?.stop()
    }

    /** The update view model against the stand-in backend, checked as MainScreen does after login. */
    private fun checkedAgainst(config: stubs.server.Config): AppUpdateViewModel {
        // Port 0 lets the system pick a free port; the server is kept so tearDown can stop it.
        val stub = StubServer.launch(0, config).also { server = it }
        val api = Retrofit.Builder().baseUrl(stub.baseUrl())
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        val vm = AppUpdateViewModel(VersionChecker(api))
        // MainScreen's LaunchedEffect(isLoggedIn) block, as it runs once the user is logged in.
        val afterLogin = CollectLatestBlock(vm, mutableStateOf(LoginUiState(loggedIn = true)), null, 9)
        // Dispatchers.Main runs on the Robolectric main looper, so the loop below must idle that
        // looper for the block to make progress.
        CoroutineScope(Dispatchers.Main).launch(block = afterLogin as suspend CoroutineScope.() -> Unit)
        val until = System.currentTimeMillis() + 10_000
        while (!vm.state.value.hasCheckedThisSession && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Fails here if no check finished within 10 seconds.
        assertTrue(vm.state.value.hasCheckedThisSession)
        return vm
    }

    @Test
    fun newerServerVersionIsOffered() {
        // The offered code 10038 is above this build's 10037, which is the code checkVersion is
        // given below.
        val vm = checkedAgainst(stubs.server.Config.defaults().update(10038, "1.0.38", "apk".toByteArray(), null))
        assertEquals(10038, vm.state.value.update!!.versionCode)
    }

    @Test
    fun noNewerServerVersionOffersNothing() {
        val vm = checkedAgainst(stubs.server.Config.defaults())
        assertNull(vm.state.value.update)
    }

    /** A download of the offered package, its name and MD5 stored as the update job stores them. */
    private fun downloaded(vm: AppUpdateViewModel, content: String): File {
        val dir = File(ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "updates").apply { mkdirs() }
        val apk = File(dir, "update-1.0.38-10038.apk").apply { writeText(content) }
        // commit writes synchronously, so the name and MD5 are stored before handleDownloadedFile
        // reads them.
        Prefs.updatePrefs!!.edit().putString("file_name", apk.name).putString("file_md5", vm.state.value.update!!.fileMd5).commit()
        vm.handleDownloadedFile(ctx, apk)
        return apk
    }

    @Test
    fun completedDownloadIsTrackedWithProgressThenOfferedForInstall() {
        val vm = checkedAgainst(stubs.server.Config.defaults().update(10038, "1.0.38", "the real package".toByteArray(), null))
        val offer = vm.state.value.update!!
        // What the update job leaves behind: an enqueued download and its record in the update prefs.
        val dm = ctx.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The shadow DownloadManager only records the request; nothing is fetched.
        val id = dm.enqueue(DownloadManager.Request(Uri.parse(offer.downloadUrl)))
        val request = shadowOf(dm).getRequest(id)
        val shadowRequest = shadowOf(request)
        shadowRequest.status = DownloadManager.STATUS_RUNNING
        shadowRequest.bytesSoFar = 4
        // With 4 of 16 bytes so far, the expected progress is 4 / 16 = 0.25.
        shadowRequest.totalSize = 16
        val dir = File(ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "updates").apply { mkdirs() }
        val apk = File(dir, "update-1.0.38-10038.apk").apply { writeText("the real package") }
        Prefs.updatePrefs!!.edit().putLong("download_id", id).putString("file_name", apk.name)
            .putString("file_md5", offer.fileMd5).commit()

        // The receiver starts tracking the download id taken from the intent.
        DownloadReceiver(vm, ctx).onReceive(ctx, Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        idleUntil { vm.state.value.downloadProgressFraction == 0.25f }
        assertEquals(0.25f, vm.state.value.downloadProgressFraction)
        // Once the record reports success, the file's content equals the offered package, so its
        // MD5 matches and the install uri is set.
        shadowRequest.status = DownloadManager.STATUS_SUCCESSFUL
        idleUntil { vm.state.value.downloadedApkUri != null }
        // The uri uses the fileprovider authority and the updates path followed by the file name.
        assertEquals("content://com.caldatia.ls_map_android.fileprovider/updates/" + apk.name, vm.state.value.downloadedApkUri)
        // Both the tracking job and the offer are cleared after success.
        assertNull(vm.downloadJob)
        assertNull(vm.state.value.update)
    }

    @Test
    fun failedDownloadEndsWithItsError() {
        val vm = checkedAgainst(stubs.server.Config.defaults().update(10038, "1.0.38", "the real package".toByteArray(), null))
        val dm = ctx.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val id = dm.enqueue(DownloadManager.Request(Uri.parse(vm.state.value.update!!.downloadUrl)))
        shadowOf(shadowOf(dm).getRequest(id)).status = DownloadManager.STATUS_FAILED
        // Only the id is stored here, since a failed download leaves no file to check.
        Prefs.updatePrefs!!.edit().putLong("download_id", id).commit()
        DownloadReceiver(vm, ctx).onReceive(ctx, Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        idleUntil { vm.state.value.downloadErrorMessage != null }
        assertTrue(vm.state.value.downloadErrorMessage.orEmpty().startsWith("下载失败"))
    }

    /** The client's own rule, which the stand-in's filtering hides: only a released (status 1), newer build is offered. */
    @Test
    fun thisBuildOrAWithdrawnReleaseIsNotOffered() = runBlocking {
        MockWebServer().use { server ->
            val offer = """{"code":200,"message":"ok","data":{"id":1,"versionCode":%d,"versionName":"1.0.%d","platform":"android","channel":"apk","updateType":1,"downloadUrl":"http://x/p.apk","status":%d}}"""
            // Replies are served in order: first an offer equal to the current build 10037 with
            // status 1.
            server.enqueue(MockResponse().setBody(offer.format(10037, 37, 1)))
            // Then a newer 10038 whose status is 0.
            server.enqueue(MockResponse().setBody(offer.format(10038, 38, 0)))
            val api = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
            assertNull(VersionChecker(api).checkVersion(10037, "android", "apk").getOrThrow())  // this very build
            assertNull(VersionChecker(api).checkVersion(10037, "android", "apk").getOrThrow())  // a newer one, withdrawn
        }
    }

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        // idleFor advances the looper clock by 100 ms on each pass, so delayed tasks such as
        // repeated progress polls get to run.
        while (!done() && System.currentTimeMillis() < until) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun downloadNotMatchingTheOfferedMd5IsRejectedAndDeleted() {
        val vm = checkedAgainst(stubs.server.Config.defaults().update(10038, "1.0.38", "the real package".toByteArray(), null))
        // The written content differs from the offered package, so its MD5 cannot match the stored
        // one.
        val apk = downloaded(vm, "a damaged package")
        assertNotNull(vm.state.value.downloadErrorMessage)
        assertNull(vm.state.value.downloadedApkUri)
        assertFalse(apk.exists())
        // The stored MD5 is removed along with the rejected file.
        assertFalse(Prefs.updatePrefs!!.contains("file_md5"))
    }
}
