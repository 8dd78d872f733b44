// Pending: move to src/test/java once the map chain is in the build (MapViewModel -> MapRouteState -> TypedDelegate,
// MapLabelLayout; ViewModelFactory; SmartTileDownloader -> KindPredicate, TypedDelegate). Passed against trial stand-ins of those.
package unnamed

import android.app.Application
import android.net.Uri
import android.os.Environment
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.ui.map.MapViewModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J25/J6: the map tools page imports a mapsforge file, switches the map to it and lists it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapToolsScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun importedMapFileIsCopiedSelectedAndListed() {
        val picked = File(app.cacheDir, "area.map").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val viewModel = MapViewModel(app)
        var back = 0
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            MapToolsScreen(Modifier, 31.2, 121.5, false, viewModel, { back++ }, {})
        }
        viewModel.importFile(app, Uri.fromFile(picked))
        compose.waitUntil(10_000) { viewModel.uiState.value.useMapsforge }

        val copy = viewModel.uiState.value.mapFile!!
        assertEquals(File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "mapsforge"), copy.parentFile)
        assertTrue(copy.readBytes().contentEquals(picked.readBytes()))
        compose.onNodeWithText("离线矢量地图").performClick()
        compose.onNodeWithText(copy.name).assertExists()
        compose.onNodeWithText("离线地图文件").performClick()
        compose.onNodeWithText("刷新").performClick()
        compose.onNodeWithText("1 个文件", substring = true).assertExists()
        compose.onNodeWithContentDescription("返回").performClick()
        assertEquals(1, back)
    }
}
