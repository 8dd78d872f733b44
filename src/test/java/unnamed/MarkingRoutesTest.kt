package unnamed

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.caldatia.ls_map_android.MainActivity
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.model.GeoData
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.EXTRA_JSON_KEY_FILL_COLOR_HEX
import com.caldatia.ls_map_android.data.model.EXTRA_JSON_KEY_ICON_COLOR_HEX
import com.caldatia.ls_map_android.data.model.EXTRA_JSON_KEY_SHOW_NAME
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.data.remote.RetrofitClient
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import java.io.File
import java.time.YearMonth
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config

/** point_setting, line_setting and polygon_setting from the program's start: drawn on the map, filled in, saved. */
@RunWith(RobolectricTestRunner::class)
// Robolectric's default-sized screen: on a wider one a dialog with a text field never settles.
@Config(qualifiers = "w320dp-h470dp")
class MarkingRoutesTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val ctx: Application = ApplicationProvider.getApplicationContext()
    private val db get() = AppDatabase.getDatabase(ctx)
    private lateinit var scenario: ActivityScenario<MainActivity>
    private var restored: ActivityController<MainActivity>? = null

    @After
    fun close() {
        restored?.pause()?.stop()?.destroy()
        if (::scenario.isInitialized && restored == null) scenario.close()
        AuthTokenManager.clearSession()
    }

    /** Signs in and opens the app on the map (the start route). */
    private fun start() {
        runBlocking(Dispatchers.IO) { db.clearAllTables() }
        MapServiceSettings.tileBaseUrl = StandInBackend.baseUrl
        // Features, folders and templates that earlier tests synced to the stand-in are deleted there, or this test's first pull brings them back
        // (a template pulled before the view model counts the table stops the built-in templates' seeding).
        val token = StandInBackend.call("auth/login", null, """{"username":"inspector","password":"inspect123"}""").getJSONObject("data").getString("accessToken")
        val last = LinkedHashMap<String, JSONObject>()
        do {
            val page = StandInBackend.call("sync/pull", token, """{"cursor":${last.values.maxOfOrNull { it.getLong("sequence") } ?: 0},"limit":500}""").getJSONObject("data")
            page.getJSONArray("changes").let { c -> for (i in 0 until c.length()) c.getJSONObject(i).let { last[it.getString("uuid")] = it } }
        } while (page.getBoolean("has_more"))
        val live = last.values.filter { it.getString("entity_type") in listOf("feature", "folder", "template", "template_field") && !it.getBoolean("deleted") }
        if (live.isNotEmpty()) StandInBackend.call("sync/push", token, JSONObject().put("changes", JSONArray(live.map {
            JSONObject().put("entity_type", it.getString("entity_type")).put("uuid", it.getString("uuid")).put("revision", Int.MAX_VALUE).put("deleted", true).put("data", JSONObject()) })).toString())
        assertTrue(runBlocking { AuthRepository(db.userDao(), RetrofitClient.apiService, ctx).login("inspector", "inspect123") }.isSuccess)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("画面").fetchSemanticsNodes().isNotEmpty() }
    }

    private fun drawer(entry: String) {
        compose.onAllNodesWithContentDescription("菜单").onFirst().performClick()
        compose.onNodeWithText(entry).performClick()
        compose.waitForIdle()
    }

    /** The map's [mode] button, then a tap at each offset from the centre (and 完成 for a line or polygon). */
    private fun drawOnTheMap(mode: String, vararg taps: Pair<Float, Float>) {
        compose.onNodeWithContentDescription(mode).performClick()
        for ((dx, dy) in taps) {
            scenario.onActivity { activity ->
                fun find(v: View): MapView? = v as? MapView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
                val map = find(activity.window.decorView)!!
                val tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, map.width / 2f + dx, map.height / 2f + dy, 0)
                map.overlays.filterIsInstance<MapEventsOverlay>().first().onSingleTapConfirmed(tap, map)
            }
            compose.waitForIdle()
        }
        if (taps.size > 1) compose.onAllNodesWithContentDescription("完成").onFirst().performClick()
        compose.waitForIdle()
    }

    private fun stored(type: GeoDataType) = runBlocking(Dispatchers.IO) { db.geoFeatureDao().getByType(type) }

    private fun click(text: String) { compose.onAllNodesWithText(text).onFirst().performScrollTo().performClick(); compose.waitForIdle() }

    /** An attachment's 删除 asks 删除附件 first; its 删除 takes the attachment off the form and the saved point. */
    @Test
    @Config(qualifiers = "w320dp-h640dp")
    fun aDeletedAttachmentLeavesTheFormAndTheSavedPoint() {
        start()
        drawOnTheMap("画点", 0f to 0f)
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("闸门")
        val picture = File(ctx.filesDir, "gallery.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        compose.onNodeWithContentDescription("影像").performScrollTo().performClick()
        scenario.onActivity {
            shadowOf(it).receiveResult(shadowOf(it).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("已上传 1/99 个附件").fetchSemanticsNodes().isNotEmpty() }
        // The thumbnails scroll sideways inside the form: scrolling the form to 影像, just below, shows their 删除.
        compose.onNodeWithContentDescription("影像").performScrollTo()
        // A tap on the attachment opens the form's photo preview, closed by 关闭预览.
        compose.onNode(hasClickAction() and hasParent(hasScrollAction()) and !hasText("删除")).performClick()
        compose.onNodeWithContentDescription("关闭预览").performClick()
        compose.onNodeWithText("删除").performClick()
        compose.onNodeWithText("是否删除该附件？").assertExists()
        compose.onNode(hasText("删除") and hasAnyAncestor(isDialog())).performClick()
        compose.waitForIdle()
        compose.onNodeWithText("已上传 0/99 个附件").assertExists()
        // The name's 显示 switch turned off is stored as showName, which the map reads.
        compose.onAllNodes(hasClickAction() and hasText("显示")).onFirst().performScrollTo().performClick()
        compose.onNodeWithText("完成").performClick()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); stored(GeoDataType.POINT).any { it.name == "闸门" } }
        assertEquals("[]", stored(GeoDataType.POINT).single { it.name == "闸门" }.attachmentsJson)
        assertEquals(false, JSONObject(stored(GeoDataType.POINT).single { it.name == "闸门" }.extraJson).opt(EXTRA_JSON_KEY_SHOW_NAME))
    }

    /**
     * J1, J4, J5, J12, J22, J10: with the settings' project chosen, a point tapped on the map gets a name,
     * an icon, a template picked from the list, a chainage from the project's canals and a picture from
     * the gallery; 完成 stores it all.
     */
    @Test
    @Config(qualifiers = "w320dp-h640dp") // the drawer's 设置 lies below the default screen's edge
    fun aPointGetsATemplateACanalChainageAndAGalleryPicture() {
        start()
        // J16: the built-in templates are seeded on this first start.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); runBlocking(Dispatchers.IO) { db.markTemplateDao().getTemplateById("builtin_template_02") } != null }
        drawer("设置")
        compose.onNodeWithText("选择当前项目").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("示范灌区调查项目").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("示范灌区调查项目").onFirst().performClick()
        drawer("地图")
        drawOnTheMap("画点", 0f to 0f)
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("渠首节点")
        // J5: the icon style picker sets a built-in icon.
        click("选择图标")
        compose.onNodeWithText("LS_003").performClick()
        compose.waitForIdle()
        click("选择模板")
        // The form saves its draft before template_list opens.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasText("输水渠道调查表")) }.isSuccess }
        compose.onAllNodesWithText("输水渠道调查表").onFirst().performClick()
        compose.waitForIdle()
        // 渠道名称 (a text field) offers the project's canals; a chainage under 东干渠 is picked.
        click("选择")
        // The search keeps a match's canal and nodes above it, and no canal that does not match.
        fun listed(name: String) = compose.onAllNodes(hasText(name) and hasAnyAncestor(isDialog())).fetchSemanticsNodes().isNotEmpty()
        val search = compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog()))
        search.performTextInput("节制闸")
        assertTrue(listed("东干渠") && listed("K0+000 渠首") && listed("1号节制闸"))
        search.performTextReplacement("西干")
        assertTrue(listed("西干渠") && !listed("东干渠"))
        search.performTextClearance()
        compose.onNodeWithText("K1+000").performClick()
        compose.waitForIdle()
        // J4: a number and a single choice of the same template.
        compose.onNode(hasSetTextAction() and hasText("渠道顶宽(米)")).performScrollTo().performTextInput("2.5")
        compose.onAllNodes(hasClickAction() and hasText("") and !hasSetTextAction()).onFirst().performScrollTo().performClick() // 渠道级别's dropdown
        click("干渠")
        val picture = File(ctx.filesDir, "gallery.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        compose.onNodeWithContentDescription("影像").performScrollTo().performClick()
        scenario.onActivity {
            val request = shadowOf(it).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
            shadowOf(it).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        }
        compose.waitForIdle()
        compose.onNodeWithText("完成").performClick()
        // 选择模板 stored a draft of the point; 完成 updates it. (The project's base map brings its own points.)
        fun mine() = stored(GeoDataType.POINT).single { it.name == "渠首节点" }
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); mine().attachmentsJson.contains("gallery.jpg") }
        val point = mine()
        assertEquals("渠首节点", point.name)
        assertEquals("builtin_template_02", point.templateId)
        assertEquals("LS_003", point.iconBuiltIn)
        for (value in listOf("K1+000", "2.5", "干渠")) assertTrue(point.extraJson, point.extraJson.contains("\"value\":\"$value\""))
        assertTrue(point.attachmentsJson, point.attachmentsJson.contains("gallery.jpg"))
    }

    /** The map's 画点 form with the custom template [name] of [fields] saved (after the start's seeding) and picked. */
    private fun pointFormWithTemplate(id: String, name: String, vararg fields: TemplateField) {
        start()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); runBlocking(Dispatchers.IO) { db.markTemplateDao().getTemplateById("builtin_template_02") } != null }
        val template = BuiltinTemplate("{}", id, name, "", false, false, fields.toList())
        runBlocking { TemplateRepository(db.markTemplateDao()).saveTemplate(MarkingViewModel.toTemplateEntity(template), MarkingViewModel.toFieldEntities(template), false) }
        drawOnTheMap("画点", 0f to 0f)
        click("选择模板")
        // Scrolled to and clicked in one try, as the list may still move while the built-in templates are seeded.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasText(name)); compose.onAllNodesWithText(name, useUnmergedTree = true).onFirst().performClick() }.isSuccess } // the name, not the row's buttons
        compose.waitForIdle()
    }

    /** J4: a template with every input type the form has, filled in on point_setting; 完成 stores each value. */
    @Test
    fun everyTemplateFieldTypeIsFilledInAndSaved() {
        pointFormWithTemplate("t_all", "全类型表",
            TemplateField("{\"required\":true}", "JS", "井深", FieldType.NUMBER),
            TemplateField(fieldKey = "RQ", label = "日期", type = FieldType.DATE),
            TemplateField(fieldKey = "DJ", label = "等级", type = FieldType.LIST, options = listOf("一级", "二级")),
            TemplateField(fieldKey = "ZT", label = "状态", type = FieldType.MULTI, options = listOf("完好", "破损", "老化")),
            TemplateField(fieldKey = "WT", label = "问题", type = FieldType.TEXTAREA),
            TemplateField(fieldKey = "GD", label = "供电", type = FieldType.BOOL),
            TemplateField(fieldKey = "FW", label = "方位", type = FieldType.SENSOR),
        )
        for ((label, text) in listOf("井深 *" to "12.5", "问题" to "渗漏", "方位" to "45")) {
            compose.onNode(hasSetTextAction() and hasText(label)).performScrollTo().performTextInput(text)
        }
        // 日期 opens the date picker (on the current month); the 15th is picked and confirmed by 确定.
        compose.onNode(hasClickAction() and hasText("日期")).performScrollTo().performClick()
        compose.waitForIdle()
        compose.onNode(hasClickAction() and hasText(" 15, ", substring = true)).performClick()
        compose.onAllNodesWithText("确定").onLast().performClick()
        compose.waitForIdle()
        val picked = YearMonth.now().atDay(15).toString()
        compose.onNode(hasClickAction() and hasText("") and !hasSetTextAction()).performScrollTo().performClick() // 等级's dropdown
        for (text in listOf("二级", "完好", "老化")) click(text)
        compose.onNode(isToggleable()).performScrollTo().performClick() // 供电: 否 -> 是
        compose.onNodeWithText("完成").performClick()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); stored(GeoDataType.POINT).any { it.templateId == "t_all" } }
        val saved = JSONObject(stored(GeoDataType.POINT).single { it.templateId == "t_all" }.extraJson).getJSONArray("fields")
        val values = (0 until saved.length()).associate { saved.getJSONObject(it).getString("fieldId") to saved.getJSONObject(it).get("value").toString() }
        assertEquals(mapOf("JS" to "12.5", "RQ" to picked, "DJ" to "二级", "ZT" to "[\"完好\",\"老化\"]", "WT" to "渗漏", "GD" to "true", "FW" to "45"), values)
        val names = (0 until saved.length()).associate { saved.getJSONObject(it).getString("fieldId") to saved.getJSONObject(it).optString("name") }
        assertEquals(mapOf("JS" to "井深", "RQ" to "日期", "DJ" to "等级", "ZT" to "状态", "WT" to "问题", "GD" to "供电", "FW" to "方位"), names)
    }

    /** J4: a date left empty with 日期取当前时间 switched on is saved with the current time the form shows. */
    @Test
    fun anEmptyDateTakesTheCurrentTimeWhenSwitchedOn() {
        pointFormWithTemplate("t_date", "日期表", TemplateField(fieldKey = "RQ", label = "日期", type = FieldType.DATE))
        click("日期手动填写")
        compose.onNodeWithText("完成").performClick()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); stored(GeoDataType.POINT).any { it.templateId == "t_date" } }
        val field = JSONObject(stored(GeoDataType.POINT).single { it.templateId == "t_date" }.extraJson).getJSONArray("fields").getJSONObject(0)
        assertTrue(field.toString(), Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d").matches(field.getString("value")))
    }

    /** J22: a text field whose label names no canal gets the plain input, without the canal picker's 选择. */
    @Test
    fun aTextFieldThatNamesNoCanalGetsThePlainInput() {
        pointFormWithTemplate("t_plain", "编号表", TemplateField(fieldKey = "BH", label = "编号", type = FieldType.TEXT))
        compose.onNodeWithText("编号").assertExists()
        assertTrue(compose.onAllNodesWithText("选择").fetchSemanticsNodes().isEmpty())
    }

    /** A field added in the editor to the template the point form has selected shows on the form once back. */
    @Test
    fun aFieldAddedToTheSelectedTemplateShowsOnTheForm() {
        pointFormWithTemplate("t_grow", "巡检表", TemplateField(fieldKey = "BH", label = "编号", type = FieldType.TEXT))
        compose.onNodeWithText("编号").assertExists()
        // A long press on the list's row opens the template in the editor; the added field is saved and the editor closes.
        click("选择模板")
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasText("巡检表")); compose.onNodeWithText("巡检表").performSemanticsAction(SemanticsActions.OnLongClick) }.isSuccess }
        compose.onNodeWithText("添加字段").performClick()
        compose.onNodeWithText("字段名称").performTextInput("水位")
        compose.onNodeWithText("确定").performClick()
        compose.onNodeWithText("保存").performClick()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); runBlocking(Dispatchers.IO) { db.markTemplateDao().getTemplatesWithFieldsSnapshot() }.single { it.template.id == "t_grow" }.fields.size == 2 }
        // Back from the list: the form shows the new field.
        compose.waitForIdle()
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodesWithText("编号").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("水位").assertExists()
    }

    /** J5: a colour entered in the colour picker colours the saved point and is offered among the recent colours for the next one. */
    @Test
    fun aPickedColourIsSavedAndOfferedAgainAsARecentColour() {
        start()
        drawOnTheMap("画点", 0f to 0f)
        click("颜色")
        compose.onNodeWithText("暂无最近颜色").assertExists()
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("00ff00")
        compose.onNodeWithText("应用").performClick()
        compose.onNodeWithText("关闭").performClick()
        compose.onNodeWithText("完成").performClick()
        fun green() = stored(GeoDataType.POINT).count { JSONObject(it.extraJson).getString(EXTRA_JSON_KEY_ICON_COLOR_HEX) == "#FF00FF00" }
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); green() == 1 }
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("画点").fetchSemanticsNodes().isNotEmpty() }
        drawOnTheMap("画点", 40f to 40f)
        click("颜色")
        assertTrue(compose.onAllNodesWithText("暂无最近颜色").fetchSemanticsNodes().isEmpty())
        // Saved too, so no draft of it is left for a later test; a new mark starts from the default colour.
        compose.onNodeWithText("关闭").performClick()
        val before = stored(GeoDataType.POINT).size
        compose.onNodeWithText("完成").performClick()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); stored(GeoDataType.POINT).size == before + 1 }
        assertEquals(1, green())
    }

    /** J6: an image picked as a custom icon is copied into the app's icons folder and saved with the point. */
    @Test
    fun aPointGetsACustomIconPickedOnTheDevice() {
        start()
        drawOnTheMap("画点", 0f to 0f)
        click("选择图标")
        compose.onNodeWithText("选择自定义图标").performClick()
        val image = File(ctx.filesDir, "mine.png").apply { writeBytes(byteArrayOf(7, 8, 9)) }
        scenario.onActivity {
            val request = shadowOf(it).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
            shadowOf(it).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        }
        compose.waitForIdle()
        compose.onNodeWithText("完成").performClick()
        // (Points of the earlier tests may come back from the stand-in's sync log.)
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); stored(GeoDataType.POINT).any { it.iconUri != null } }
        val icon = File(Uri.parse(stored(GeoDataType.POINT).single { it.iconUri != null }.iconUri).path!!)
        assertEquals("icons", icon.parentFile!!.name)
        assertTrue(icon.readBytes().contentEquals(byteArrayOf(7, 8, 9)))
    }

    /** J2: a line drawn on the map is autosaved by line_setting. */
    @Test
    fun aLineDrawnOnTheMapIsSavedWithItsPoints() {
        start()
        drawOnTheMap("画线", 0f to 0f, 60f to 0f, 60f to 60f)
        compose.waitUntil(10_000) { stored(GeoDataType.LINE).isNotEmpty() }
        assertEquals(3, stored(GeoDataType.LINE).single().coordinates.size)
    }

    /** A new line's form left with back while its autosave is storing it: the line is stored once. */
    @Test
    fun aNewLineLeftWhileItAutosavesIsStoredOnce() {
        start()
        // A write transaction held on its own thread keeps each save waiting until back has been pressed.
        val held = CountDownLatch(1)
        val release = CountDownLatch(1)
        val writer = thread { db.openHelper.writableDatabase.run { beginTransaction(); held.countDown(); release.await(); endTransaction() } }
        held.await()
        drawOnTheMap("画线", 0f to 0f, 60f to 0f)
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("支渠")
        // The autosave's pause passes and its save starts.
        repeat(20) { compose.mainClock.advanceTimeBy(100); shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        release.countDown()
        writer.join()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); stored(GeoDataType.LINE).any { it.name == "支渠" } }
        repeat(20) { compose.mainClock.advanceTimeBy(100); shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(listOf("支渠"), stored(GeoDataType.LINE).map { it.name })
    }

    /** J3: a new polygon is saved (autosave) once a folder is chosen and the folder list has changed. */
    @Test
    fun aPolygonDrawnOnTheMapIsSavedOnceItGetsANewFolder() {
        start()
        drawOnTheMap("画面", 0f to 0f, 60f to 0f, 60f to 60f)
        // A fill colour picked before the first save is stored with the new polygon.
        click("填充色")
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("00ff00")
        compose.onNodeWithText("应用").performClick()
        compose.onNodeWithText("关闭").performClick()
        compose.onNodeWithText("未选择").performScrollTo().performClick()
        compose.onNodeWithText("新建文件夹").performClick()
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("地块")
        compose.onNodeWithText("确定").performClick()
        // The folder is created and the form saved over Room's threads: the main looper runs each step.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); stored(GeoDataType.POLYGON).isNotEmpty() }
        val feature = stored(GeoDataType.POLYGON).single()
        assertEquals("地块", runBlocking(Dispatchers.IO) { db.geoDataDao().getGeoDataById(feature.geoDataId)?.name })
        assertTrue(feature.coordinates.size >= 3)
        assertEquals("#FF00FF00", JSONObject(feature.extraJson).optString(EXTRA_JSON_KEY_FILL_COLOR_HEX))
        // A gallery picture added afterwards is stored by the next save.
        val picture = File(ctx.filesDir, "gallery.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        compose.onNodeWithContentDescription("影像").performScrollTo().performClick()
        scenario.onActivity {
            shadowOf(it).receiveResult(shadowOf(it).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        }
        // the autosave's pause runs on the compose clock, which is advanced here (after another test's restore it stood still)
        compose.waitUntil(10_000) { compose.mainClock.advanceTimeBy(100); shadowOf(Looper.getMainLooper()).idle(); stored(GeoDataType.POLYGON).single().attachmentsJson.contains("gallery.jpg") }
    }

    /** The new-folder dialog's parent choice: a folder made under 排水区 is stored with 排水区 as its parent. */
    @Test
    fun aNewFolderIsMadeUnderTheChosenParent() {
        start()
        val parent = runBlocking { GeoDataRepository(db.geoDataDao()).saveGeoData(GeoData(name = "排水区", type = GeoDataType.POLYGON, parentId = null), false) }
        // a read-only project base folder is offered neither as the feature's folder nor as a parent
        runBlocking { GeoDataRepository(db.geoDataDao()).saveGeoData(GeoData(name = "底图", type = GeoDataType.POLYGON, parentId = null, projectBaseLayer = true), false) }
        drawOnTheMap("画面", 0f to 0f, 60f to 0f, 60f to 60f)
        compose.onNodeWithText("未选择").performClick()
        compose.onNodeWithText("排水区").assertExists()
        compose.onNodeWithText("底图").assertDoesNotExist()
        compose.onNodeWithText("新建文件夹").performClick()
        compose.onNodeWithText("顶级文件夹").performClick()
        compose.onNodeWithText("底图").assertDoesNotExist()
        compose.onNodeWithText("排水区").performClick()
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("排水沟")
        compose.onNodeWithText("确定").performClick()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); stored(GeoDataType.POLYGON).isNotEmpty() }
        assertEquals(parent, runBlocking(Dispatchers.IO) { db.geoDataDao().getGeoDataById(stored(GeoDataType.POLYGON).single().geoDataId)?.parentId })
    }

    /** Android kills the app behind the open form and restores it: a new MainActivity (and view models) from its saved state; the autosave's pause passes. */
    private fun killAndRestore() {
        val state = Bundle()
        scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(it, state) }
        scenario.close()
        restored = Robolectric.buildActivity(MainActivity::class.java).setup(state)
        repeat(30) { compose.mainClock.advanceTimeBy(100); shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    /** 数据记录 -> the folder's 展开 -> the feature's 要素操作 -> 详情. */
    private fun openFromTheDataList(folder: String) {
        drawer("数据记录")
        val expand = hasContentDescription("展开") and hasAnyAncestor(hasText(folder))
        compose.waitUntil(10_000) { compose.onAllNodes(expand).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(expand).performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("要素操作").fetchSemanticsNodes().isNotEmpty() }
        // the menu is asked for again until it shows (the list may still be settling)
        compose.waitUntil(10_000) {
            if (compose.onAllNodesWithText("详情").fetchSemanticsNodes().isEmpty()) runCatching { compose.onAllNodesWithContentDescription("要素操作").onFirst().performClick() }
            compose.onAllNodesWithText("详情").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("详情").performClick()
    }

    /** A stored polygon opened from the data list (详情) shows its name, description and folder on polygon_setting. */
    @Test
    fun aStoredPolygonOpensWithItsValues() {
        start()
        val id = runBlocking {
            val folder = GeoDataRepository(db.geoDataDao()).saveGeoData(GeoData(name = "耕地", type = GeoDataType.POLYGON, parentId = null), false)
            GeoFeatureRepository(db.geoFeatureDao()).insertFeature(GeoFeature(geoDataId = folder, name = "一号田", description = "水稻", type = GeoDataType.POLYGON,
                geometryJson = """{"type":"Polygon","coordinates":[[[114.3,30.5],[114.31,30.5],[114.31,30.51],[114.3,30.5]]]}"""), false)
        }
        openFromTheDataList("耕地")
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasSetTextAction() and hasText("一号田")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction() and hasText("水稻")).assertExists()
        compose.onNodeWithText("耕地").assertExists()
        // restored after Android killed the app, the form saves these values again, not an empty form
        killAndRestore()
        assertEquals("一号田" to "水稻", stored(GeoDataType.POLYGON).single { it.id == id }.let { it.name to it.description })
    }

    /** A stored point opened from the data list (详情) shows its folder on point_setting, also after Android killed and restored the app. */
    @Test
    fun aStoredPointOpensInItsFolder() {
        start()
        runBlocking {
            val folder = GeoDataRepository(db.geoDataDao()).saveGeoData(GeoData(name = "泵站组", type = GeoDataType.POINT, parentId = null), false)
            // A photo of the device beside an attachment the sync brought ({"uuid","sys_file_id","name"}).
            GeoFeatureRepository(db.geoFeatureDao()).insertFeature(GeoFeature(geoDataId = folder, name = "一号泵站", type = GeoDataType.POINT,
                geometryJson = """{"type":"Point","coordinates":[114.3,30.5]}""", templateId = "builtin_template_03",
                attachmentsJson = """["file:///x/a.jpg",{"uuid":"att-1","sys_file_id":5,"name":"b.jpg"}]"""), false)
        }
        openFromTheDataList("泵站组")
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasSetTextAction() and hasText("一号泵站")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("泵站组").assertExists()
        compose.onNodeWithText("已上传 1/99 个附件").assertExists()
        // restored after Android killed the app, the form shows the point again
        killAndRestore()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasSetTextAction() and hasText("一号泵站")).fetchSemanticsNodes().isNotEmpty() }
        // Back stores the point (its style keys join extraJson); without an icon of its own it keeps none (the map draws its template's).
        restored!!.get().onBackPressedDispatcher.onBackPressed()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); JSONObject(stored(GeoDataType.POINT).single { it.name == "一号泵站" }.extraJson).has(EXTRA_JSON_KEY_ICON_COLOR_HEX) }
        assertEquals(null, stored(GeoDataType.POINT).single { it.name == "一号泵站" }.iconBuiltIn)
        val attachments = JSONArray(stored(GeoDataType.POINT).single { it.name == "一号泵站" }.attachmentsJson)
        assertEquals(2, attachments.length())
        assertEquals("att-1", attachments.optJSONObject(1)?.optString("uuid"))
        assertEquals("[114.3,30.5]", JSONObject(stored(GeoDataType.POINT).single { it.name == "一号泵站" }.geometryJson).getJSONArray("coordinates").toString())
    }

    /** A stored line opened from the data list (详情) and renamed keeps the map's hide and edit flags, also when saved again after Android killed and restored the app. */
    @Test
    fun aStoredLineKeepsItsMapFlagsWhenSavedFromTheForm() {
        start()
        runBlocking {
            val folder = GeoDataRepository(db.geoDataDao()).saveGeoData(GeoData(name = "渠线", type = GeoDataType.LINE, parentId = null), false)
            GeoFeatureRepository(db.geoFeatureDao()).insertFeature(GeoFeature(geoDataId = folder, name = "支渠", type = GeoDataType.LINE,
                geometryJson = """{"type":"LineString","coordinates":[[114.3,30.5],[114.31,30.5]]}""", extraJson = """{"editable":true,"mapVisible":false}"""), false)
        }
        openFromTheDataList("渠线")
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasSetTextAction() and hasText("支渠")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction() and hasText("支渠")).performTextInput("一")
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); stored(GeoDataType.LINE).single().name != "支渠" }
        val renamed = stored(GeoDataType.LINE).single().name
        // restored after Android killed the app behind the form, the form saves the stored values again, not an empty form
        killAndRestore()
        assertEquals(renamed, stored(GeoDataType.LINE).single().name)
        val extra = JSONObject(stored(GeoDataType.LINE).single().extraJson)
        assertEquals(true, extra.opt("editable"))
        assertEquals(false, extra.opt("mapVisible"))
    }

    /** A stored line of one point, renamed on the form: 完成 says why it is not saved, as the point and polygon forms do. */
    @Test
    fun aLineThatCannotBeSavedSaysSoOnDone() {
        start()
        runBlocking {
            val folder = GeoDataRepository(db.geoDataDao()).saveGeoData(GeoData(name = "断渠线", type = GeoDataType.LINE, parentId = null), false)
            GeoFeatureRepository(db.geoFeatureDao()).insertFeature(GeoFeature(geoDataId = folder, name = "支渠", type = GeoDataType.LINE,
                geometryJson = """{"type":"LineString","coordinates":[[114.3,30.5]]}"""), false)
        }
        openFromTheDataList("断渠线")
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasSetTextAction() and hasText("支渠")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction() and hasText("支渠")).performTextInput("一")
        compose.onNodeWithText("完成").performClick()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.showedToast("线至少需要2个点") }
    }

    /** Left from the form, a stored point without style keys takes the defaults, not the previous feature's colour, and keeps the values its template doesn't hold (a CSV column). */
    @Test
    fun aStoredPointKeepsItsOwnStyleAndColumnsWhenLeft() {
        start()
        runBlocking {
            for ((name, extra) in listOf("绿点" to """{"iconColorHex":"#FF00FF00"}""", "管点" to """{"fields":[{"fieldId":"管径","name":"管径","type":"TEXT","value":"300"}]}""")) {
                val folder = GeoDataRepository(db.geoDataDao()).saveGeoData(GeoData(name = name + "组", type = GeoDataType.POINT, parentId = null), false)
                GeoFeatureRepository(db.geoFeatureDao()).insertFeature(GeoFeature(geoDataId = folder, name = name, type = GeoDataType.POINT,
                    geometryJson = """{"type":"Point","coordinates":[114.3,30.5]}""", extraJson = extra), false)
            }
        }
        for (name in listOf("绿点", "管点")) {
            openFromTheDataList(name + "组")
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasSetTextAction() and hasText(name)).fetchSemanticsNodes().isNotEmpty() }
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); JSONObject(stored(GeoDataType.POINT).single { it.name == name }.extraJson).has(EXTRA_JSON_KEY_FILL_COLOR_HEX) }
        }
        val extra = JSONObject(stored(GeoDataType.POINT).single { it.name == "管点" }.extraJson)
        assertTrue(extra.getString(EXTRA_JSON_KEY_ICON_COLOR_HEX) != "#FF00FF00")
        val field = extra.getJSONArray("fields").getJSONObject(0)
        assertEquals("管径" to "300", field.getString("fieldId") to field.getString("value"))
    }

    /** J20: a feature of the project's base map, opened from the data list (详情), shows on point_setting read-only. */
    @Test
    fun aBaseMapFeatureOpensReadOnly() {
        start()
        runBlocking {
            val folder = GeoDataRepository(db.geoDataDao()).saveGeoData(GeoData(name = "底图", type = GeoDataType.POINT, parentId = null), false)
            GeoFeatureRepository(db.geoFeatureDao()).insertFeature(GeoFeature(geoDataId = folder, name = "泵站", type = GeoDataType.POINT,
                geometryJson = """{"type":"Point","coordinates":[114.3,30.5]}""", extraJson = """{"projectBaseLayer":true}"""), false)
        }
        openFromTheDataList("底图")
        compose.waitUntil(10_000) { compose.onAllNodesWithText("项目基础图层 · 只读").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("泵站").assertExists()
        assertTrue(compose.onAllNodesWithText("个附件", substring = true).fetchSemanticsNodes().isEmpty())
    }
}
