package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// J7: the marking_camera route opens the app's camera screen (CameraX bound to the screen's
// lifecycle) in the mode the route names, and its back arrow returns to the marking screen.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MarkingCameraRouteTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun burstRouteOpensTheCameraAndBackReturns() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val vm = MarkingViewModel(TemplateRepository(AppDatabase.getDatabase(context).markTemplateDao()))
        lateinit var nav: NavHostController
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            nav = rememberNavController()
            NavHost(nav, "point_setting") {
                composable("point_setting") {}
                composable("marking_camera?mode={mode}", listOf(navArgument("mode") { nullable = true })) { entry ->
                    MarkingCameraRoute(vm, nav).invoke(this, entry, currentComposer, 0)
                }
            }
        }
        compose.runOnIdle { nav.navigate("marking_camera?mode=" + CaptureMode.BURST.routeValue) }
        compose.waitForIdle()
        // Burst mode shows the wide "拍摄" button and the attachment count.
        compose.onNodeWithText("拍摄").assertExists()
        compose.onNodeWithText("0").assertExists()
        compose.onNodeWithContentDescription("返回").performClick()
        compose.waitForIdle()
        assertEquals("point_setting", nav.currentDestination?.route)
    }
}
