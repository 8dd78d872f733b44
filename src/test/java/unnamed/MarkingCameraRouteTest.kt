package unnamed

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ImageFormat
import android.graphics.Rect
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.params.StreamConfiguration
import android.hardware.camera2.params.StreamConfigurationDuration
import android.hardware.camera2.params.StreamConfigurationMap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.util.SizeF
import android.view.MotionEvent
import android.graphics.SurfaceTexture
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.imagecapture.TakePictureManagerImpl
import androidx.camera.core.impl.ForwardingCameraControl
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.CameraController
import androidx.camera.view.PreviewView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.pinch
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.MainActivity
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.model.GeoData
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.data.remote.RetrofitClient
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowCameraManager
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast

// J7 from the program's start: the map's point mode opens point_setting, its attachment buttons ask
// for the CAMERA permission and open marking_camera, where CameraX binds to Robolectric's camera
// (ShadowCameraManager). The shutter starts a real CameraX capture; Robolectric's capture session
// produces no frame, so the test hands CameraX's pending request the JPEG a sensor would deliver, and
// CameraX passes it to the screen's own capture callback (decode, watermark, save, attach).
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class MarkingCameraRouteTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val ctx: Application = ApplicationProvider.getApplicationContext()
    private lateinit var scenario: ActivityScenario<MainActivity>

    // A back camera with a flash and 4x zoom, and a second back camera with a shorter focal length.
    @Before
    fun addCameras() {
        val manager = shadowOf(ctx.getSystemService(Context.CAMERA_SERVICE) as CameraManager)
        for ((id, focal) in listOf("0" to 4.2f, "2" to 2.5f)) {
            val chars = ShadowCameraCharacteristics.newCameraCharacteristics()
            val c = shadowOf(chars)
            c.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK)
            c.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
            c.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
            c.set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            c.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
            c.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f)
            c.set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, floatArrayOf(focal))
            c.set(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE, SizeF(6.4f, 4.8f))
            c.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 4000, 3000))
            c.set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 1)
            c.set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, intArrayOf(CameraMetadata.CONTROL_AF_MODE_AUTO, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE))
            // JPEG (BLOB), YUV and PRIVATE outputs; the map has no public constructor in the SDK.
            val out = intArrayOf(0x21, 0x23, 0x22).flatMap { f -> listOf(1920 to 1440, 1280 to 960, 640 to 480).map { StreamConfiguration(f, it.first, it.second, false) } }.toTypedArray()
            val dur = out.map { StreamConfigurationDuration(it.format, it.width, it.height, 33_333_333L) }.toTypedArray()
            val none = emptyArray<StreamConfiguration>()
            val noDur = emptyArray<StreamConfigurationDuration>()
            c.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMap(out, dur, dur, none, noDur, noDur, none, noDur, noDur, none, noDur, noDur, none, noDur, noDur, emptyArray(), null, false))
            manager.addCamera(id, chars)
        }
    }

    private fun openPointForm() {
        runBlocking(kotlinx.coroutines.Dispatchers.IO) { AppDatabase.getDatabase(ctx).clearAllTables() }
        StandInBackend.baseUrl
        assertTrue(runBlocking { AuthRepository(AppDatabase.getDatabase(ctx).userDao(), RetrofitClient.apiService, ctx).login("surveyor", "survey123") }.isSuccess)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        waitForSeededTemplates()
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("画点").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("画点").performClick()
        compose.waitForIdle()
        scenario.onActivity { activity ->
            val map = find(activity.window.decorView, MapView::class.java)!!
            val tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, map.width / 2f, map.height / 2f, 0)
            map.overlays.filterIsInstance<MapEventsOverlay>().first().onSingleTapConfirmed(tap, map)
        }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("个附件", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    // The 附件 section's 添加 opens the 选择影像操作 dialog with the capture buttons.
    private fun capture(label: String) {
        compose.onNodeWithText("添加").performScrollTo().performClick()
        compose.onNodeWithText(label).performClick()
    }

    private fun <T : View> find(v: View, type: Class<T>): T? = if (type.isInstance(v)) type.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    private fun idleUntil(condition: () -> Boolean) = compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    // The start seeds the built-in templates; waiting for all of them keeps that work from running on into the
    // next test, whose cleared tables it would then write into.
    private fun waitForSeededTemplates() = idleUntil {
        runBlocking(kotlinx.coroutines.Dispatchers.IO) { AppDatabase.getDatabase(ctx).markTemplateDao().getTemplatesWithFieldsSnapshot() }
            .count { it.template.builtIn && it.fields.isNotEmpty() } >= 16
    }

    private fun blackJpeg(): ByteArray {
        val bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawColor(android.graphics.Color.BLACK)
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
    }

    // The still CameraX's pending capture request gets back from the sensor: a JPEG, rotated 90°.
    private class JpegFrame(private val jpeg: ByteArray) : ImageProxy {
        private val info = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = 0L
            override fun getRotationDegrees() = 90
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }
        private val plane = object : ImageProxy.PlaneProxy {
            override fun getRowStride() = 0
            override fun getPixelStride() = 0
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(jpeg)
        }
        override fun close() {}
        override fun getCropRect() = Rect(0, 0, 800, 600)
        override fun setCropRect(rect: Rect?) {}
        override fun getFormat() = ImageFormat.JPEG
        override fun getHeight() = 600
        override fun getWidth() = 800
        override fun getPlanes() = arrayOf(plane)
        override fun getImageInfo() = info
        override fun getImage(): android.media.Image? = null
    }

    // The camera screen's controller (the PreviewView's), and the capture CameraX has sent to the camera.
    private fun controller(): CameraController {
        var controller: CameraController? = null
        scenario.onActivity { controller = find(it.window.decorView, PreviewView::class.java)!!.controller }
        return controller!!
    }

    private fun completeCapture(failure: ImageCaptureException? = null, thenBack: Boolean = false) {
        val capture = CameraController::class.java.getDeclaredField("mImageCapture").apply { isAccessible = true }.get(controller()) as ImageCapture
        val manager = ImageCapture::class.java.getDeclaredMethod("getTakePictureManager").apply { isAccessible = true }.invoke(capture) as TakePictureManagerImpl
        idleUntil { manager.capturingRequest != null }
        scenario.onActivity {
            val request = manager.capturingRequest!!
            request.onCaptureStarted()
            if (failure != null) request.onCaptureFailure(failure) else { request.onImageCaptured(); request.onFinalResult(JpegFrame(blackJpeg())) }
            // The user goes back while the photo is still being saved.
            if (thenBack) it.onBackPressedDispatcher.onBackPressed()
        }
    }

    @Test
    fun photoFromThePointFormIsWatermarkedSavedAndAttachedToThePointWithItsBearing() {
        shadowOf(ctx).grantPermissions(Manifest.permission.CAMERA)
        val sensors = shadowOf(ctx.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR).also { sensors.addSensor(it) }
        openPointForm()
        capture("拍照")
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("拍摄").fetchSemanticsNodes().isNotEmpty() }
        // The device turned 90° about its z axis: azimuth 270°.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(rotation, floatArrayOf(0f, 0f, 0.70710677f, 0.70710677f)).build())
        // CameraX bound the screen's controller to the back camera.
        idleUntil { controller().cameraInfo != null }
        compose.onNodeWithContentDescription("拍摄").performClick()
        completeCapture()
        // Single-photo mode returns to the form, which lists the attachment; opening the camera again
        // stores the point's draft first, with the attachment.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("个附件", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("已上传 1/99 个附件").assertExists()
        capture("连续拍照")
        var stored: File? = null
        var marker: JSONObject? = null
        idleUntil {
            val point = runBlocking { AppDatabase.getDatabase(ctx).geoFeatureDao().getByType(GeoDataType.POINT) }.singleOrNull { JSONArray(it.attachmentsJson).length() == 1 }
            stored = point?.let { File(Uri.parse(JSONArray(it.attachmentsJson).getString(0)).path!!) }
            marker = point?.let { JSONObject(it.extraJson).optJSONArray("photoMapMarkers")?.optJSONObject(0) }
            stored?.parentFile == File(ctx.filesDir, "attachments")
        }
        // The photo's bearing is stored with the point (the map draws it from photoMapMarkers).
        assertEquals(Uri.fromFile(stored).toString(), marker!!.getString("uri"))
        assertEquals(270.0, marker!!.getDouble("bearing"), 0.5)
        val file = stored!!
        assertTrue(file.name.startsWith("attachments_") && file.length() in 1..2_097_152)
        // Turned upright by the frame's 90°, with the watermark's white lines drawn on the black frame.
        val saved = BitmapFactory.decodeFile(file.path)
        assertEquals(600 to 800, saved.width to saved.height)
        var bright = 0
        for (x in 0 until saved.width step 2) for (y in saved.height / 2 until saved.height step 2) {
            if (android.graphics.Color.red(saved.getPixel(x, y)) > 128) bright++
        }
        assertTrue("watermark text expected", bright > 50)
    }

    // J11: the camera's settings entry opens the photo capture settings editor; a change is saved at once and
    // the next photo follows it (watermark off: the black frame is saved as taken).
    @Test
    fun theCameraSettingsEntrySavesThePhotoCaptureSettingsAndThePhotoFollowsThem() {
        shadowOf(ctx).grantPermissions(Manifest.permission.CAMERA)
        openPointForm()
        capture("拍照")
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("拍照设置").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("拍照设置").performClick()
        compose.onNodeWithText("当前经纬度").assertExists()
        // The editor's switches: 拍照音效, then 启用照片水印.
        compose.onAllNodes(isToggleable())[1].performClick()
        val prefs = ctx.getSharedPreferences("photo_capture_settings", 0)
        idleUntil { prefs.contains("watermark_enabled") && !prefs.getBoolean("watermark_enabled", true) }
        // The element rows go with the watermark.
        compose.onNodeWithText("当前经纬度").assertDoesNotExist()
        compose.onNodeWithText("完成").performClick()
        idleUntil { controller().cameraInfo != null }
        compose.onNodeWithContentDescription("拍摄").performClick()
        completeCapture()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("个附件", substring = true).fetchSemanticsNodes().isNotEmpty() }
        val saved = BitmapFactory.decodeFile(File(ctx.filesDir, "attachments").listFiles()!!.single().path)
        assertTrue("no watermark expected", (0 until saved.width step 4).all { x -> (0 until saved.height step 4).all { y -> android.graphics.Color.red(saved.getPixel(x, y)) < 64 } })
    }

    // Back pressed while the single photo is still being saved leaves only the camera: the form stays, with the photo.
    @Test
    fun backWhileThePhotoIsSavingKeepsTheFormWithThePhoto() {
        shadowOf(ctx).grantPermissions(Manifest.permission.CAMERA)
        openPointForm()
        capture("拍照")
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("拍摄").fetchSemanticsNodes().isNotEmpty() }
        idleUntil { controller().cameraInfo != null }
        compose.onNodeWithContentDescription("拍摄").performClick()
        completeCapture(thenBack = true)
        idleUntil { compose.onAllNodesWithText("已上传 1/99 个附件").fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
        compose.onNodeWithText("已上传 1/99 个附件").assertExists()
    }

    @Test
    fun burstStaysOpenForEachPhoto_aFailedCaptureAttachesNothing() {
        shadowOf(ctx).grantPermissions(Manifest.permission.CAMERA)
        openPointForm()
        capture("连续拍照")
        compose.waitUntil(10_000) { compose.onAllNodesWithText("拍摄").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("0/99").assertExists()
        idleUntil { controller().cameraInfo != null }
        compose.onNodeWithText("拍摄").performClick()
        completeCapture()
        // Burst mode stays on the camera and counts the attachment.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("1/99").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("拍摄").performClick()
        completeCapture(ImageCaptureException(ImageCapture.ERROR_CAPTURE_FAILED, "Capture request failed", null))
        idleUntil { ShadowToast.getTextOfLatestToast() == "Capture request failed" }
        compose.onNodeWithText("1/99").assertExists()
        compose.onNodeWithContentDescription("返回").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("个附件", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("已上传 1/99 个附件").assertExists()
    }

    // A stored line opened from the data list (详情) is loaded once: photos taken on marking_camera
    // stay on its form when it comes back, and are saved with the line.
    @Test
    fun photosTakenForAStoredLineStayOnItsFormAndAreSaved() {
        shadowOf(ctx).grantPermissions(Manifest.permission.CAMERA)
        val db = AppDatabase.getDatabase(ctx)
        runBlocking(kotlinx.coroutines.Dispatchers.IO) { db.clearAllTables() }
        StandInBackend.baseUrl
        assertTrue(runBlocking { AuthRepository(db.userDao(), RetrofitClient.apiService, ctx).login("surveyor", "survey123") }.isSuccess)
        val lineId = runBlocking {
            val folder = GeoDataRepository(db.geoDataDao()).saveGeoData(GeoData(name = "灌渠线", type = GeoDataType.LINE, parentId = null), false)
            GeoFeatureRepository(db.geoFeatureDao()).insertFeature(GeoFeature(geoDataId = folder, name = "南支渠", type = GeoDataType.LINE,
                geometryJson = """{"type":"LineString","coordinates":[[114.3,30.5],[114.31,30.5]]}"""), false)
        }
        scenario = ActivityScenario.launch(MainActivity::class.java)
        waitForSeededTemplates()
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("菜单").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithContentDescription("菜单").onFirst().performClick()
        compose.onNodeWithText("数据记录").performClick()
        val expand = hasContentDescription("展开") and hasAnyAncestor(hasText("灌渠线"))
        compose.waitUntil(10_000) { compose.onAllNodes(expand).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(expand).performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("要素操作").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("要素操作").performClick()
        compose.onNodeWithText("详情").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("个附件", substring = true).fetchSemanticsNodes().isNotEmpty() }
        capture("连续拍照")
        idleUntil { compose.onAllNodesWithText("拍摄").fetchSemanticsNodes().isNotEmpty() }
        idleUntil { controller().cameraInfo != null }
        compose.onNodeWithText("拍摄").performClick()
        completeCapture()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("1/99").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("返回").performClick()
        idleUntil { JSONArray(runBlocking { db.geoFeatureDao().getById(lineId) }!!.attachmentsJson).length() == 1 }
        compose.onNodeWithText("已上传 1/99 个附件").assertExists()
    }

    // J8 on the screen: tap to focus, flash modes, pinch zoom and the switch to the wider back camera (CameraX).
    @Test
    fun flashPinchZoomAndTheWideLensDriveTheBoundCamera() {
        shadowOf(ctx).grantPermissions(Manifest.permission.CAMERA)
        openPointForm()
        capture("拍照")
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("闪光灯关").fetchSemanticsNodes().isNotEmpty() }
        val controller = controller()
        fun cameraId() = androidx.camera.camera2.interop.Camera2CameraInfo.from(controller.cameraInfo!!).cameraId
        assertEquals("0", cameraId())
        // A tap meters AF at that point of the bound camera (Camera2's FocusMeteringControl gets its region).
        compose.onAllNodes(isRoot()).onFirst().performTouchInput { click(center + Offset(0f, 200f)) }
        var control: Any = controller.cameraControl!!
        while (control is ForwardingCameraControl) control = control.implementation
        val focus = Camera2CameraControlImpl::class.java.getMethod("getFocusMeteringControl").invoke(control)
        idleUntil { (focus.javaClass.getDeclaredField("mAfRects").apply { isAccessible = true }.get(focus) as Array<*>).isNotEmpty() }
        compose.onNodeWithContentDescription("闪光灯关").performClick()
        compose.onNodeWithContentDescription("闪光灯自动").performClick()
        compose.onNodeWithContentDescription("闪光灯开").assertExists()
        idleUntil { controller.imageCaptureFlashMode == ImageCapture.FLASH_MODE_ON }
        compose.onAllNodes(isRoot()).onFirst().performTouchInput { pinch(center - Offset(50f, 0f), center + Offset(50f, 0f), center - Offset(150f, 0f), center + Offset(150f, 0f)) }
        idleUntil { (controller.zoomState.value?.zoomRatio ?: 1f) > 1.5f }
        compose.onNodeWithText(String.format(java.util.Locale.US, "%.1fx", controller.zoomState.value!!.zoomRatio), substring = false).assertExists()
        // The second back camera's shorter focal length makes it the wide lens: the lens button switches to it and back.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("标准 1x").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("标准 1x").performClick()
        idleUntil { controller.cameraInfo != null && cameraId() == "2" }
        compose.onNodeWithText("广角 0.5x").performClick()
        idleUntil { controller.cameraInfo != null && cameraId() == "0" }
    }

    // A vendor (here Xiaomi) keeps the wide lens "2" out of the camera id list, so CameraX knows only "0": the
    // lens finder probes the hidden id, and the lens button moves the preview to the app's own Camera2 session.
    @Test
    @Config(shadows = [VendorHiddenLens::class])
    fun aHiddenWideLensRunsOnTheScreensOwnCamera2Session() {
        ShadowBuild.setManufacturer("Xiaomi")
        resetCameraX()
        shadowOf(ctx).grantPermissions(Manifest.permission.CAMERA)
        openPointForm()
        capture("拍照")
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("标准 1x") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        // Robolectric's activity context is not typed as one (ContextImpl.getDisplay refuses it); a device's has its display.
        scenario.onActivity { it.baseContext.javaClass.getDeclaredField("mContextType").apply { isAccessible = true }.setInt(it.baseContext, 2) }
        compose.onNodeWithText("标准 1x").performClick()
        // The TextureView's SurfaceTexture arrives as the platform draws it.
        var texture: TextureView? = null
        idleUntil { scenario.onActivity { texture = find(it.window.decorView, TextureView::class.java) }; texture?.surfaceTextureListener != null }
        texture!!.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(false), texture!!.width, texture!!.height)
        idleUntil { compose.onAllNodesWithText("广角 0.5x").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(View.VISIBLE, texture!!.visibility)
        scenario.onActivity { assertEquals(View.INVISIBLE to null, find(it.window.decorView, PreviewView::class.java)!!.let { v -> v.visibility to v.controller }) }
        // Back to CameraX on the default camera.
        compose.onNodeWithText("广角 0.5x").performClick()
        idleUntil { compose.onAllNodesWithText("标准 1x").fetchSemanticsNodes().isNotEmpty() && controller().cameraInfo != null }
        assertEquals("0", androidx.camera.camera2.interop.Camera2CameraInfo.from(controller().cameraInfo!!).cameraId)
        // Another app taking the hidden lens (a disconnect) also returns the screen to CameraX.
        val used = texture!!.surfaceTextureListener
        compose.onNodeWithText("标准 1x").performClick()
        idleUntil { texture!!.surfaceTextureListener !== used }
        texture!!.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(false), texture!!.width, texture!!.height)
        idleUntil { compose.onAllNodesWithText("广角 0.5x").fetchSemanticsNodes().isNotEmpty() }
        shadowOf(ctx.getSystemService(CameraManager::class.java)).triggerDisconnect()
        idleUntil { compose.onAllNodesWithText("标准 1x").fetchSemanticsNodes().isNotEmpty() && controller().cameraInfo != null }
        resetCameraX()
    }

    // CameraX keeps the camera list it found for the process: a test that hides a camera starts and ends with a fresh one.
    private fun resetCameraX() = ProcessCameraProvider.shutdown().let { done -> idleUntil { done.isDone } }

    @Implements(CameraManager::class)
    class VendorHiddenLens : ShadowCameraManager() {
        @Implementation
        override fun getCameraIdList(): Array<String> = super.getCameraIdList().filter { it != "2" }.toTypedArray()
    }

    // J9: 录像 hands the system camera a FileProvider file; its recording is copied into the attachments,
    // one over 20 MB is refused.
    @Test
    fun aVideoFromTheSystemCameraIsCopiedIntoTheAttachmentsUpTo20MB() {
        shadowOf(ctx).grantPermissions(Manifest.permission.CAMERA)
        openPointForm()
        fun record(size: Int, recreate: Boolean = false) {
            capture("录像")
            compose.waitForIdle()
            var request: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
            scenario.onActivity { request = shadowOf(it).nextStartedActivityForResult }
            // The activity may be recreated while the system camera records.
            if (recreate) scenario.recreate()
            scenario.onActivity {
                assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, request!!.intent.action)
                val output = request!!.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
                assertEquals("com.caldatia.ls_map_android.fileprovider", output.authority)
                ctx.contentResolver.openOutputStream(output)!!.use { stream -> stream.write(ByteArray(size)) }
                it.activityResultRegistry.dispatchResult(request!!.requestCode, Activity.RESULT_OK, null)
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
        record(20 * 1024 * 1024 + 1)
        idleUntil { ShadowToast.getTextOfLatestToast() == "录像保存失败或大小超过限制" }
        compose.onNodeWithText("已上传 0/99 个附件").assertExists()
        record(4096)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("已上传 1/99 个附件").fetchSemanticsNodes().isNotEmpty() }
        val copied = File(ctx.filesDir, "attachments").listFiles()!!.single()
        assertTrue(copied.name, copied.name.startsWith("attachments_") && copied.name.endsWith(".mp4"))
        assertEquals(4096L, copied.length())
        record(2048, recreate = true)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("已上传 2/99 个附件").fetchSemanticsNodes().isNotEmpty() }
    }

    // A 连续拍照 request made while the permission dialog is up outlives a recreate: the grant opens the burst camera.
    @Test
    fun aCameraRequestOutlivesARecreateWhileThePermissionDialogIsUp() {
        shadowOf(ctx).denyPermissions(Manifest.permission.CAMERA)
        openPointForm()
        capture("连续拍照")
        compose.waitForIdle()
        var request: org.robolectric.shadows.ShadowActivity.PermissionsRequest? = null
        scenario.onActivity { request = shadowOf(it).lastRequestedPermission }
        scenario.recreate()
        shadowOf(ctx).grantPermissions(Manifest.permission.CAMERA)
        scenario.onActivity { it.onRequestPermissionsResult(request!!.requestCode, request!!.requestedPermissions, intArrayOf(0)) }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("拍摄") or hasContentDescription("拍摄")).fetchSemanticsNodes().isNotEmpty() }
        // Burst's shutter is a 拍摄 button; the single-photo camera's is an icon.
        compose.onNodeWithText("拍摄").assertExists()
    }

    @Test
    fun aDeniedCameraPermissionKeepsTheFormWithANotice() {
        shadowOf(ctx).denyPermissions(Manifest.permission.CAMERA)
        openPointForm()
        capture("拍照")
        compose.waitForIdle()
        scenario.onActivity { activity ->
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(Manifest.permission.CAMERA, request.requestedPermissions.single())
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        }
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForIdle()
        assertEquals("未授予相机权限，无法使用拍照或录像", ShadowToast.getTextOfLatestToast())
        compose.onAllNodesWithText("个附件", substring = true).onFirst().assertExists()
    }
}
