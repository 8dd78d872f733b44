/*
 * Exercises the hidden-lens capture callbacks of the marking camera directly, outside any screen.
 * Each test builds a JpegDecodeAction or CapturePhotoFailureHandler from the shared fields,
 * invokes it, and reads back the view model's photo list, the saving flag, the close counter, the
 * latest toast and the saved files. setUp must run first: it writes the photo capture preferences
 * and seeds the bearing timeline, and a callback reads both when it is built or invoked. The last
 * two tests drive the lens-switch and focus helpers against Robolectric's camera shadows instead.
 */
package unnamed

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.os.Handler
import android.os.Looper
import android.view.Surface
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowToast

// The marking camera's hidden-lens (Camera2) backend from its image and error callbacks on, and a failed lens
// switch: Robolectric's capture session delivers no image, so the callbacks get what the Camera2 session would.
// The switch to the hidden lens and the CameraX path run from the screen in MarkingCameraRouteTest.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class MarkingCameraTest {
    private lateinit var context: Application
    private lateinit var vm: MarkingViewModel
    /**
     * Starts true so the failure test can see the handler clear it.
     */
    private val isSaving = mutableStateOf(true)
    /**
     * Shared with the image callback, which is expected to count each burst frame it accepts.
     */
    private val burstCount = mutableIntStateOf(0)
    /**
     * Incremented by the close lambda given to every callback; the tests expect it to stay 0, so
     * the screen is never asked to close.
     */
    private var closed = 0
    private val timeline = DeviceBearingTimeline()

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        vm = MarkingViewModel(TemplateRepository(AppDatabase.getDatabase(context).markTemplateDao()))
        // commit() writes synchronously, so a callback built afterwards already sees show_remark
        // and the padded remark text.
        context.getSharedPreferences("photo_capture_settings", 0).edit()
            .putBoolean("show_remark", true).putString("remark_text", " 桩号K1 ").commit()
        // The only sample, bearing 91 at time 0; the saved photo's metadata is expected to carry
        // 91 (see the watermark test).
        synchronized(timeline) { timeline.samples.add(BearingSample(91f, 0L)) }
    }

    /**
     * An 800x600 all-black JPEG: the black lets the watermark test find any drawn pixel, and the
     * 800x600 size lets it detect rotation.
     */
    private fun blackJpeg(): ByteArray {
        val bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawColor(android.graphics.Color.BLACK)
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
    }

    // The Camera2 image callback of the screen (capturePhoto's onImage), for the given mode.
    private fun imageCallback(mode: CaptureMode) = JpegDecodeAction(
        AuxCamera2Controller(context, Runnable::run).apply { cameraId = "2" }, timeline, Runnable::run, context,
        "30.5, 120.1", isSaving, loadWatermarkSettings(context, vm.getLocationText()), 0L, vm, mode,
        { closed++ }, mutableStateOf(true), mutableFloatStateOf(0.6f), mutableStateOf(CameraBackend.Camera2Hidden), burstCount
    )

    @Test
    fun burstStaysOpenUntilTheAttachmentLimit() {
        // 97 attachments already present, so only 2 of the 3 frames below fit under the limit of
        // 99 (97 + 2 = 99).
        repeat(97) { vm.photoUris.add(android.net.Uri.parse("file:///x/$it.jpg")) }
        val callback = imageCallback(CaptureMode.BURST)
        // The 0 is the frame's rotation; the third frame is refused with the limit toast instead
        // of being added.
        repeat(3) { callback.invoke(blackJpeg(), 0) }

        assertEquals(99, vm.photoUris.size)
        assertEquals(2, burstCount.intValue)
        assertEquals(0, closed)
        assertEquals("最多只能上传99个附件", ShadowToast.getTextOfLatestToast())
    }

    // J7/J11: the saved photo capture settings decide the watermark; with it switched off the frame is saved as taken.
    @Test
    fun watermarkFollowsTheSavedPhotoCaptureSettings() {
        // Written before imageCallback runs, because loadWatermarkSettings is evaluated when the
        // callback is constructed.
        context.getSharedPreferences("photo_capture_settings", 0).edit().putBoolean("watermark_enabled", false).commit()
        imageCallback(CaptureMode.BURST).invoke(blackJpeg(), 0)

        val saved = android.graphics.BitmapFactory.decodeFile(vm.photoUris.single().path)
        // Samples every fourth pixel in both directions; a red channel below 64 everywhere means
        // nothing bright was drawn onto the black frame.
        assertTrue((0 until saved.width step 4).all { x -> (0 until saved.height step 4).all { y -> android.graphics.Color.red(saved.getPixel(x, y)) < 64 } })
        assertEquals(91f, vm.photoMetadata[vm.photoUris.single().toString()]?.bearing)
        // a frame from the sensor lying at 90° is saved upright
        imageCallback(CaptureMode.BURST).invoke(blackJpeg(), 90)
        // With a rotation of 90 the 800x600 frame should come back 600 wide and 800 high.
        val turned = android.graphics.BitmapFactory.decodeFile(vm.photoUris.last().path)
        assertEquals(600 to 800, turned.width to turned.height)
    }

    @Test
    fun captureFailureEndsSavingWithItsMessage() {
        // Built like the image callback but in PHOTO mode, with an empty location and a default
        // PageState; the exception's message is what the toast must show.
        CapturePhotoFailureHandler(
            AuxCamera2Controller(context, Runnable::run).apply { cameraId = "2" }, timeline, Runnable::run, context, "",
            isSaving, PageState(), 0L, vm, CaptureMode.PHOTO, { closed++ }, mutableStateOf(false), mutableFloatStateOf(1f),
            mutableStateOf(CameraBackend.Camera2Hidden), burstCount
        ).invoke(IllegalStateException("Camera2 session not ready"))

        assertTrue(vm.photoUris.isEmpty())
        assertFalse(isSaving.value)
        assertEquals("Camera2 session not ready", ShadowToast.getTextOfLatestToast())
        assertEquals(0, closed)
        // listFiles() returns null when the attachments folder does not exist, so either a missing
        // or an empty folder passes.
        assertNull(File(context.filesDir, "attachments").listFiles()?.firstOrNull())
    }

    // J8: a failed switch to the hidden lens falls back to CameraX at 1x with a notice; flash on the
    // Camera2 backend goes to the hidden-lens controller.
    @Test
    fun failedLensSwitchFallsBackToCameraXAndFlashFollowsTheBackend() {
        val controller = androidx.camera.view.LifecycleCameraController(context)
        val camera2 = AuxCamera2Controller(context, Runnable::run)
        val backend = mutableStateOf(CameraBackend.Camera2Hidden)
        val switching = mutableStateOf(true)
        val wide = mutableStateOf(true)
        val preview2 = mutableStateOf(true)
        // Its LifecycleRegistry is never moved on, so nothing bound to this owner starts.
        val owner = object : androidx.lifecycle.LifecycleOwner {
            override val lifecycle = androidx.lifecycle.LifecycleRegistry(this)
        }
        // A hidden independent camera with id "5" at zoom 0.6.
        val lens = WideAngleLensCandidate(CameraSource.HIDDEN_INDEPENDENT_CAMERA, 0.6f, "5")
        // Whatever applyWideAngleLens throws is kept and handed to finishLensSwitch as the
        // switch's error; the assertions below expect the CameraX fallback.
        val error = runCatching { applyWideAngleLens(controller, context, true, lens) }.exceptionOrNull()
        finishLensSwitch(
            controller, lens, true, camera2, context, backend, switching, mutableFloatStateOf(1f), mutableFloatStateOf(1f),
            mutableFloatStateOf(1f), wide, mutableStateOf(false), mutableStateOf(FlashMode.OFF), preview2, mutableStateOf(false),
            mutableIntStateOf(0), mutableStateOf(null), owner, mutableStateOf(false),
            error, CameraBackend.Camera2Hidden
        )
        assertEquals(CameraBackend.CameraX, backend.value)
        // Switching, wide-angle and hidden preview must all end false.
        assertFalse(switching.value || wide.value || preview2.value)
        assertEquals("切换镜头失败，请重试", ShadowToast.getTextOfLatestToast())

        val flash = mutableStateOf(FlashMode.ON)
        // With the backend still Camera2Hidden, the flash mode is expected on the hidden-lens
        // controller rather than the CameraX controller.
        applyFlashMode(controller, camera2, mutableStateOf(false), flash, CameraBackend.Camera2Hidden)
        assertEquals(FlashMode.ON, camera2.flashMode)
    }

    // A tap on the hidden lens's upright portrait preview meters that spot of the sensor, which lies 90° to the picture.
    @Test
    fun tapToFocusOnTheHiddenLensMetersTheTappedSpotOfTheSensor() {
        val chars = ShadowCameraCharacteristics.newCameraCharacteristics()
        // The sensor lies at 90 degrees to the upright picture, with a 4000x3000 active array.
        shadowOf(chars).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        shadowOf(chars).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 4000, 3000))
        val manager = context.getSystemService(CameraManager::class.java)!!
        shadowOf(manager).addCamera("2", chars)
        val handler = Handler(Looper.getMainLooper())
        var device: CameraDevice? = null
        manager.openCamera("2", object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) { device = camera }
            override fun onDisconnected(camera: CameraDevice) {}
            override fun onError(camera: CameraDevice, error: Int) {}
        }, handler)
        // Runs the queued onOpened so device is set before it is used below.
        shadowOf(Looper.getMainLooper()).idle()
        val camera2 = AuxCamera2Controller(context, Runnable::run).apply { cameraId = "2" }
        camera2.startPreviewSession(device!!, handler, Surface(SurfaceTexture(false))) {}
        // Lets the preview session finish configuring, so repeatingRequestBuilder exists when
        // focusAt runs.
        shadowOf(Looper.getMainLooper()).idle()
        // Near the top middle of the picture: near the sensor's left edge, halfway down.
        camera2.focusAt(0.5f, 0.1f)
        // Worked case: the tap at (0.5, 0.1) on the portrait preview maps, with the sensor turned
        // 90 degrees, to sensor x = 0.1 × 4000 = 400 and y = 0.5 × 3000 = 1500.
        val rect = camera2.repeatingRequestBuilder!!.get(CaptureRequest.CONTROL_AF_REGIONS)!!.single().rect
        assertEquals(400 to 1500, rect.centerX() to rect.centerY())
        // Exposure is metered on the same region as focus.
        assertEquals(rect, camera2.repeatingRequestBuilder!!.get(CaptureRequest.CONTROL_AE_REGIONS)?.single()?.rect)
    }
}
