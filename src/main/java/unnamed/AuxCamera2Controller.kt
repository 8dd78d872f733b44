package unnamed

import android.content.Context
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.MeteringRectangle
import android.media.ImageReader
import android.os.Handler
import android.util.Size
import android.view.Surface
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

// The marking camera's own Camera2 session on a lens CameraX does not list (the "hidden" wide-angle
// camera): device, session, JPEG reader and the request settings (flash, focus) shared by preview and stills.
class AuxCamera2Controller(@JvmField val context: Context, @JvmField val callbackExecutor: Executor) {
    @JvmField var cameraId: String? = null
    @JvmField var cameraDevice: CameraDevice? = null
    @JvmField var captureSession: CameraCaptureSession? = null
    @JvmField var handler: Handler? = null
    @JvmField var stillSize: Size? = null
    @JvmField var imageReader: ImageReader? = null
    @JvmField var imageReaderSurface: Surface? = null
    @JvmField var previewSurface: Surface? = null
    @JvmField var sessionMode = Camera2SessionMode.PreviewOnly
    @JvmField var repeatingRequestBuilder: CaptureRequest.Builder? = null
    @JvmField val captureInProgress = AtomicBoolean(false)
    @JvmField var flashMode = FlashMode.OFF
    @JvmField var flashAvailable = false

    private fun characteristics(): CameraCharacteristics? = cameraId?.let { id ->
        runCatching { context.getSystemService(CameraManager::class.java)!!.getCameraCharacteristics(id) }.getOrNull()
    }

    // Sensor orientation (back lens) as the JPEG rotation: the stored photo comes out upright in portrait.
    fun jpegOrientation(): Int = characteristics()?.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 90

    // Continuous-picture AF and the flash mode; a still with flash ON fires it, AUTO lets AE decide.
    fun applyCaptureSettings(builder: CaptureRequest.Builder, still: Boolean) {
        builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
        if (!flashAvailable) return
        when (flashMode) {
            FlashMode.OFF -> {
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF)
            }
            FlashMode.AUTO -> builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH)
            FlashMode.ON -> {
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH)
                builder.set(CaptureRequest.FLASH_MODE, if (still) CaptureRequest.FLASH_MODE_SINGLE else CaptureRequest.FLASH_MODE_OFF)
            }
        }
    }

    // Re-sends the repeating preview request after a settings change.
    fun refreshRepeating() {
        val session = captureSession ?: return
        val builder = repeatingRequestBuilder ?: return
        applyCaptureSettings(builder, false)
        runCatching { session.setRepeatingRequest(builder.build(), null, handler) }
    }

    // Tap to focus at (x, y) in 0..1 of the preview: a 10% AF/AE region on the active array, then an AF trigger.
    // The preview is upright in portrait, the active array lies in the sensor's orientation (the JPEG rotation):
    // the tap is turned back by it, e.g. at 90° the picture's top edge is the sensor's left edge.
    fun focusAt(x: Float, y: Float) {
        val session = captureSession ?: return
        val builder = repeatingRequestBuilder ?: return
        val active = characteristics()?.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) ?: return
        val (sx, sy) = when (jpegOrientation()) {
            90 -> y to 1f - x
            180 -> 1f - x to 1f - y
            270 -> 1f - y to x
            else -> x to y
        }
        val half = (minOf(active.width(), active.height()) * 0.05f).toInt().coerceAtLeast(1)
        val cx = (sx.coerceIn(0f, 1f) * active.width()).toInt()
        val cy = (sy.coerceIn(0f, 1f) * active.height()).toInt()
        val rect = Rect((cx - half).coerceAtLeast(0), (cy - half).coerceAtLeast(0),
            (cx + half).coerceAtMost(active.width()), (cy + half).coerceAtMost(active.height()))
        val regions = arrayOf(MeteringRectangle(rect, MeteringRectangle.METERING_WEIGHT_MAX))
        builder.set(CaptureRequest.CONTROL_AF_REGIONS, regions)
        builder.set(CaptureRequest.CONTROL_AE_REGIONS, regions)
        builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO)
        runCatching {
            session.setRepeatingRequest(builder.build(), null, handler)
            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START)
            session.capture(builder.build(), null, handler)
            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE)
        }
    }

    // A preview-only session on the given surface with the repeating preview request; then runs onDone.
    fun startPreviewSession(device: CameraDevice, handler: Handler, surface: Surface?, onDone: () -> Any?) {
        if (surface == null) { onDone(); return }
        runCatching {
            createSession(device, listOf(surface), handler, { session ->
                captureSession = session
                sessionMode = Camera2SessionMode.PreviewOnly
                repeatingRequestBuilder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply { addTarget(surface) }
                refreshRepeating()
                onDone()
            }, { onDone() })
        }.onFailure { onDone() }
    }

    // Closes session, reader and device; close failures are ignored.
    fun close() {
        runCatching { captureSession?.close() }
        runCatching { imageReader?.close() }
        runCatching { cameraDevice?.close() }
        captureSession = null
        imageReader = null
        imageReaderSurface = null
        cameraDevice = null
        repeatingRequestBuilder = null
        captureInProgress.set(false)
        // The camera thread CameraSessionOpener started ends with the camera; the next open starts another.
        handler?.looper?.quitSafely()
        handler = null
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun createSession(
            device: CameraDevice,
            surfaces: List<Surface>,
            handler: Handler,
            onConfigured: (CameraCaptureSession) -> Any?,
            onFailed: () -> Any?
        ) {
            // The code's session callback: onConfigured hands the session on, a failure passes nothing.
            val callback = CameraSessionCallback(
                object : (Any?) -> Any? { override fun invoke(p1: Any?) = onConfigured(p1 as CameraCaptureSession) },
                object : () -> Any? { override fun invoke() = onFailed() },
            )
            device.createCaptureSession(surfaces, callback, handler)
        }
    }
}

typealias Camera2HiddenController = AuxCamera2Controller

// Posted to the Camera2 handler when the flash mode changes.
class ApplyCamera2FlashMode(private val controller: AuxCamera2Controller) : Runnable {
    override fun run() = controller.refreshRepeating()
}
