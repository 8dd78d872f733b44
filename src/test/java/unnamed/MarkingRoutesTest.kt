package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import com.caldatia.ls_map_android.ui.map.SurveyViewModel
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onAllNodesWithText
import com.caldatia.ls_map_android.data.model.GeoFeature
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.test.core.app.ActivityScenario
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.caldatia.ls_map_android.MainActivity
import com.caldatia.ls_map_android.data.remote.RetrofitClient
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URLEncoder

/** point_setting, line_setting and polygon_setting as MapNavGraphLambda registers them (the line from the start): mark, save, stored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MarkingRoutesTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val db = AppDatabase.getDatabase(context).also { runBlocking(Dispatchers.IO) { it.clearAllTables() } }
    private val vm = MarkingViewModel(TemplateRepository(db.markTemplateDao())).also { SyncChangeHelper.init(context) }
    private lateinit var nav: NavHostController

    private fun show(route: String) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            nav = rememberNavController()
            NavHost(nav, "map") {
                composable("map") {}
                val point = listOf("lat", "lon", "featureId", "templateId", "openCamera", "taskId", "taskPointId")
                composable("point_setting?" + point.joinToString("&") { "$it={$it}" }, point.map { navArgument(it) { nullable = true } }) { entry ->
                    SurveyRouteContent(emptyMap(), null, context, vm, nav).invoke(this, entry, currentComposer, 0)
                }
                val shape = listOf("points", "featureId", "openCamera")
                composable("line_setting?" + shape.joinToString("&") { "$it={$it}" }, shape.map { navArgument(it) { nullable = true } }) { entry ->
                    MapLineScreen(context, vm, nav).invoke(this, entry, currentComposer, 0)
                }
                composable("polygon_setting?" + shape.joinToString("&") { "$it={$it}" }, shape.map { navArgument(it) { nullable = true } }) { entry ->
                    SurveyMapRoute(context, vm, nav).invoke(this, entry, currentComposer, 0)
                }
            }
        }
        compose.runOnIdle { nav.navigate(route) }
        compose.waitForIdle()
    }

    private fun points(vararg lonLat: Double) =
        URLEncoder.encode(lonLat.toList().chunked(2).joinToString(",", "[", "]") { "[${it[0]},${it[1]}]" }, "UTF-8")

    private fun stored(type: GeoDataType) = runBlocking(Dispatchers.IO) { db.geoFeatureDao().getByType(type) }

    @Test
    fun aPointIsMarkedAndSaved() {
        show("point_setting?lat=30.5&lon=114.3")
        compose.runOnIdle { vm.customLabel.value = "井盖" }
        // The route's save (what its back/save buttons run before leaving), on the main thread.
        val repo = GeoDataRepository(db.geoDataDao())
        val survey = GeoDataViewModelFactory(repo, GeoFeatureRepository(db.geoFeatureDao())).create(SurveyViewModel::class.java)
        val id = runBlocking {
            SurveyRouteContent.saveFeature(vm, context, null, mutableStateOf(null), null, survey, null, null, "", mutableStateOf(null), false)
        }
        val feature = stored(GeoDataType.POINT).single()
        assertEquals(id, feature.id)
        assertEquals("井盖", feature.name)
        assertEquals(listOf(30.5, 114.3), feature.coordinates.single().let { listOf(it.latitude, it.longitude) })
    }

    /**
     * From the program's start: the map's [mode] button, three taps and done open its setting
     * screen. (Drawn this way, polygon_setting never let Compose idle here: its test stays route-level.)
     */
    private fun drawOnTheMap(mode: String) {
        StandInBackend.baseUrl
        assertTrue(runBlocking { AuthRepository(db.userDao(), RetrofitClient.apiService, context).login("surveyor", "survey123") }.isSuccess)
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription(mode).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription(mode).performClick()
        for ((dx, dy) in listOf(0f to 0f, 60f to 0f, 60f to 60f)) {
            scenario.onActivity { activity ->
                fun find(v: View): MapView? = v as? MapView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
                val map = find(activity.window.decorView)!!
                val tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, map.width / 2f + dx, map.height / 2f + dy, 0)
                map.overlays.filterIsInstance<MapEventsOverlay>().first().onSingleTapConfirmed(tap, map)
            }
            compose.waitForIdle()
        }
        compose.onNodeWithContentDescription("完成").performClick()
        compose.waitForIdle()
    }

    /** A line drawn on the map is autosaved by line_setting. */
    @Test
    @Config(application = com.caldatia.ls_map_android.App::class, qualifiers = "w411dp-h891dp")
    fun aLineDrawnOnTheMapIsSavedWithItsPoints() {
        drawOnTheMap("画线")
        compose.waitUntil(10_000) { stored(GeoDataType.LINE).isNotEmpty() }
        assertEquals(3, stored(GeoDataType.LINE).single().coordinates.size)
    }

    @Test
    fun aNewPolygonIsSavedOnceItGetsANewFolder() {
        // A new polygon is saved (autosave) once a folder is chosen and the folder list has changed.
        show("polygon_setting?points=" + points(114.3, 30.5, 114.31, 30.5, 114.31, 30.51))
        compose.onNodeWithText("未选择").performClick()
        compose.onNodeWithText("新建文件夹").performClick()
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("地块")
        compose.onNodeWithText("确定").performClick()
        compose.waitUntil(10_000) { runBlocking(Dispatchers.IO) { db.geoDataDao().getAllGeoDataList() }.any { it.name == "地块" } }
        compose.waitUntil(10_000) { stored(GeoDataType.POLYGON).isNotEmpty() }
        val feature = stored(GeoDataType.POLYGON).single()
        assertEquals("地块", runBlocking(Dispatchers.IO) { db.geoDataDao().getGeoDataById(feature.geoDataId)?.name })
        assertTrue(feature.coordinates.size >= 3)
    }

    /** J20: a feature of the project's base map opens on point_setting as the read-only view. */
    @Test
    fun aBaseMapFeatureOpensReadOnly() {
        val id = runBlocking {
            GeoFeatureRepository(db.geoFeatureDao()).insertFeature(GeoFeature(geoDataId = 1, name = "泵站", type = GeoDataType.POINT,
                geometryJson = """{"type":"Point","coordinates":[114.3,30.5]}""", extraJson = """{"projectBaseLayer":true}"""), false)
        }
        show("point_setting?featureId=$id")
        compose.waitUntil(10_000) { compose.onAllNodesWithText("项目基础图层 · 只读").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("泵站").assertExists()
        assertTrue(compose.onAllNodesWithText("连续拍照").fetchSemanticsNodes().isEmpty())
    }
}
