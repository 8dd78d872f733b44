package unnamed

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.click
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.caldatia.ls_map_android.MainActivity
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.model.Friend
import com.caldatia.ls_map_android.data.model.FriendStatus
import com.caldatia.ls_map_android.data.model.SyncQueueItem
import com.caldatia.ls_map_android.data.remote.RetrofitClient
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The shell from the program's start: a signed-in user gets the drawer, its entries open their
 * routes with the drawer's options, back or a tap beside it closes it, the header opens user_info, its last entry signs out, and files opened from other apps
 * land on current_data (data) or template_list (.lstm).
 */
// A phone-sized screen: on Robolectric's default 320x470 the drawer's last entries lie below the edge.
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class ShellNavigationTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val ctx: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun noPendingFiles() {
        FileUriHolder.pendingUri.value = null
        TemplateHolder.pendingUri.value = null
    }

    private fun launchSignedIn(intent: Intent = Intent(ctx, MainActivity::class.java)): ActivityScenario<MainActivity> {
        StandInBackend.baseUrl
        val auth = AuthRepository(AppDatabase.getDatabase(ctx).userDao(), RetrofitClient.apiService, ctx)
        assertTrue(runBlocking { auth.login("surveyor", "survey123") }.isSuccess)
        val scenario = ActivityScenario.launch<MainActivity>(intent)
        // The map screen has its own menu button beside the top bar's.
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("菜单").fetchSemanticsNodes().isNotEmpty() }
        return scenario
    }

    private fun openFromDrawer(label: String) {
        compose.onAllNodesWithContentDescription("菜单").onFirst().performClick()
        compose.onNodeWithText(label).performClick()
        compose.waitForIdle()
    }

    @Test
    fun drawerEntriesOpenTheirRoutes_headerOpensUserInfo() {
        val scenario = launchSignedIn()
        compose.onNodeWithText("地图").assertIsSelected()

        openFromDrawer("数据记录")
        compose.onNodeWithText("数据记录").assertIsSelected()
        compose.onNodeWithText("退出登录").assertIsNotDisplayed()
        openFromDrawer("统计")
        compose.onNodeWithText("地图工具").assertExists()
        openFromDrawer("勘测任务")
        compose.onNodeWithText("我的任务").assertExists()
        openFromDrawer("设置")
        compose.onNode(hasText("设置") and isSelected()).assertExists()
        // each entry pops up to the map: back returns there
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        compose.onNodeWithText("地图").assertIsSelected()

        compose.onAllNodesWithContentDescription("菜单").onFirst().performClick()
        compose.onNodeWithText("测量员").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("用户名").assertExists()
    }

    /** A screen the map's own button opened does not come back when the drawer's 地图 is chosen. */
    @Test
    fun theDrawersMapEntryShowsTheMapAfterAScreenTheMapOpened() {
        launchSignedIn()
        compose.onAllNodesWithContentDescription("地图工具").onFirst().performClick()
        compose.waitForIdle()
        compose.onNodeWithText("离线矢量地图").assertExists()
        openFromDrawer("地图")
        compose.onNodeWithText("离线矢量地图").assertDoesNotExist()
    }

    @Test
    fun backAndATapBesideTheOpenDrawerCloseIt() {
        val scenario = launchSignedIn()
        compose.onAllNodesWithContentDescription("菜单").onFirst().performClick()
        compose.waitForIdle()
        compose.onNodeWithText("退出登录").assertIsDisplayed()
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        compose.onNodeWithText("退出登录").assertIsNotDisplayed()
        scenario.onActivity { assertFalse(it.isFinishing) }

        compose.onAllNodesWithContentDescription("菜单").onFirst().performClick()
        compose.waitForIdle()
        compose.onAllNodes(isRoot()).onFirst().performTouchInput { click(centerRight - Offset(10f, 0f)) }
        compose.waitForIdle()
        compose.onNodeWithText("退出登录").assertIsNotDisplayed()
    }

    /** Sign-out also clears the local social data, the sync queue (with rows no push removes) and the sync cursor. */
    @Test
    fun logoutFromTheDrawerEndsTheSessionAndShowsTheLogin() {
        // a change from another device, which the shell's first sync pulls (the cursor moves)
        StandInBackend.call("sync/push", StandInBackend.otherDeviceToken(),
            """{"changes":[{"entity_type":"task","uuid":"${java.util.UUID.randomUUID()}","revision":1,"data":{"title":"别处的任务"}}]}""")
        launchSignedIn()
        // the process-wide SyncManager keeps the context it was made with (an earlier test's application): its own prefs
        val prefs = SyncManager::class.java.getDeclaredField("prefs").apply { isAccessible = true }.get(SyncManager.getInstance(ctx))
        val cursor = { (prefs as android.content.SharedPreferences).getLong("sync_cursor", -1) }
        compose.waitUntil(10_000) { cursor() > 0 }
        val db = AppDatabase.getDatabase(ctx)
        runBlocking {
            db.friendDao().insertFriend(Friend(name = "巡查员", status = FriendStatus.ONLINE, location = ""))
            db.syncQueueDao().upsert(SyncQueueItem(entityType = "friend", uuid = "f-1", revision = 1))
        }
        val refresh = AuthTokenManager.refreshToken!!
        openFromDrawer("退出登录")
        // the login form shows once the token is cleared; the user rows are logged out just after
        compose.waitUntil(10_000) { compose.onAllNodesWithText("登录").fetchSemanticsNodes().isNotEmpty() && runBlocking { db.userDao().getLoggedInUserSnapshot() } == null }
        assertNull(AuthTokenManager.accessToken)
        assertTrue(compose.onAllNodesWithContentDescription("菜单").fetchSemanticsNodes().isEmpty())
        runBlocking {
            assertTrue(db.friendDao().getAllFriendsSync().isEmpty())
            assertTrue(db.syncQueueDao().getAllPending().isEmpty())
            assertNull(db.userDao().getLoggedInUserSnapshot())
        }
        assertEquals(0L, cursor())
        // the server ended the session too: its refresh token is refused
        assertEquals(401, StandInBackend.call("auth/refresh", null, """{"refresh_token":"$refresh"}""").getInt("code"))
    }

    /** A file another app opens with its MIME type, reaching MainActivity through the manifest's intent filters (type null: sent to it by name). */
    private fun viewIntent(name: String, body: String, type: String? = null): Intent {
        val file = File(ctx.getExternalFilesDir(null), name).apply { writeText(body) }
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), type)
        return intent.setClassName(ctx, if (type == null) MainActivity::class.java.name else ctx.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
    }

    @Test
    fun openedDataFileLandsOnCurrentDataWithThePendingImport() {
        val scenario = launchSignedIn(viewIntent("points.csv", "name,lon,lat\nA,116.39,39.9\n", "text/csv"))
        compose.waitUntil(10_000) { FileUriHolder.pendingUri.value == null }
        compose.onNodeWithText("数据记录").assertIsSelected()
        // cancelled and back on the map, a rotation (recreate) brings neither the route nor the import again
        compose.waitUntil(10_000) { compose.onAllNodesWithText("导入数据").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("取消").performClick()
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        compose.onNodeWithText("地图").assertIsSelected()
        scenario.recreate()
        compose.waitForIdle()
        compose.onNodeWithText("地图").assertIsSelected()
        compose.onNodeWithText("导入数据").assertDoesNotExist()
    }

    /** MainActivity is singleTask: a file opened while it runs arrives through onNewIntent. */
    @Test
    fun aDataFileOpenedWhileTheAppRunsLandsOnCurrentData() {
        val scenario = launchSignedIn()
        val open = viewIntent("opened-later.csv", "name,lon,lat\nA,116.39,39.9\n", "text/csv")
        scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, open) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("导入数据").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("数据记录").assertIsSelected()
    }

    @Test
    fun aFileSharedWithTheAppLandsOnCurrentData() {
        val file = File(ctx.getExternalFilesDir(null), "shared.csv").apply { writeText("name,lon,lat\nA,116.39,39.9\n") }
        val send = Intent(Intent.ACTION_SEND).setType("text/csv").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
        launchSignedIn(send.setClassName(ctx, ctx.packageManager.resolveActivity(send, 0)!!.activityInfo.name))
        compose.waitUntil(10_000) { compose.onAllNodesWithText("导入数据").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("数据记录").assertIsSelected()
    }

    @Test
    fun openedLstmFileGoesToTheTemplateList() {
        launchSignedIn(viewIntent("survey.lstm", """{"format":"lstm","templates":[]}""", "application/octet-stream"))
        compose.waitUntil(10_000) { TemplateHolder.pendingUri.value == null }
        assertNull(FileUriHolder.pendingUri.value)
        compose.onNode(isSelected()).assertDoesNotExist()
    }

    /** A Downloads document: octet-stream, no file name in the path, the name only in _display_name. */
    class NamedDocumentProvider : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "application/octet-stream"
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf("a.ovkmz")) }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    @Test
    fun anOctetStreamDocumentNamedByItsProviderLandsOnCurrentData() {
        Robolectric.setupContentProvider(NamedDocumentProvider::class.java, "t")
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://t/document/42"), "application/octet-stream")
        launchSignedIn(intent.setClassName(ctx, ctx.packageManager.resolveActivity(intent, 0)!!.activityInfo.name))
        compose.waitUntil(10_000) { compose.onAllNodesWithText("导入数据").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("数据记录").assertIsSelected()
    }

    @Test
    fun anUnsupportedFileIsRejectedWithTheToast() {
        ActivityScenario.launch<MainActivity>(viewIntent("notes.txt", "hello"))
        assertEquals("不支持的导入文件", ShadowToast.getTextOfLatestToast())
        assertNull(FileUriHolder.pendingUri.value)
        assertNull(TemplateHolder.pendingUri.value)
    }

    /** A file:// intent into the app's own files/ (another app's attempt to have it import its private data). */
    @Test
    fun aFileInTheAppsOwnPrivateFolderIsRejectedWithTheToast() {
        val file = File(ctx.filesDir, "private-points.csv").apply { writeText("name,lon,lat\nA,116.39,39.9\n") }
        ActivityScenario.launch<MainActivity>(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), null).setClassName(ctx, MainActivity::class.java.name))
        assertEquals("不支持的导入文件", ShadowToast.getTextOfLatestToast())
        assertNull(FileUriHolder.pendingUri.value)
    }
}
