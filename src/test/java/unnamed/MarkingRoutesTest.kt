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

/** point_setting, line_setting and polygon_setting as MapNavGraphLambda registers them: mark, save, stored. */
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

    @Test
    fun aLineIsSavedWithItsPoints() {
        // The form autosaves a short pause after the screen is set up.
        show("line_setting?points=" + points(114.3, 30.5, 114.31, 30.51, 114.32, 30.5))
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
}
