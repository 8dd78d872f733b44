package unnamed

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.MainActivity
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.data.remote.RetrofitClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polygon
import org.osmdroid.views.overlay.Polyline
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Editing on the map from the program's start (signed in, the map is the start route): select,
 * edit vertices, rotate, split, merge and delete. Every edit lands in the feature table and in the
 * sync records.
 */
// Robolectric's default-sized screen: on a taller one the dialogs with a number field never settle.
@Config(qualifiers = "w320dp-h470dp")
@RunWith(RobolectricTestRunner::class)
class MapEditTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val db get() = AppDatabase.getDatabase(app)
    private lateinit var scenario: ActivityScenario<MainActivity>

    private fun insert(name: String, type: GeoDataType, geometry: String, extra: String = "{}") = runBlocking {
        GeoFeatureRepository(db.geoFeatureDao()).insertFeature(GeoFeature(geoDataId = 1, name = name, type = type, geometryJson = geometry, extraJson = extra), false)
    }

    /** Signs in and opens the app; the map is the start route. */
    private fun start() {
        MapServiceSettings.tileBaseUrl = StandInBackend.baseUrl
        val auth = AuthRepository(db.userDao(), RetrofitClient.apiService, app)
        assertTrue(runBlocking { auth.login("inspector", "inspect123") }.isSuccess)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("画面").fetchSemanticsNodes().isNotEmpty() }
    }

    @After
    fun close() {
        if (::scenario.isInitialized) scenario.close()
        // the session is process-wide: later tests must not sync as this user
        AuthTokenManager.clearSession()
    }

    private fun mapView(): MapView {
        fun find(v: View): MapView? = v as? MapView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var found: MapView? = null
        scenario.onActivity { found = find(it.window.decorView) }
        return found!!
    }

    private fun settle(check: () -> Boolean) = compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); check() }

    private fun overlay(map: MapView, name: String) =
        map.overlays.firstOrNull { (it as? Marker)?.title == name || (it as? Polyline)?.title == name || (it as? Polygon)?.title == name }

    /** A tap that hit the feature's overlay: its click listener, as osmdroid calls it after hit-testing. */
    private fun tapFeature(name: String) {
        val map = mapView()
        settle { overlay(map, name) != null }
        compose.runOnIdle {
            when (val o = overlay(map, name)) {
                is Marker -> (field(o, Marker::class.java, "mOnMarkerClickListener") as Marker.OnMarkerClickListener).onMarkerClick(o, map)
                is Polygon -> (field(o, Polygon::class.java, "mOnClickListener") as Polygon.OnClickListener).onClick(o, map, o.actualPoints[0])
                is Polyline -> (field(o, Polyline::class.java, "mOnClickListener") as Polyline.OnClickListener).onClick(o, map, o.actualPoints[0])
            }
        }
        compose.waitForIdle()
    }

    /** Drags a handle of the edited feature ("vertex_<i>" or "move_handle") from where it is to [to] and drops it there. */
    private fun drag(id: String, to: (GeoPoint) -> GeoPoint) {
        val map = mapView()
        settle { map.overlays.any { (it as? Marker)?.id == id } }
        compose.runOnIdle {
            val handle = map.overlays.first { (it as? Marker)?.id == id } as Marker
            handle.position = to(handle.position)
            (field(handle, Marker::class.java, "mOnMarkerDragListener") as Marker.OnMarkerDragListener).onMarkerDragEnd(handle)
        }
    }

    /** A tap on the map at [p] that no feature took: the map's own tap receiver, as osmdroid calls it. */
    private fun tapMap(p: GeoPoint) = compose.runOnIdle {
        val events = mapView().overlays.filterIsInstance<org.osmdroid.views.overlay.MapEventsOverlay>().first()
        (field(events, org.osmdroid.views.overlay.MapEventsOverlay::class.java, "mReceiver") as org.osmdroid.events.MapEventsReceiver).singleTapConfirmedHelper(p)
    }.also { compose.waitForIdle() }

    private fun field(o: Any, c: Class<*>, n: String): Any = c.getDeclaredField(n).apply { isAccessible = true }.get(o)!!

    private fun dump(): String = compose.onAllNodes(isRoot()).fetchSemanticsNodes().indices.joinToString("\n") {
        compose.onAllNodes(isRoot())[it].printToString()
    }

    /** Clicks a bar button once the selection shows it. */
    private fun tool(tag: String) {
        settle { compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag(tag, useUnmergedTree = true).performClick(); compose.waitForIdle()
    }
    /** An edit ends the selection after its rows are written: waits for that, so that it ends no later selection. */
    private fun selectionEnded() = settle { compose.onAllNodesWithTag("line_tools", useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
    private fun click(desc: String) { compose.onAllNodesWithContentDescription(desc, useUnmergedTree = true).onFirst().performClick(); compose.waitForIdle() }
    /** Opens a tool's dialog, fills its number field and confirms. */
    private fun enter(menuItem: String, value: String) {
        clickText(menuItem)
        compose.onNode(hasSetTextAction()).performTextReplacement(value)
        clickText("确定")
    }
    private fun clickText(text: String) { compose.onAllNodesWithText(text).onLast().performClick(); compose.waitForIdle() }
    private fun byName(name: String) = runBlocking { GeoDataType.entries.flatMap { db.geoFeatureDao().observeByType(it).first() }.filter { it.name.startsWith(name) } }
    private fun recorded(id: Long) = runBlocking { db.syncEntityMetaDao().findByLocalId("feature", id) }

    private fun orDump(block: () -> Unit): Unit = try { block() } catch (e: Throwable) { e.printStackTrace(); println(runCatching { dump() }); throw e }
    private fun coords(name: String) = featurePoints(byName(name).single())
    /** Waits until the edits so far went out to the stand-in and its echo came back. */
    private fun synced() = repeat(2) { settle { runBlocking { db.syncQueueDao().getAllPending().isEmpty() } }; Thread.sleep(700) }
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun line(name: String) = insert(name, GeoDataType.LINE, """{"type":"LineString","coordinates":[[121.5,31.2],[121.6,31.2],[121.7,31.2]]}""")
    private fun square(name: String, x: Double) = insert(name, GeoDataType.POLYGON,
        """{"type":"Polygon","coordinates":[[[$x,31.0],[${x + 0.1},31.0],[${x + 0.1},31.1],[$x,31.1],[$x,31.0]]]}""")

    @Test
    fun aProjectBaseMapFeatureCannotBeMadeEditable() = orDump {
        insert("底图渠", GeoDataType.LINE, """{"type":"LineString","coordinates":[[121.5,31.2],[121.6,31.2]]}""", """{"projectBaseLayer":true}""")
        start()
        tapFeature("底图渠")
        compose.onNode(isToggleable()).performClick()
        settle { byName("底图渠").single().extraJson.contains("editable") }
        // the switch went through, yet the feature stays read-only, and so does the switch
        assertTrue(!com.caldatia.ls_map_android.data.model.isFeatureGeometryEditable(byName("底图渠").single().extraJson))
        compose.onNode(isToggleable()).assertIsOff()
    }

    @Test
    fun aPolygonIsRotatedByTheEnteredAngle() = orDump {
        // two parts, squares from 121.0 and 121.2: the centre of their vertices is (121.15,31.05)
        val id = insert("地块", GeoDataType.POLYGON, """{"type":"MultiPolygon","coordinates":[[[[121.0,31.0],[121.1,31.0],[121.1,31.1],[121.0,31.1],[121.0,31.0]]],""" +
            """[[[121.2,31.0],[121.3,31.0],[121.3,31.1],[121.2,31.1],[121.2,31.0]]]]}""")
        start()
        tapFeature("地块")
        tool("polygon_tools")
        enter("\u65cb\u8f6c", "90")
        settle { coords("地块").first().longitude > 121.05 }
        // (121.0,31.0) turns 90 degrees counter-clockwise about the centre, on the ground: a degree of longitude
        // there spans k degrees of latitude. The second part turns too.
        val k = Math.cos(Math.toRadians(31.05))
        assertEquals(121.15 + 0.05 / k, coords("地块").first().longitude, 1e-9)
        assertEquals(31.05 - 0.15 * k, coords("地块").first().latitude, 1e-9)
        val parts = ParsedGeometry.parse(byName("地块").single().geometryJson)!!.polygons
        assertEquals(listOf(31.05 - 0.15 * k, 31.05 + 0.05 * k).map { Math.round(it * 1e9) / 1e9 }, parts.map { it.exterior.first().latitude }.map { Math.round(it * 1e9) / 1e9 })
        settle { recorded(id) != null }
    }

    // a phone's width: at 320dp the selection row at the bar's end is squeezed to nothing
    @Config(qualifiers = "w411dp-h470dp")
    @Test
    fun aSelectedLinesFormOpensFromItsEditIcon() = orDump {
        line("毛渠")
        start()
        tapFeature("毛渠")
        click("编辑拓展属性")
        // line_setting?featureId=<id> loads the stored line into its form
        settle { compose.onAllNodes(hasSetTextAction() and hasText("毛渠")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aPointIsDeletedAfterConfirmation() = orDump {
        val id = insert("井", GeoDataType.POINT, """{"type":"Point","coordinates":[121.5,31.2]}""")
        start()
        tapFeature("井")
        click("删除")
        clickText("删除")
        settle { byName("井").isEmpty() }
        settle { recorded(id) != null }
    }

    @Test
    fun selectedPolygonsAreDeletedTogether() = orDump {
        square("东块", 122.0); square("西块", 122.5); square("南块", 123.0)
        start()
        tapFeature("东块")
        click("更多")
        tapFeature("西块")
        clickText("删除")
        println(dump())
        clickText("删除")
        settle { byName("东块").isEmpty() && byName("西块").isEmpty() }
        assertEquals(1, byName("南块").size)
    }

    @Test
    fun aDraggedVertexAndAMovedLineAreSaved_aLineKeepsTwoVertices() = orDump {
        line("渠线")
        start()
        tapFeature("渠线")
        compose.onNode(isToggleable()).performClick()
        settle { com.caldatia.ls_map_android.data.model.isFeatureGeometryEditable(byName("渠线").single().extraJson) }
        synced()
        drag("vertex_1") { GeoPoint(31.3, 121.6) }
        settle { coords("渠线")[1].latitude == 31.3 }
        synced()
        // the whole line moves 0.1 degree north with its move handle
        drag("move_handle") { GeoPoint(it.latitude + 0.1, it.longitude) }
        settle { Math.abs(coords("渠线")[0].latitude - 31.3) < 1e-9 }
        assertEquals(31.4, coords("渠线")[1].latitude, 1e-9)
        synced()
        click("撤销")
        settle { coords("渠线").size == 2 }
        synced()
        click("撤销")
        assertEquals("线至少需要2个点", toast())
        assertEquals(2, coords("渠线").size)
    }

    @Test
    fun aLineMoveThatCannotBeSavedSaysSo() = orDump {
        val id = insert("旧渠", GeoDataType.LINE, """{"type":"LineString","coordinates":[[121.5,31.2],[121.6,31.2]]}""", """{"editable":true}""")
        start()
        tapFeature("旧渠")
        // the line's row is gone under the open editor, so its move cannot be saved
        runBlocking { db.geoFeatureDao().deleteById(id) }
        drag("move_handle") { GeoPoint(it.latitude + 0.1, it.longitude) }
        settle { toast() == "移动失败：" }
    }

    @Test
    fun aPolygonKeepsThreeVertices() = orDump {
        insert("三角", GeoDataType.POLYGON, """{"type":"Polygon","coordinates":[[[121.0,31.0],[121.1,31.0],[121.0,31.1],[121.0,31.0]]]}""",
            """{"editable":true}""")
        start()
        tapFeature("三角")
        click("撤销")
        assertEquals("面至少需要3个点", toast())
        assertEquals(4, coords("三角").size)
    }

    @Test
    fun aLineIsSplitAtAPickedPoint_andIntoEqualParts_onePartIsRefused() = orDump {
        line("干渠")
        insert("斗渠", GeoDataType.LINE, """{"type":"LineString","coordinates":[[120.0,30.0],[120.01,30.0],[120.01,30.01]]}""")
        start()
        tapFeature("干渠")
        tool("line_tools")
        enter("\u7b49\u8ddd\u5206\u5272", "1")
        settle { toast()?.startsWith("分割失败") == true }
        assertEquals(1, byName("干渠").size)
        // a tap on its end vertex leaves it whole
        tapFeature("干渠")
        tool("line_tools")
        clickText("任意分割")
        tapMap(GeoPoint(31.2, 121.7))
        // a tap on the line between its 2nd and 3rd vertex: the halves meet there
        tapFeature("干渠")
        tool("line_tools")
        clickText("任意分割")
        tapMap(GeoPoint(31.2, 121.65))
        settle { byName("干渠").map { it.name }.sorted() == listOf("干渠_分段1", "干渠_分段2") }
        selectionEnded()
        assertEquals(listOf(121.5, 121.6, 121.65), coords("干渠_分段1").map { Math.round(it.longitude * 1e6) / 1e6 })
        assertEquals(listOf(121.65, 121.7), coords("干渠_分段2").map { Math.round(it.longitude * 1e6) / 1e6 })
        // the second half in two equal parts
        tapFeature("干渠_分段2")
        tool("line_tools")
        enter("\u7b49\u8ddd\u5206\u5272", "2")
        settle { byName("干渠_分段2").map { it.name }.sorted() == listOf("干渠_分段2_分段1", "干渠_分段2_分段2") }
        selectionEnded()
        assertEquals(121.675, coords("干渠_分段2_分段1").last().longitude, 1e-6)
        // an L-shaped line in two parts of equal length on the ground
        tapFeature("斗渠")
        tool("line_tools")
        enter("\u7b49\u8ddd\u5206\u5272", "2")
        settle { byName("斗渠").map { it.name }.sorted() == listOf("斗渠_分段1", "斗渠_分段2") }
        assertEquals(GeoMeasure.pathLength(coords("斗渠_分段1")), GeoMeasure.pathLength(coords("斗渠_分段2")), 1.0)
    }

    @Test
    fun mergedPolygonsKeepTheChosenOnesAttributes() = orDump {
        val gone = square("甲地", 124.0); val keep = square("乙地", 124.1)
        start()
        tapFeature("甲地")
        tool("polygon_tools")
        clickText("合并")
        tapFeature("乙地")
        clickText("合并")
        println(dump())
        clickText("乙地")
        clickText("确定")
        settle { byName("甲地").isEmpty() }
        val merged = byName("乙地").single()
        assertEquals(keep, merged.id)
        assertEquals(124.0, coords("乙地").minOf { it.longitude }, 1e-9)
        assertEquals(124.2, coords("乙地").maxOf { it.longitude }, 1e-9)
        settle { recorded(keep) != null }
        settle { recorded(gone) != null }
    }

    @Test
    fun twoApartPolygonsMergedAreBothDrawnAsTheChosenOne() = orDump {
        square("丙地", 127.0); square("丁地", 127.5)
        start()
        tapFeature("丙地")
        tool("polygon_tools")
        clickText("合并")
        tapFeature("丁地")
        clickText("合并")
        clickText("丁地")
        clickText("确定")
        settle { byName("丙地").isEmpty() }
        val map = mapView()
        settle { map.overlays.count { it is Polygon && it.title == "丁地" } == 2 }
    }

    @Test
    fun mergedLinesBecomeTheChosenOne() = orDump {
        insert("东渠", GeoDataType.LINE, """{"type":"LineString","coordinates":[[126.0,31.2],[126.1,31.2]]}""")
        val keep = insert("西渠", GeoDataType.LINE, """{"type":"LineString","coordinates":[[126.1,31.2],[126.2,31.2]]}""")
        start()
        tapFeature("东渠")
        tool("line_tools")
        clickText("合并")
        tapFeature("西渠")
        clickText("合并")
        clickText("西渠")
        clickText("确定")
        settle { byName("东渠").isEmpty() }
        assertEquals(keep, byName("西渠").single().id)
        assertEquals(listOf(126.0, 126.1, 126.2), coords("西渠").map { it.longitude }.sorted())
        settle { recorded(keep) != null }
    }

    @Test
    fun aPolygonIsSplitAlongASketchedLine_aLineThatMissesItIsRefused() = orDump {
        square("大田", 125.0)
        start()
        tapFeature("大田")
        tool("polygon_tools")
        clickText("任意分割")
        // south-west of the field: the line never enters it, and both its ends are nearest to the same corner
        tapMap(GeoPoint(30.9, 124.9)); tapMap(GeoPoint(30.95, 124.95))
        click("完成")
        settle { toast()?.contains("无法补全到有效分割线") == true }
        assertEquals(listOf("大田"), byName("大田").map { it.name })
        tool("cancel_split")
        tool("polygon_tools")
        clickText("任意分割")
        // west to east across the middle
        tapMap(GeoPoint(31.05, 124.9)); tapMap(GeoPoint(31.05, 125.2))
        click("完成")
        settle { byName("大田").map { it.name }.sorted() == listOf("大田_分割1", "大田_分割2") }
        assertEquals(listOf(31.05, 31.05), byName("大田").map { part -> coords(part.name).let { c -> if (c.maxOf { it.latitude } > 31.06) c.minOf { it.latitude } else c.maxOf { it.latitude } } })
        settle { byName("大田").all { recorded(it.id) != null } }
    }

    @Test
    fun aLineSplitLeftByItsDrawButtonLeavesTheNextPolygonSplitAlone_whoseCutLineUndoes() = orDump {
        line("毛渠"); square("秧田", 128.0)
        start()
        tapFeature("毛渠")
        tool("line_tools")
        clickText("任意分割")
        click("画线")
        tapFeature("秧田")
        tool("polygon_tools")
        clickText("任意分割")
        // a tap on the field's west edge starts the cut line; a stray second vertex is taken back
        tapMap(GeoPoint(31.05, 128.0)); tapMap(GeoPoint(30.9, 128.2))
        compose.onNodeWithContentDescription("撤销").assertIsEnabled()
        click("撤销")
        tapMap(GeoPoint(31.05, 128.2))
        click("完成")
        settle { byName("秧田").map { it.name }.sorted() == listOf("秧田_分割1", "秧田_分割2") }
        assertEquals(listOf(31.05, 31.05), byName("秧田").map { part -> coords(part.name).let { c -> if (c.maxOf { it.latitude } > 31.06) c.minOf { it.latitude } else c.maxOf { it.latitude } } })
    }

    @Test
    fun aSketchedLineUndoesItsLastVertex_takesTheCentreAsAVertex_opensTheLineFormAndIsShownOnceSaved() = orDump {
        start()
        click("画线")
        tapMap(GeoPoint(31.2, 121.5)); tapMap(GeoPoint(31.2, 121.6))
        click("撤销")
        // one vertex left: no line yet
        compose.onNodeWithContentDescription("完成").assertIsNotEnabled()
        // the second vertex is the map's centre
        val centre = mapView().mapCenter
        tool("add_center_vertex")
        click("完成")
        // line_setting saves it (autosave) with the sketched vertices
        val sketched = listOf(GeoPoint(31.2, 121.5), GeoPoint(centre.latitude, centre.longitude))
        settle { byName("").any { it.type == GeoDataType.LINE && featurePoints(it) == sketched } }
        val line = byName("").single { it.type == GeoDataType.LINE && featurePoints(it) == sketched }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        // back on the map, which draws it
        settle { runCatching { mapView() }.getOrNull()?.overlays?.any { (it as? Polyline)?.id == line.id.toString() } == true }
    }

    @Test
    fun aLineIsDrawnWhileAFeatureIsSelected_aPolygonWhileSeveralAre() = orDump {
        insert("标桩", GeoDataType.POINT, """{"type":"Point","coordinates":[121.5,31.2]}""")
        square("戊地", 128.5)
        start()
        // picking a draw mode ends a multi-selection too, so the sketch gets its bar; picked again, the mode ends
        tapFeature("戊地")
        tool("polygon_tools")
        clickText("合并")
        click("画面")
        tapMap(GeoPoint(31.0, 128.6)); tapMap(GeoPoint(31.0, 128.7)); tapMap(GeoPoint(31.1, 128.7))
        compose.onNodeWithContentDescription("完成").assertIsEnabled()
        click("画面")
        tapFeature("标桩")
        // picking a draw mode ends the selection, so the sketch gets its own bar
        click("画线")
        tapMap(GeoPoint(31.2, 121.5)); tapMap(GeoPoint(31.2, 121.6))
        click("完成")
        val sketched = listOf(GeoPoint(31.2, 121.5), GeoPoint(31.2, 121.6))
        settle { byName("").any { it.type == GeoDataType.LINE && featurePoints(it) == sketched } }
    }

    @Test
    fun aPointTappedOnTheMapIsSavedFromItsFormAndShown() = orDump {
        start()
        click("画点")
        tapMap(GeoPoint(31.25, 121.55))
        compose.waitUntil(10_000) { compose.onAllNodesWithText("名称").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("闸口")
        clickText("完成")
        settle { byName("闸口").isNotEmpty() }
        assertEquals(listOf(GeoPoint(31.25, 121.55)), coords("闸口"))
        // back on the map, which draws it
        settle { runCatching { overlay(mapView(), "闸口") }.getOrNull() != null }
    }
}
