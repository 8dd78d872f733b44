package unnamed

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.MainActivity
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.model.GeoData
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.data.model.isFeatureMapVisible
import com.caldatia.ls_map_android.data.remote.RetrofitClient
import java.io.File
import java.util.zip.ZipInputStream
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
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
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay

/**
 * The data screen from the program's start (drawer -> 数据记录): the tree and its search, an export
 * through the format dialog with its progress and share, selecting a feature's siblings and deleting
 * them, a file from another app imported into a new folder, position correction, folders, features, sharing.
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
        // The database outlives a test, its sync cursor doesn't: the rows also go on the stand-in (another device's
        // deletes), or the next pull writes them back under the sync records kept for them.
        val synced = GeoDataType.values().flatMap { db.geoFeatureDao().getByType(it) }.mapNotNull { db.syncEntityMetaDao().findByLocalId("feature", it.id) } +
            db.geoDataDao().getAllGeoDataList().mapNotNull { db.syncEntityMetaDao().findByLocalId("folder", it.id) }
        if (synced.isNotEmpty()) StandInBackend.call("sync/push", StandInBackend.otherDeviceToken(), JSONObject().put("changes", JSONArray(synced.map {
            JSONObject().put("entity_type", it.entityType).put("uuid", it.uuid).put("revision", Int.MAX_VALUE).put("deleted", true).put("data", JSONObject()) })).toString())
        db.geoFeatureDao().deleteAll()
        db.geoDataDao().deleteAllGeoData()
    }

    private fun launchSignedIn(intent: Intent = Intent(ctx, MainActivity::class.java), user: String = "surveyor", password: String = "survey123"): ActivityScenario<MainActivity> {
        StandInBackend.baseUrl
        assertTrue(runBlocking { AuthRepository(db.userDao(), RetrofitClient.apiService, ctx).login(user, password) }.isSuccess)
        val scenario = ActivityScenario.launch<MainActivity>(intent)
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("菜单").fetchSemanticsNodes().isNotEmpty() }
        synced()
        return scenario
    }

    /**
     * Waits for the app's sync to end: no folder or feature left to push, and the pull reached the stand-in's last
     * change. Sign-in pulls the user's whole history (earlier tests' folders come and go meanwhile), and the stand-in
     * sends a device's pushes back in its pulls, which would undo a change made before they arrive.
     */
    private fun synced() {
        val prefs = SyncManager::class.java.getDeclaredField("prefs").apply { isAccessible = true }.get(SyncManager.getInstance(ctx)) as SharedPreferences
        compose.waitUntil(60_000) {
            val latest = StandInBackend.call("sync/pull", AuthTokenManager.accessToken, """{"cursor":${Long.MAX_VALUE / 2}}""").getJSONObject("data").getLong("latest_sequence")
            runBlocking { db.syncQueueDao().getAllPending() }.none { it.entityType == "folder" || it.entityType == "feature" } && prefs.getLong("sync_cursor", 0) >= latest
        }
    }

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun openDataScreen() {
        compose.onAllNodesWithContentDescription("菜单").onFirst().performClick()
        compose.onNodeWithText("数据记录").performClick()
        waitForText("数据管理")
    }

    /** Answers the next started document picker (open or create) with file. */
    private fun pick(scenario: ActivityScenario<MainActivity>, action: String, file: File) = scenario.onActivity { a ->
        val request = shadowOf(a).nextStartedActivityForResult
        assertEquals(action, request.intent.action)
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** The top menu's 导入 of [file] from the data screen into a new folder named after it. */
    private fun importIntoANewFolder(scenario: ActivityScenario<MainActivity>, file: File) {
        openDataScreen()
        compose.onNodeWithContentDescription("更多").performClick()
        compose.onNodeWithText("导入").performClick()
        pick(scenario, Intent.ACTION_OPEN_DOCUMENT, file)
        compose.onNodeWithText("选择目标文件夹").performClick()
        compose.onNodeWithText("新建文件夹（以文件名命名）").performClick()
        compose.onNodeWithText("确定").performClick()
    }

    private fun toast(): String? {
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast().also { ShadowToast.reset(); synced() }
    }

    private fun folderMenu(index: Int, item: String) {
        compose.onAllNodesWithContentDescription("文件夹操作")[index].performClick()
        compose.onNodeWithText(item).performClick()
    }

    /** The expand button of the folder row named name. */
    private fun expandButton(name: String) = compose.onNode(hasContentDescription("展开") and hasAnyAncestor(hasText(name)))

    private suspend fun folder(name: String, parent: Long? = null) =
        GeoDataRepository(db.geoDataDao()).saveGeoData(GeoData(name = name, type = GeoDataType.POINT, parentId = parent), true)

    private fun find(v: View): MapView? = v as? MapView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    private val point = "{\"type\":\"Point\",\"coordinates\":[116.1,39.9]}"

    @Test
    fun treeSearchThenKmzExportWithProgressAndShare() {
        runBlocking {
            val folder = GeoDataRepository(db.geoDataDao()).saveGeoData(GeoData(name = "文件夹甲", type = GeoDataType.POINT, parentId = null), true)
            db.geoFeatureDao().insert(GeoFeature(geoDataId = folder, name = "水井", type = GeoDataType.POINT, geometryJson = "{\"type\":\"Point\",\"coordinates\":[116.1,39.9]}", description = "渠首闸"))
            folder("排水井", folder("工程")) // a matching subfolder under a parent holding no match
        }
        val scenario = launchSignedIn()
        compose.onAllNodesWithContentDescription("菜单").onFirst().performClick()
        compose.onNodeWithText("数据记录").performClick()
        waitForText("文件夹甲")
        compose.onNodeWithText("搜索").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("水") // a search shows its matches expanded
        waitForText("水井")
        compose.onNode(hasSetTextAction()).performTextReplacement("排水")
        waitForText("排水井")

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
        assertEquals("渠首闸", KmlConverter.importKmz(ctx, ctx.contentResolver, Uri.fromFile(out), null).parsed.drafts.single().description) // the description comes back on import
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
            for (n in listOf("井1", "井2", "井3")) db.geoFeatureDao().insert(GeoFeature(geoDataId = folder, name = n, type = GeoDataType.POINT, geometryJson = "{\"type\":\"Point\",\"coordinates\":[116.1,39.9]}"))
        }
        launchSignedIn()
        compose.onAllNodesWithContentDescription("菜单").onFirst().performClick()
        compose.onNodeWithText("数据记录").performClick()
        waitForText("文件夹乙")
        expandButton("文件夹乙").performClick()
        waitForText("井1")
        // A ticked feature deleted from its own menu leaves the selection: the bar goes.
        compose.onNodeWithText("井3").performClick()
        compose.onNode(hasContentDescription("要素操作") and hasAnyAncestor(hasText("井3"))).performClick()
        compose.onAllNodesWithText("删除").onLast().performClick()
        compose.onAllNodesWithText("删除").onLast().performClick()
        assertEquals("已删除", toast())
        compose.onNodeWithText("同级").assertDoesNotExist()
        compose.onNodeWithText("井1").performClick()
        compose.onNodeWithText("同级").performClick()
        compose.onNodeWithText("删除").performClick()
        compose.onNodeWithText("删除选中的 2 个要素？").assertExists()
        compose.onAllNodesWithText("删除").onLast().performClick()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() != null }
        assertEquals("已删除 2 个要素", ShadowToast.getTextOfLatestToast())
        assertTrue(runBlocking { db.geoFeatureDao().getByType(GeoDataType.POINT) }.isEmpty())
        // A ticked feature whose folder is deleted leaves the selection too.
        ShadowToast.reset()
        runBlocking { db.geoFeatureDao().insert(GeoFeature(geoDataId = db.geoDataDao().getAllGeoDataList().single().id, name = "井4", type = GeoDataType.POINT, geometryJson = point)) }
        waitForText("井4")
        compose.onNodeWithText("井4").performClick()
        compose.onNodeWithContentDescription("文件夹操作").performClick()
        compose.onAllNodesWithText("删除").onLast().performClick()
        compose.onAllNodesWithText("删除").onLast().performClick()
        assertEquals("已删除文件夹", toast())
        compose.onNodeWithText("同级").assertDoesNotExist()
    }

    /** J1: a KMZ shared from another app (SEND) lands on the data screen and goes into a new folder named after it. */
    @Test
    fun aFileSharedFromAnotherAppIsImportedIntoANewFolder() {
        val file = File(ctx.getExternalFilesDir(null), "外来点.kmz").apply {
            java.util.zip.ZipOutputStream(outputStream()).use { z ->
                z.putNextEntry(java.util.zip.ZipEntry("doc.kml"))
                z.write("""<kml xmlns="http://www.opengis.net/kml/2.2"><Document><Placemark><name>A</name><Point><coordinates>116.39,39.9,0</coordinates></Point></Placemark></Document></kml>""".toByteArray())
            }
        }
        launchSignedIn(Intent(Intent.ACTION_SEND).setClass(ctx, MainActivity::class.java).setType("application/vnd.google-earth.kmz").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)))
        waitForText("选择目标文件夹")
        compose.onNodeWithText("选择目标文件夹").performClick()
        compose.onNodeWithText("新建文件夹（以文件名命名）").performClick()
        compose.onNodeWithText("确定").performClick()
        assertEquals("已导入 1 个要素", toast())
        assertTrue("外来点" in runBlocking { db.geoDataDao().getAllGeoDataList() }.map { it.name })
    }

    /**
     * An import still running when the drawer switches to 设置 leaves the user there, and its result shows back on the data
     * screen; one running through a rotation shows its result on the new screen: the jump to the imported data.
     */
    @Test
    fun anImportOutlivingItsScreenReportsOnTheDataScreenShown() {
        // As inspector: a sign-in pulls its user's whole sync log again, so these points stay out of the surveyor's later tests.
        val scenario = launchSignedIn(user = "inspector", password = "inspect123")
        fun import(name: String) = importIntoANewFolder(scenario, File(ctx.cacheDir, "$name.csv")
            .apply { writeText("type,name,geometryJson,refLon,refLat\n" + (1..500).joinToString("") { "POINT,P$it,,116.${it % 97},39.${it % 89}\n" }) })
        import("大批")
        compose.onAllNodesWithContentDescription("菜单").onFirst().performClick()
        compose.onNodeWithText("设置").performClick()
        waitForText("选择当前项目")
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); runBlocking { db.geoDataDao().getAllGeoDataList() }.any { it.name == "大批" && it.count == 500 } }
        Thread.sleep(500) // the result's way back to the main thread
        shadowOf(Looper.getMainLooper()).idle()
        compose.onNodeWithText("选择当前项目").assertExists() // not pulled off to the map
        compose.onAllNodesWithContentDescription("菜单").onFirst().performClick()
        compose.onNodeWithText("数据记录").performClick()
        assertEquals("已导入 500 个要素", toast())
        import("转屏")
        scenario.recreate()
        assertEquals("已导入 500 个要素", toast())
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodesWithText("数据管理").fetchSemanticsNodes().isEmpty() }
        compose.waitUntil(30_000) { runBlocking { db.syncQueueDao().getAllPending() }.none { it.entityType == "feature" } } // pushed while still signed in as inspector
    }

    /** J5: a CSV of points given only by canal and chainage, placed on the project's canal line (synced from settings); a point on an unknown canal is skipped. */
    @Test
    @Config(qualifiers = "w411dp-h2400dp")
    fun positionCorrectionByCanalAndChainage() {
        val csv = File(ctx.cacheDir, "桩号.csv").apply { writeText("type,name,refLon,refLat,所在渠道,桩号\nPOINT,闸A,,,东干渠,K0+500\nPOINT,闸B,,,西干渠,K0+100\nPOINT,闸C,,,南干渠,K0+100\n") }
        val scenario = launchSignedIn()
        compose.onAllNodesWithContentDescription("菜单").onFirst().performClick()
        compose.onNodeWithText("设置").performClick()
        compose.onNodeWithText("选择当前项目").performClick()
        waitForText("示范灌区调查项目")
        compose.onAllNodesWithText("示范灌区调查项目").onFirst().performClick()
        compose.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); runBlocking { db.geoFeatureDao().getByType(GeoDataType.LINE) }.any { it.name == "东干渠" } }
        runBlocking { // a base line whose two parts don't chain
            val base = db.geoFeatureDao().getByType(GeoDataType.LINE).first { it.name == "东干渠" }.geoDataId
            db.geoFeatureDao().insert(GeoFeature(geoDataId = base, name = "南干渠", type = GeoDataType.LINE, geometryJson = "{\"type\":\"MultiLineString\",\"coordinates\":[[[125.3,43.8],[125.31,43.8]],[[125.32,43.8],[125.33,43.8]]]}"))
        }
        openDataScreen()
        compose.onNodeWithContentDescription("更多").performClick()
        compose.onNodeWithText("导入").performClick()
        pick(scenario, Intent.ACTION_OPEN_DOCUMENT, csv)
        compose.onNode(androidx.compose.ui.test.isToggleable() and androidx.compose.ui.test.hasAnySibling(androidx.compose.ui.test.hasText("自动修正落点"))).performClick()
        compose.onNodeWithText("● 示范灌区调查项目").assertExists() // the project chosen in settings
        compose.onNodeWithText("选择目标文件夹").performClick()
        compose.onNodeWithText("新建文件夹（以文件名命名）").performClick()
        compose.onNodeWithText("确定").performClick()
        assertEquals("已导入 1 个要素，自动修正落点：修正 1，保留原坐标 0，跳过 2", toast())
        val results = shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("落点修正结果", results.title)
        assertTrue(results.message.contains("闸B：未匹配渠道线（跳过）") && results.message.contains("闸C：渠道线不连续或无效（跳过）"))
        val at = org.json.JSONObject(runBlocking { db.geoFeatureDao().getByType(GeoDataType.POINT) }.single { it.name == "闸A" }.geometryJson).getJSONArray("coordinates")
        assertTrue(at.getDouble(0) in 125.33..125.34 && at.getDouble(1) in 43.83..43.835) // 500 m along the first of the line's two ~1 km segments
        // a file none of whose points can be placed makes no folder, and the summary says why
        val none = File(ctx.cacheDir, "无落点.csv").apply { writeText("type,name,refLon,refLat,所在渠道,桩号\nPOINT,闸D,,,西干渠,K0+100\n") }
        openDataScreen()
        compose.onNodeWithContentDescription("更多").performClick()
        compose.onNodeWithText("导入").performClick()
        pick(scenario, Intent.ACTION_OPEN_DOCUMENT, none)
        compose.onNode(androidx.compose.ui.test.isToggleable() and androidx.compose.ui.test.hasAnySibling(androidx.compose.ui.test.hasText("自动修正落点"))).performClick()
        compose.onNodeWithText("选择目标文件夹").performClick()
        compose.onNodeWithText("新建文件夹（以文件名命名）").performClick()
        compose.onNodeWithText("确定").performClick()
        assertEquals("文件中没有可导入的要素，自动修正落点：修正 0，保留原坐标 0，跳过 1", toast())
        assertTrue("无落点" !in runBlocking { db.geoDataDao().getAllGeoDataList() }.map { it.name })
    }

    /** Each export of a folder (Excel, Shapefile ZIP, OVKMZ with its photo) imported from the folder menu into another. */
    @Test
    fun folderExportsImportBackThroughTheFolderMenu() {
        val photo = File(ctx.cacheDir, "p.jpg").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        val synced = JSONArray().put(JSONObject().put("uuid", "u1").put("sys_file_id", 7).put("name", "远端.jpg")).toString() // an attachment already uploaded
        val source = runBlocking {
            val source = folder("源")
            db.geoFeatureDao().insert(GeoFeature(geoDataId = source, name = "闸", type = GeoDataType.POINT, geometryJson = point, attachmentsJson = org.json.JSONArray(listOf(Uri.fromFile(photo).toString())).toString(),
                extraJson = """{"fields":[{"fieldId":"f1","name":"井深","type":"NUMBER","value":"3.5"}],"photoMapMarkers":[{"uri":"${Uri.fromFile(photo)}","bearing":90}]}"""))
            db.geoFeatureDao().insert(GeoFeature(geoDataId = source, name = "渠", type = GeoDataType.LINE, geometryJson = "{\"type\":\"LineString\",\"coordinates\":[[116,39],[116.2,39.2]]}", attachmentsJson = synced))
            db.geoFeatureDao().insert(GeoFeature(geoDataId = source, name = "地块", type = GeoDataType.POLYGON, geometryJson = "{\"type\":\"Polygon\",\"coordinates\":[[[116,39],[116,39.1],[116.1,39.1],[116,39]]]}"))
            folder("目标")
            source
        }
        val scenario = launchSignedIn()
        openDataScreen()
        // the OVKMZ takes the points only (the type filter)
        for ((label, type, count) in listOf(Triple("Excel (.xlsx)", "全部", 3), Triple("Shapefile (.zip)", "全部", 3), Triple("OVKMZ（匹配奥维）", "点", 1))) {
            folderMenu(0, "导出") // 源 sorts before 目标
            compose.onNodeWithText("导出当前文件夹（含子文件夹内要素）").assertExists()
            compose.onNodeWithText(type).performClick()
            compose.onNodeWithText(label).performClick()
            val out = File(ctx.cacheDir, "回导." + label.substringAfter("(.", "ovkmz").substringBefore(")")).apply { delete() }
            if (type == "点") scenario.recreate() // rotated while the save screen is up: the folder and type still hold
            pick(scenario, Intent.ACTION_CREATE_DOCUMENT, out)
            waitForText("已导出 $count 条")
            compose.onNodeWithText("关闭").performClick()
            folderMenu(1, "导入到此文件夹")
            pick(scenario, Intent.ACTION_OPEN_DOCUMENT, out)
            compose.onNodeWithText("导入").performClick()
            assertEquals("已导入 $count 个要素", toast())
            openDataScreen() // the import shows its features on the map
        }
        val back = runBlocking { GeoDataType.values().flatMap { db.geoFeatureDao().getByType(it) } }.filter { it.geoDataId != source } // the OVKMZ brings its folder along under 目标
        assertEquals(listOf("地块", "地块", "渠", "渠", "闸", "闸", "闸"), back.map { it.name }.sorted())
        val fromOvkmz = back.last { it.name == "闸" }
        val copied = File(Uri.parse(org.json.JSONArray(fromOvkmz.attachmentsJson).getString(0)).path!!)
        assertEquals(3L, copied.length())
        val fromExcel = back.filter { it.name == "闸" }.minBy { it.id } // the Excel import comes first
        assertEquals(listOf("井深" to "3.5"), parseFieldsJson(fromExcel.extraJson).map { it.name to it.value })
        assertEquals(listOf("f1"), parseFieldsJson(fromExcel.extraJson).map { it.fieldId }) // the form finds the value under its field
        assertEquals(org.json.JSONArray(listOf(Uri.fromFile(photo).toString())).toString(), fromExcel.attachmentsJson)
        assertEquals(synced, back.filter { it.name == "渠" }.minBy { it.id }.attachmentsJson) // still an object, not a photo path
        val fromShapefile = featurePoints(back.filter { it.name == "闸" }.sortedBy { it.id }[1]).single() // the Shapefile import comes second
        assertEquals(listOf(39.9, 116.1), listOf(fromShapefile.latitude, fromShapefile.longitude).map { Math.round(it * 1e6) / 1e6 })
        // the photo's map marker follows the photo to its copy
        assertEquals(org.json.JSONArray(fromOvkmz.attachmentsJson).getString(0), JSONObject(fromOvkmz.extraJson).getJSONArray("photoMapMarkers").getJSONObject(0).getString("uri"))
    }

    /** The app's own ZIP (geofeatures.csv + images) into a chosen folder, and a KML with its folders into a new one, from the top menu. */
    @Test
    fun appZipAndKmlImportFromTheTopMenu() {
        val csv = "type,name,refLon,refLat,geometryJson,attachment1_file\nPOINT,井1,116.1,39.9,,a.jpg\n"
        val zip = File(ctx.cacheDir, "data.zip").apply {
            java.util.zip.ZipOutputStream(outputStream()).use { z ->
                z.putNextEntry(java.util.zip.ZipEntry("geofeatures.csv")); z.write(csv.toByteArray()); z.closeEntry()
                z.putNextEntry(java.util.zip.ZipEntry("images/a.jpg")); z.write(byteArrayOf(1, 2, 3)); z.closeEntry()
            }
        }
        val kml = File(ctx.cacheDir, "线路.kml").apply {
            writeText("""<?xml version="1.0" encoding="UTF-8"?><kml xmlns="http://www.opengis.net/kml/2.2"><Document><name>d</name>
<Folder><name>渠道</name><Placemark><name>闸</name><Point><coordinates>116.1,39.9,0</coordinates></Point></Placemark></Folder></Document></kml>""")
        }
        val target = runBlocking { folder("目标") }
        val scenario = launchSignedIn()
        openDataScreen()
        compose.onNodeWithContentDescription("更多").performClick()
        compose.onNodeWithText("导入").performClick()
        pick(scenario, Intent.ACTION_OPEN_DOCUMENT, zip)
        compose.onNodeWithText("选择目标文件夹").performClick()
        compose.onAllNodesWithText("目标").onLast().performClick()
        compose.onNodeWithText("确定").performClick()
        assertEquals("已导入 1 个要素", toast())
        val well = runBlocking { db.geoFeatureDao().getByType(GeoDataType.POINT) }.single()
        assertEquals(target, well.geoDataId)
        assertTrue(runBlocking { db.syncEntityMetaDao().findByLocalId("feature", well.id) } != null) // the import went through the repository, so sync records it
        assertEquals(3L, File(Uri.parse(org.json.JSONArray(well.attachmentsJson).getString(0)).path!!).length())

        fun importIntoANewFolder(file: File) {
            importIntoANewFolder(scenario, file)
            assertEquals("已导入 1 个要素", toast())
        }
        importIntoANewFolder(kml)
        val byName = runBlocking { db.geoDataDao().getAllGeoDataList() }.associateBy { it.name }
        assertEquals(byName.getValue("线路").id, byName.getValue("渠道").parentId)

        // an OVKMZ whose KML entry is doc.ovkml
        val ovkmz = File(ctx.cacheDir, "奥维.ovkmz").apply { java.util.zip.ZipOutputStream(outputStream()).use { z -> z.putNextEntry(java.util.zip.ZipEntry("doc.ovkml")); z.write(kml.readBytes()) } }
        importIntoANewFolder(ovkmz)

        // an outside CSV's "name[unit]" headers stay whole: two fields, not one under the id "m"
        importIntoANewFolder(File(ctx.cacheDir, "尺寸.csv").apply { writeText("type,name,refLon,refLat,geometryJson,长度[m],宽度[m]\nPOINT,涵,116.1,39.9,,12,3\n") })
        val sized = parseFieldsJson(runBlocking { db.geoFeatureDao().getByType(GeoDataType.POINT) }.single { it.name == "涵" }.extraJson)
        assertEquals(listOf("长度[m]" to "长度[m]", "宽度[m]" to "宽度[m]"), sized.map { it.fieldId to it.name })
    }

    /** Folder create (an empty name refused), subfolder, rename, move into another folder, delete with its subtree. */
    @Test
    @Config(qualifiers = "w320dp-h470dp") // a text field in a dialog never lets Compose go idle at w411dp-h891dp
    fun foldersCreateRenameMoveAndDelete() {
        runBlocking { folder("丁") }
        launchSignedIn()
        openDataScreen()
        compose.onNodeWithContentDescription("更多").performClick()
        compose.onNodeWithText("新建文件夹").performClick()
        compose.onNodeWithText("确定").performClick()
        assertEquals("请输入文件夹名称", toast())
        compose.onNode(hasSetTextAction()).performTextInput("甲")
        compose.onNodeWithText("确定").performClick()
        assertEquals("已创建", toast())
        folderMenu(1, "新建子文件夹") // 丁 sorts before 甲
        compose.onNode(hasSetTextAction()).performTextInput("乙")
        compose.onNodeWithText("确定").performClick()
        assertEquals("已创建", toast())
        expandButton("甲").performClick()
        compose.onNode(hasContentDescription("收起") and hasAnyAncestor(hasText("甲"))).assertExists()
        waitForText("乙")
        folderMenu(2, "重命名")
        compose.onNode(hasSetTextAction()).performTextReplacement("丙")
        compose.onNodeWithText("确定").performClick()
        assertEquals("已修改", toast())
        folderMenu(2, "移动")
        compose.onAllNodesWithText("丁").onLast().performClick()
        compose.onNodeWithText("确定").performClick()
        assertEquals("文件夹已移动", toast())
        val since = StandInBackend.call("sync/pull", StandInBackend.otherDeviceToken(), """{"cursor":${Long.MAX_VALUE / 2}}""").getJSONObject("data").getLong("latest_sequence")
        folderMenu(0, "删除")
        compose.onAllNodesWithText("删除").onLast().performClick()
        assertEquals("已删除文件夹", toast())
        assertEquals(listOf("甲"), runBlocking { db.geoDataDao().getAllGeoDataList() }.map { it.name })
        compose.waitUntil(10_000) { // the deleted subtree reaches the server as deleted folders
            val changes = StandInBackend.call("sync/pull", StandInBackend.otherDeviceToken(), """{"cursor":$since,"limit":500}""").getJSONObject("data").getJSONArray("changes")
            (0 until changes.length()).map { changes.getJSONObject(it) }.count { it.getString("entity_type") == "folder" && it.getBoolean("deleted") } == 2
        }
        // A project base folder's menu makes no subfolder (one under it could be neither renamed nor switched).
        runBlocking { db.geoDataDao().insertGeoData(GeoData(name = "底图", type = GeoDataType.POINT, projectBaseLayer = true)) }
        waitForText("底图")
        compose.onNode(hasContentDescription("文件夹操作") and hasAnyAncestor(hasText("底图"))).performClick()
        compose.onNodeWithText("导出").assertExists()
        compose.onNodeWithText("新建子文件夹").assertDoesNotExist()
    }

    /** A feature's menu and the selection bar: rename, hide, move to another folder, detail page, zoom to it on the map. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun featureRenameHideMoveDetailAndZoom() {
        val (a, b) = runBlocking {
            val a = folder("A")
            for (n in listOf("井1", "井2", "")) db.geoFeatureDao().insert(GeoFeature(geoDataId = a, name = n, type = GeoDataType.POINT, geometryJson = point))
            a to folder("B")
        }
        val scenario = launchSignedIn()
        openDataScreen()
        expandButton("A").performClick()
        waitForText("井1")
        compose.onAllNodesWithContentDescription("要素操作")[2].performClick() // the unnamed one: a rename, a blank name refused
        compose.onNodeWithText("重命名").performClick()
        compose.onNodeWithText("重命名").assertExists()
        compose.onNodeWithText("确定").performClick()
        assertEquals("请输入名称", toast())
        compose.onNodeWithText("取消").performClick()
        compose.onAllNodesWithContentDescription("要素操作")[0].performClick()
        compose.onNodeWithText("重命名").performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("井甲")
        compose.onNodeWithText("确定").performClick()
        assertEquals("已修改", toast())
        waitForText("井甲")
        compose.onNodeWithText("井甲").performClick()
        compose.onNodeWithText("隐藏").performClick()
        assertEquals("已隐藏", toast())
        compose.onNodeWithText("移动").performClick()
        compose.onAllNodesWithText("B").onLast().performClick()
        compose.onNodeWithText("确定").performClick()
        assertEquals("已移动 1 项", toast())
        val moved = runBlocking { db.geoFeatureDao().getByType(GeoDataType.POINT) }.single { it.name == "井甲" }
        assertEquals(b, moved.geoDataId)
        assertTrue(!isFeatureMapVisible(moved.extraJson))

        compose.onAllNodesWithContentDescription("要素操作")[0].performClick() // 井2, still in A
        compose.onNodeWithText("在地图上查看").performClick()
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            var center: org.osmdroid.api.IGeoPoint? = null
            scenario.onActivity { a -> center = find(a.window.decorView)?.mapCenter }
            center.let { it != null && Math.abs(it.latitude - 39.9) < 1e-6 && Math.abs(it.longitude - 116.1) < 1e-6 }
        }
        openDataScreen()
        expandButton("A").performClick()
        waitForText("井2")
        compose.onAllNodesWithContentDescription("要素操作")[0].performClick()
        compose.onNodeWithText("详情").performClick()
        waitForText("完成")
        assertEquals(a, runBlocking { db.geoFeatureDao().getByType(GeoDataType.POINT) }.single { it.name == "井2" }.geoDataId)
    }

    /** A folder's switch turned off hides its point and its subfolder's on the map; another folder's point stays. */
    @Test
    fun theFolderSwitchHidesItsFeaturesOnTheMap() {
        runBlocking {
            for ((f, n) in listOf("闸群" to "闸", "井群" to "井")) db.geoFeatureDao().insert(GeoFeature(geoDataId = folder(f), name = n, type = GeoDataType.POINT, geometryJson = point))
            db.geoFeatureDao().insert(GeoFeature(geoDataId = folder("支闸群", db.geoDataDao().getAllGeoDataList().single { it.name == "闸群" }.id), name = "支闸", type = GeoDataType.POINT, geometryJson = point))
        }
        val scenario = launchSignedIn()
        fun onMap(): List<String> { var titles = emptyList<String>(); scenario.onActivity { a -> titles = find(a.window.decorView)?.overlays.orEmpty().mapNotNull { (it as? org.osmdroid.views.overlay.Marker)?.title } }; return titles }
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); onMap().containsAll(listOf("闸", "井", "支闸")) }
        openDataScreen()
        compose.onNode(androidx.compose.ui.test.isToggleable() and hasAnyAncestor(hasText("闸群"))).performClick()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); !isFeatureMapVisible(runBlocking { db.geoFeatureDao().getByType(GeoDataType.POINT) }.single { it.name == "闸" }.extraJson) }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); onMap().let { "井" in it && "闸" !in it && "支闸" !in it } }
    }

    /** A folder, not yet synced, shared with a contact found through the server's contact search. */
    @Test
    @Config(qualifiers = "w320dp-h470dp") // a text field in a dialog never lets Compose go idle at w411dp-h891dp
    fun shareAFolderWithAContact() {
        launchSignedIn()
        runBlocking { folder("共享") }
        openDataScreen()
        folderMenu(0, "分享")
        waitForText("巡查员")
        compose.onNodeWithText("巡查员", substring = true).performClick()
        assertEquals("已分享给 巡查员", toast())
    }

    /** J12: the folder picked for a polygon is remembered for polygons: the next polygon drawn, after a restart, starts in it. */
    @Test
    fun theLastPolygonFolderIsRememberedForTheNextPolygon() {
        val folder = runBlocking { folder("地块") }
        StandInBackend.baseUrl
        assertTrue(runBlocking { AuthRepository(db.userDao(), RetrofitClient.apiService, ctx).login("inspector", "inspect123") }.isSuccess)
        fun polygons() = runBlocking { db.geoFeatureDao().getByType(GeoDataType.POLYGON) }
        fun drawPolygon(): ActivityScenario<MainActivity> {
            val scenario = ActivityScenario.launch<MainActivity>(Intent(ctx, MainActivity::class.java))
            compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("画面").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription("画面").performClick()
            for ((dx, dy) in listOf(0f to 0f, 60f to 0f, 60f to 60f)) scenario.onActivity { a ->
                val map = find(a.window.decorView)!!
                map.overlays.filterIsInstance<MapEventsOverlay>().first().onSingleTapConfirmed(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, map.width / 2f + dx, map.height / 2f + dy, 0), map)
            }
            compose.onNodeWithContentDescription("完成").performClick()
            return scenario
        }
        drawPolygon().also {
            compose.waitUntil(10_000) { compose.onAllNodesWithText("未选择").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("未选择").performClick()
            compose.onNodeWithText("地块").performClick()
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); polygons().isNotEmpty() }
        }.close()
        drawPolygon()
        waitForText("地块")
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); polygons().size == 2 }
        assertEquals(listOf(folder, folder), polygons().map { it.geoDataId })
    }

    /** A Shapefile ZIP whose middle record has no geometry (shape type 0): each later point keeps its own DBF row. */
    @Test
    fun aShapefileNullRecordKeepsTheLaterRowsWithTheirShapes() {
        val points = listOf("A" to 116.0, "B" to 116.1, "C" to 116.2).map { (n, x) -> GeoFeature(geoDataId = 0, name = n, type = GeoDataType.POINT, geometryJson = "{\"type\":\"Point\",\"coordinates\":[$x,39.9]}") }
        val written = java.io.ByteArrayOutputStream().also { b -> java.util.zip.ZipOutputStream(b).use { writeShapefileZip(it, "points", points, org.arakhne.afc.io.shape.ShapeElementType.POINT) { _, _ -> } } }
        val zip = File(ctx.cacheDir, "空记录.zip")
        java.util.zip.ZipOutputStream(zip.outputStream()).use { out ->
            ZipInputStream(written.toByteArray().inputStream()).use { z ->
                generateSequence { z.nextEntry }.forEach { e ->
                    val bytes = z.readBytes().also { if (e.name.endsWith(".shp")) it[100 + 28 + 8] = 0 } // the second record's shape type: null shape
                    out.putNextEntry(java.util.zip.ZipEntry(e.name)); out.write(bytes)
                }
            }
        }
        val target = runBlocking { folder("目标") }
        val scenario = launchSignedIn()
        openDataScreen()
        folderMenu(0, "导入到此文件夹")
        scenario.recreate() // rotated while the picker is up, and again while the import dialog shows: the folder still holds
        pick(scenario, Intent.ACTION_OPEN_DOCUMENT, zip)
        compose.waitForIdle()
        scenario.recreate()
        compose.onNodeWithText("导入").performClick()
        assertEquals("已导入 2 个要素", toast())
        // the stand-in backend may sync other tests' features back, so only the imported names count
        val imported = runBlocking { db.geoFeatureDao().getByType(GeoDataType.POINT) }.filter { it.name in setOf("A", "B", "C") }
        assertEquals(setOf(target), imported.map { it.geoDataId }.toSet())
        val byX = imported.associate { org.json.JSONObject(it.geometryJson).getJSONArray("coordinates").getDouble(0) to it.name }
        assertEquals(mapOf(116.0 to "A", 116.2 to "C"), byX)
    }
}
