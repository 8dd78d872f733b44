// Pending (MAPEDIT 07:13): the five edit jobs other than rotate/read-only time out after confirming (edit coroutine
// or its toast does not complete under Robolectric); all seven compile, dialogs and bars show (dump in orDump).
package unnamed

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polygon
import org.osmdroid.views.overlay.Polyline
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Editing on the map route's screen: select, edit, rotate, split, merge and delete features. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapEditTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var activity: ComponentActivity
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val dao get() = AppDatabase.getDatabase(app).geoFeatureDao()
    private val routes = mutableListOf<String>()

    @org.junit.Before
    fun useStandInTiles() {
        MapServiceSettings.tileBaseUrl = stubs.server.StubServer.start(0)
    }

    private fun insert(name: String, type: GeoDataType, geometry: String, extra: String = "{}") = runBlocking {
        GeoFeatureRepository(dao).insertFeature(GeoFeature(geoDataId = 1, name = name, type = type, geometryJson = geometry, extraJson = extra), false)
    }

    private fun show() {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            OsmMapView(Modifier, {}, { routes += it as String }, null, emptySet<Long>(), null, {}, null, {})
        }
        compose.waitForIdle()
    }

    private fun mapView(): MapView {
        fun find(v: View): MapView? = v as? MapView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var found: MapView? = null
        compose.runOnIdle { found = find(activity.window.decorView) }
        return found!!
    }

    private fun settle(check: () -> Boolean) = compose.waitUntil(8_000) { shadowOf(Looper.getMainLooper()).idle(); check() }

    /** A tap that hit the feature's overlay: its click listener, as osmdroid calls it after hit-testing. */
    private fun tapFeature(name: String) {
        val map = mapView()
        settle { map.overlays.any { (it as? Marker)?.title == name || (it as? Polyline)?.title == name || (it as? Polygon)?.title == name } }
        compose.runOnIdle {
            val o = map.overlays.first { (it as? Marker)?.title == name || (it as? Polyline)?.title == name || (it as? Polygon)?.title == name }
            when (o) {
                is Marker -> field(o, Marker::class.java, "mOnMarkerClickListener").let { (it as Marker.OnMarkerClickListener).onMarkerClick(o, map) }
                is Polygon -> field(o, Polygon::class.java, "mOnClickListener").let { (it as Polygon.OnClickListener).onClick(o, map, o.actualPoints[0]) }
                is Polyline -> field(o, Polyline::class.java, "mOnClickListener").let { (it as Polyline.OnClickListener).onClick(o, map, o.actualPoints[0]) }
            }
        }
        compose.waitForIdle()
    }

    private fun field(o: Any, c: Class<*>, n: String): Any = c.getDeclaredField(n).apply { isAccessible = true }.get(o)!!

    private fun dump(): String = compose.onAllNodes(isRoot()).fetchSemanticsNodes().indices.joinToString("\n") {
        compose.onAllNodes(isRoot())[it].printToString()
    }

    private fun click(desc: String) { compose.onAllNodesWithContentDescription(desc, useUnmergedTree = true).onFirst().performClick(); compose.waitForIdle() }
    private fun clickText(text: String) { compose.onAllNodesWithText(text).onLast().performClick(); compose.waitForIdle() }
    private fun byName(name: String) = runBlocking { GeoDataType.entries.flatMap { dao.observeByType(it).first() }.filter { it.name.startsWith(name) } }

    private fun orDump(block: () -> Unit): Unit = try { block() } catch (e: Throwable) { println(dump()); throw e }
    private fun coords(name: String) = featurePoints(byName(name).single())
    private val line = """{"type":"LineString","coordinates":[[121.5,31.2],[121.6,31.2],[121.7,31.2]]}"""
    private fun square(x: Double) = """{"type":"Polygon","coordinates":[[[$x,31.0],[${x + 0.1},31.0],[${x + 0.1},31.1],[$x,31.1],[$x,31.0]]]}"""

    @Test
    fun aSelectedPointIsDeletedAfterConfirmation() = orDump {
        insert("井盖", GeoDataType.POINT, """{"type":"Point","coordinates":[121.5,31.2]}""")
        show()
        tapFeature("井盖")
        click("删除")
        clickText("删除")
        settle { byName("井盖").isEmpty() && org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "已删除" }
    }

    @Test
    fun anEditableLineKeepsAtLeastTwoVertices_andADraggedVertexIsSaved() = orDump {
        insert("主渠", GeoDataType.LINE, line)
        show()
        tapFeature("主渠")
        compose.onNode(isToggleable()).performClick()
        settle { byName("主渠").single().extraJson.contains("editable") }
        tapFeature("主渠")
        val map = mapView()
        settle { map.overlays.any { (it as? Marker)?.id == "vertex_0" } }
        compose.runOnIdle {
            val handle = map.overlays.first { (it as? Marker)?.id == "vertex_0" } as Marker
            handle.position = GeoPoint(31.3, 121.4)
            (field(handle, Marker::class.java, "mOnMarkerDragListener") as Marker.OnMarkerDragListener).onMarkerDragEnd(handle)
        }
        settle { coords("主渠").first().latitude == 31.3 }
        tapFeature("主渠")
        click("撤销")
        settle { coords("主渠").size == 2 }
        tapFeature("主渠")
        compose.onAllNodesWithContentDescription("撤销", useUnmergedTree = true).onFirst().onParent().assertIsNotEnabled()
    }

    @Test
    fun aProjectBaseMapFeatureCannotBeMadeEditable() = orDump {
        insert("底图渠", GeoDataType.LINE, line, """{"projectBaseLayer":true}""")
        show()
        tapFeature("底图渠")
        compose.onNode(isToggleable()).performClick()
        compose.waitForIdle()
        assertEquals("底图要素只读", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(!byName("底图渠").single().extraJson.contains("editable"))
    }

    @Test
    fun aPolygonIsRotatedByTheEnteredAngle() = orDump {
        insert("地块", GeoDataType.POLYGON, square(121.0))
        show()
        tapFeature("地块")
        click("面工具")
        clickText("旋转")
        compose.onNode(hasSetTextAction()).performTextReplacement("90")
        clickText("确定")
        settle { coords("地块").first().longitude > 121.05 }
        // (121.0,31.0) turns 90 degrees counter-clockwise about the centre (121.05,31.05)
        assertEquals(121.1, coords("地块").first().longitude, 1e-9)
        assertEquals(31.0, coords("地块").first().latitude, 1e-9)
    }

    @Test
    fun aLineIsSplitIntoEqualParts_andOnePartIsRefused() = orDump {
        insert("水渠", GeoDataType.LINE, line)
        show()
        tapFeature("水渠")
        click("线工具")
        clickText("等分")
        compose.onNode(hasSetTextAction()).performTextReplacement("1")
        clickText("确定")
        compose.waitForIdle()
        settle { org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.startsWith("操作失败") == true }
        assertEquals(1, byName("水渠").size)
        tapFeature("水渠")
        click("线工具")
        clickText("等分")
        compose.onNode(hasSetTextAction()).performTextReplacement("4")
        clickText("确定")
        settle { byName("水渠").size == 4 }
        assertEquals((1..4).map { "水渠_分段$it" }.toSet(), byName("水渠").map { it.name }.toSet())
        assertEquals(121.55, coords("水渠_分段2").last().longitude, 1e-9)
    }

    @Test
    fun selectedPolygonsAreMergedIntoTheChosenOne() = orDump {
        insert("东块", GeoDataType.POLYGON, square(121.0))
        insert("西块", GeoDataType.POLYGON, square(121.1))
        show()
        tapFeature("东块")
        click("面工具")
        clickText("合并")
        tapFeature("西块")
        clickText("合并")
        clickText("合并")
        settle { byName("西块").isEmpty() }
        assertEquals(1, byName("东块").size)
        assertTrue(coords("东块").any { Math.abs(it.longitude - 121.2) < 1e-9 })
    }

    @Test
    fun severalLinesAreDeletedTogether() = orDump {
        insert("渠一", GeoDataType.LINE, line)
        insert("渠二", GeoDataType.LINE, square(121.0).replace("Polygon", "LineString").replace("[[[", "[[").replace("]]]", "]]"))
        insert("渠三", GeoDataType.LINE, line)
        show()
        tapFeature("渠一")
        click("更多")
        tapFeature("渠二")
        clickText("删除")
        clickText("删除")
        settle { byName("渠一").isEmpty() && byName("渠二").isEmpty() }
        assertEquals(1, byName("渠三").size)
    }
}
