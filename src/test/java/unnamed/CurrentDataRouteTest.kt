package unnamed

import android.app.Application
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.model.GeoData
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.ui.geodata.CurrentDataRoute
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The current_data route: the folder tree with its search, and a file handed over from another app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CurrentDataRouteTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun treeSearchAndThePendingImportFromAnotherApp() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        runBlocking {
            val db = AppDatabase.getDatabase(activity)
            db.geoDataDao().deleteAllGeoData()
            GeoDataRepository(db.geoDataDao()).saveGeoData(GeoData(name = "文件夹甲", type = GeoDataType.POINT, parentId = null), true)
        }
        var nav: NavHostController? = null
        activity.setContent {
            val controller = rememberNavController().also { nav = it }
            NavHost(controller, "current_data") { composable("current_data") { CurrentDataRoute(controller, it) } }
        }
        compose.waitUntil(10_000) { runCatching { compose.onNodeWithText("▸ 文件夹甲").assertExists() }.isSuccess }
        compose.onNodeWithText("搜索").performClick()
        compose.onNodeWithText("搜索要素").assertExists()

        val uri = Uri.fromFile(File(activity.cacheDir, "p.csv").apply { writeText("name,lon,lat\nA,116.39,39.9\n") })
        compose.runOnIdle { nav!!.currentBackStackEntry!!.savedStateHandle["pending_import_uri"] = uri }
        compose.waitUntil(10_000) { runCatching { compose.onNodeWithText("新建文件夹（以文件名命名）").assertExists() }.isSuccess }
        compose.runOnIdle { assertNull(nav!!.currentBackStackEntry!!.savedStateHandle.get<Uri>("pending_import_uri")) }
    }
}
