package unnamed

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.MainActivity
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.remote.RetrofitClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

// J7 from the program's start: the map's point mode opens point_setting, its attachment buttons ask
// for the CAMERA permission and open marking_camera (CameraX bound to the screen's lifecycle); the
// path from the capture callback on with a real frame is MarkingCameraTest's.
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class MarkingCameraRouteTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val ctx: Application = ApplicationProvider.getApplicationContext()
    private lateinit var scenario: ActivityScenario<MainActivity>

    private fun openPointForm() {
        runBlocking(kotlinx.coroutines.Dispatchers.IO) { AppDatabase.getDatabase(ctx).clearAllTables() }
        StandInBackend.baseUrl
        assertTrue(runBlocking { AuthRepository(AppDatabase.getDatabase(ctx).userDao(), RetrofitClient.apiService, ctx).login("surveyor", "survey123") }.isSuccess)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("画点").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("画点").performClick()
        compose.waitForIdle()
        scenario.onActivity { activity ->
            fun find(v: View): MapView? = v as? MapView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            val map = find(activity.window.decorView)!!
            val tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, map.width / 2f, map.height / 2f, 0)
            map.overlays.filterIsInstance<MapEventsOverlay>().first().onSingleTapConfirmed(tap, map)
        }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("连续拍照").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun burstFromThePointFormOpensTheCamera_aFailedCaptureAttachesNothing() {
        shadowOf(ctx).grantPermissions(Manifest.permission.CAMERA)
        openPointForm()
        compose.onNodeWithText("连续拍照").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("拍摄").fetchSemanticsNodes().isNotEmpty() }
        // The new point was stored before the camera opened (the form's route callback saves the draft first).
        assertEquals(1, runBlocking { AppDatabase.getDatabase(ctx).geoFeatureDao().getByType(GeoDataType.POINT) }.size)
        // Burst mode shows the wide "拍摄" button and the attachment count.
        compose.onNodeWithText("0").assertExists()
        // Robolectric's camera binds no device, so the capture callback gets CameraX's error: the
        // screen ends saving with its message and attaches nothing.
        compose.onNodeWithText("拍摄").performClick()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast()?.startsWith("Not bound to a valid Camera") == true }
        compose.onNodeWithText("0").assertExists()
        compose.onNodeWithContentDescription("返回").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("连续拍照").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aDeniedCameraPermissionKeepsTheFormWithANotice() {
        shadowOf(ctx).denyPermissions(Manifest.permission.CAMERA)
        openPointForm()
        compose.onNodeWithText("拍照").performClick()
        compose.waitForIdle()
        scenario.onActivity { activity ->
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(Manifest.permission.CAMERA, request.requestedPermissions.single())
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        }
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForIdle()
        assertEquals("未授予相机权限，无法使用拍照或录像", ShadowToast.getTextOfLatestToast())
        compose.onAllNodesWithText("连续拍照").onFirst().assertExists()
    }
}
