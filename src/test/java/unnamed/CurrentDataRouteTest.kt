package unnamed

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.MainActivity
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.model.GeoData
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.data.remote.RetrofitClient
import java.io.File
import java.util.zip.ZipInputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The data screen from the program's start (drawer -> 数据记录): the tree and its search, an export
 * through the format dialog with its progress and share, selecting a feature's siblings and deleting
 * them, and a file from another app imported into a new folder.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class CurrentDataRouteTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val ctx: Application = ApplicationProvider.getApplicationContext()
    private val db get() = AppDatabase.getDatabase(ctx)

    @Before
    fun cleanData() = runBlocking {
        FileUriHolder.pendingUri.value = null
        db.geoFeatureDao().deleteAll()
        db.geoDataDao().deleteAllGeoData()
    }

    private fun launchSignedIn(intent: Intent = Intent(ctx, MainActivity::class.java)): ActivityScenario<MainActivity> {
        StandInBackend.baseUrl
        assertTrue(runBlocking { AuthRepository(db.userDao(), RetrofitClient.apiService, ctx).login("surveyor", "survey123") }.isSuccess)
        val scenario = ActivityScenario.launch<MainActivity>(intent)
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("菜单").fetchSemanticsNodes().isNotEmpty() }
        return scenario
    }

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun treeSearchThenKmzExportWithProgressAndShare() {
        runBlocking {
            val folder = GeoDataRepository(db.geoDataDao()).saveGeoData(GeoData(name = "文件夹甲", type = GeoDataType.POINT, parentId = null), true)
            db.geoFeatureDao().insert(GeoFeature(geoDataId = folder, name = "水井", type = GeoDataType.POINT, geometryJson = "{\"type\":\"Point\",\"coordinates\":[116.1,39.9]}"))
        }
        val scenario = launchSignedIn()
        compose.onAllNodesWithContentDescription("菜单").onFirst().performClick()
        compose.onNodeWithText("数据记录").performClick()
        waitForText("▸ 文件夹甲")
        compose.onNodeWithText("搜索").performClick()
        compose.onNodeWithText("搜索要素").assertExists()

        compose.onNodeWithContentDescription("更多").performClick()
        compose.onNodeWithText("导出").performClick()
        compose.onNodeWithText("导出类型").assertExists()
        compose.onNodeWithText("KMZ（doc.kml + 附件）").performClick()
        val out = File(ctx.cacheDir, "导出.kmz").apply { delete() }
        scenario.onActivity { a ->
            val request = shadowOf(a).nextStartedActivityForResult
            assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
            shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(out)))
        }
        waitForText("已导出 1 条")
        val names = ZipInputStream(out.inputStream()).use { z -> generateSequence { z.nextEntry?.name }.toList() }
        assertTrue("doc.kml" in names)
        compose.onNodeWithText("分享文件").performClick()
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            var started: Intent? = null
            scenario.onActivity { started = shadowOf(it).peekNextStartedActivity() }
            started?.action == Intent.ACTION_CHOOSER
        }
    }

    @Test
    fun selectSiblingsThenDeleteMany() {
        runBlocking {
            val folder = GeoDataRepository(db.geoDataDao()).saveGeoData(GeoData(name = "文件夹乙", type = GeoDataType.POINT, parentId = null), true)
            for (n in listOf("井1", "井2")) db.geoFeatureDao().insert(GeoFeature(geoDataId = folder, name = n, type = GeoDataType.POINT, geometryJson = "{\"type\":\"Point\",\"coordinates\":[116.1,39.9]}"))
        }
        launchSignedIn()
        compose.onAllNodesWithContentDescription("菜单").onFirst().performClick()
        compose.onNodeWithText("数据记录").performClick()
        waitForText("▸ 文件夹乙")
        compose.onNodeWithText("▸ 文件夹乙").performClick()
        waitForText("井1")
        compose.onNodeWithText("井1").performClick()
        compose.onNodeWithText("同级").performClick()
        compose.onNodeWithText("删除").performClick()
        compose.onNodeWithText("删除选中的 2 个要素？").assertExists()
        compose.onAllNodesWithText("删除").onLast().performClick()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() != null }
        assertEquals("已删除 2 个要素", ShadowToast.getTextOfLatestToast())
        assertTrue(runBlocking { db.geoFeatureDao().getByType(GeoDataType.POINT) }.isEmpty())
    }

    @Test
    fun aFileFromAnotherAppIsImportedIntoANewFolder() {
        val file = File(ctx.getExternalFilesDir(null), "外来点.csv").apply { writeText("type,name,refLon,refLat,geometryJson\nPOINT,A,116.39,39.9,\n") }
        launchSignedIn(Intent(Intent.ACTION_VIEW, Uri.fromFile(file), ctx, MainActivity::class.java))
        waitForText("新建文件夹（以文件名命名）")
        compose.onNodeWithText("新建文件夹（以文件名命名）").performClick()
        compose.onNodeWithText("确定").performClick()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() != null }
        assertEquals("已导入 1 个要素", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("外来点"), runBlocking { db.geoDataDao().getAllGeoDataList() }.map { it.name })
    }
}
