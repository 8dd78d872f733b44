/*
 * Two capture paths end in the same place. CameraXCaptureCallback decodes the ImageProxy and calls
 * savePhoto directly. On Camera2, StillImageListener or OneShotImageListener copy the JPEG bytes
 * from the ImageReader and pass them to deliverImage (DeliverOnExecutor moves them onto an
 * executor), or report onError. The one-shot classes first close their reader and restart the
 * preview session, and only then report. Every Camera2 ending clears the controller's
 * captureInProgress flag, and both main-thread notices clear isSaving.
 */
@file:OptIn(ExperimentalCamera2Interop::class)

package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.net.Uri
import android.os.Handler
import android.os.SystemClock
import android.view.Surface
import android.widget.Toast
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.camera2.interop.ExperimentalCamera2Interop
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.view.LifecycleCameraController
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.caldatia.ls_map_android.data.model.FeaturePhotoMapMetadata
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import java.util.concurrent.Executor

// Capture callbacks of the marking camera: each hands the captured image (or the failure) to savePhoto.

// CameraX still: the bearing sample of the frame's exposure time (else the latest), decode, save.
class CameraXCaptureCallback(
    private val bearingTimeline: DeviceBearingTimeline,
    private val controller: LifecycleCameraController,
    private val mainExecutor: Executor,
    private val context: Context,
    private val locationText: String,
    private val isSaving: MutableState<Boolean>,
    private val settings: WatermarkSettings,
    private val startedAt: Long,
    private val model: MarkingViewModel,
    private val captureMode: CaptureMode,
    private val onNavigateBack: () -> Unit,
    private val isWideAngleActive: MutableState<Boolean>,
    private val zoomRatio: MutableFloatState,
    private val cameraBackend: MutableState<CameraBackend>,
    private val burstCount: MutableIntState
) : ImageCapture.OnImageCapturedCallback() {
    /**
     * Falls back to the literal "CameraX" when no camera is bound or the interop lookup throws.
     */
    private fun source(): String =
        runCatching { controller.cameraInfo?.let { Camera2CameraInfo.from(it).cameraId } }.getOrNull() ?: "CameraX"

    private fun save(bitmap: Bitmap?, message: String, sample: BearingSample?, capturedAt: Long) = savePhoto(
        mainExecutor, context, locationText, isSaving, settings, startedAt, model, captureMode, onNavigateBack,
        isWideAngleActive, zoomRatio, cameraBackend, burstCount, bitmap, message, source(), sample, capturedAt
    )

    override fun onCaptureSuccess(image: ImageProxy) {
        val timestamp = image.imageInfo.timestamp
        // sampleAt may find nothing for this frame. The fallback reads the latest sample while
        // holding the timeline's lock.
        val sample = bearingTimeline.sampleAt(timestamp) ?: synchronized(bearingTimeline) { bearingTimeline.samples.latest() }
        // Frame time on the elapsedRealtimeNanos clock turned into wall-clock millis (never later than now).
        val now = System.currentTimeMillis()
        // For example, with now = 1,000,000 ms, elapsedRealtimeNanos = 5,000,000,000 and timestamp
        // = 4,700,000,000, the frame is 300 ms old, so capturedAt = 999,700. A timestamp in the
        // future is clamped to an age of 0.
        val capturedAt = if (timestamp <= 0) now else now - (SystemClock.elapsedRealtimeNanos() - timestamp).coerceAtLeast(0) / 1_000_000
        // The finally block closes the image even when decoding throws, and runCatching keeps that
        // failure for the message below.
        val bitmap = runCatching { try { imageToBitmap(image) } finally { image.close() } }
        // A failure with a blank or missing message gets the fixed fallback text.
        save(bitmap.getOrNull(), bitmap.exceptionOrNull()?.message?.takeIf { it.isNotBlank() } ?: "图片处理失败", sample, capturedAt)
    }

    override fun onError(exception: ImageCaptureException) {
        // A failed capture has no bitmap and no bearing, and its time is simply now.
        save(null, exception.message?.takeIf { it.isNotBlank() } ?: "拍照失败", null, System.currentTimeMillis())
    }
}

// Runs the image callback (JPEG bytes, rotation) on the capture executor.
class DeliverOnExecutor(private val executor: Executor, private val onImage: (Any?, Any?) -> Any?) : (ByteArray, Int) -> Unit {
    /**
     * Only the scheduling moves to the executor; the bytes and rotation are passed through
     * untouched.
     */
    override fun invoke(bytes: ByteArray, rotation: Int) = executor.execute { onImage(bytes, rotation) }
}

/**
 * Returns null when no image is queued. use closes the image once plane 0, the whole JPEG stream,
 * has been copied out.
 */
private fun readJpeg(reader: ImageReader): ByteArray? = reader.acquireLatestImage()?.use { image ->
    val buffer = image.planes[0].buffer
    ByteArray(buffer.remaining()).also { buffer.get(it) }
}

// The still in the running preview-and-still session.
class StillImageListener(
    private val controller: AuxCamera2Controller,
    private val onError: (Throwable) -> Any?,
    private val deliverImage: (ByteArray, Int) -> Unit,
    private val jpegOrientation: Int
) : ImageReader.OnImageAvailableListener {
    override fun onImageAvailable(reader: ImageReader) {
        // Any read exception becomes null, which sends the result down the onError branch.
        val bytes = runCatching { readJpeg(reader) }.getOrNull()
        // The flag is cleared whether or not the bytes could be read.
        controller.captureInProgress.set(false)
        if (bytes == null) onError(IllegalStateException("图片读取失败")) else deliverImage(bytes, jpegOrientation)
    }
}

// The still of a one-shot session: the reader is closed and the preview session restored first.
class OneShotImageListener(
    private val controller: AuxCamera2Controller,
    private val device: CameraDevice,
    private val handler: Handler,
    private val previewSurface: Surface?,
    private val reader: ImageReader,
    private val onError: (Throwable) -> Any?,
    private val deliverImage: (ByteArray, Int) -> Unit,
    private val jpegOrientation: Int
) : ImageReader.OnImageAvailableListener {
    override fun onImageAvailable(imageReader: ImageReader) {
        val bytes = runCatching { readJpeg(imageReader) }.getOrNull()
        // The bytes have already been copied out, so closing the reader here loses nothing.
        runCatching { reader.close() }
        // onDone runs whether or not the preview session comes back. Clearing the flag and
        // reporting therefore always happen, but only after the attempt.
        controller.startPreviewSession(device, handler, previewSurface) {
            controller.captureInProgress.set(false)
            if (bytes == null) onError(IllegalStateException("图片读取失败")) else deliverImage(bytes, jpegOrientation)
        }
    }
}

// The one-shot session could not be set up: reader closed, preview back, error reported.
class OneShotSessionFailed(
    private val controller: AuxCamera2Controller,
    private val device: CameraDevice,
    private val handler: Handler,
    private val previewSurface: Surface?,
    private val reader: ImageReader,
    private val onError: (Throwable) -> Any?
) : () -> Unit {
    /**
     * The timeout-free entry point uses a fixed message; fail accepts any message.
     */
    override fun invoke() = fail("相机会话配置失败")

    fun fail(message: String) {
        runCatching { reader.close() }
        controller.startPreviewSession(device, handler, previewSurface) {
            controller.captureInProgress.set(false)
            // Unlike the image listeners, this path posts onError to callbackExecutor rather than
            // calling it on the camera thread.
            controller.callbackExecutor.execute { onError(IllegalStateException(message)) }
        }
    }
}

// On the main thread after a failed capture or decode: saving ends and the message is shown.
class SaveFailedNotice(private val context: Context, private val message: String?, private val isSaving: MutableState<Boolean>) : Runnable {
    override fun run() {
        isSaving.value = false
        // A null message falls back to the same fixed text used by the CameraX path.
        Toast.makeText(context, message ?: "图片处理失败", Toast.LENGTH_SHORT).show()
    }
}

// On the main thread after savePhoto: the file is attached to the marked feature (cap 99); a single
// photo closes the camera, a burst stays open and counts.
class PhotoSavedAction(
    private val uri: Uri?,
    private val context: Context,
    private val bitmap: Bitmap,
    private val fileSize: Long,
    private val startedAt: Long,
    private val source: String,
    private val model: MarkingViewModel,
    private val metadata: FeaturePhotoMapMetadata,
    private val captureMode: CaptureMode,
    private val onNavigateBack: () -> Unit,
    private val isSaving: MutableState<Boolean>,
    private val isWideAngleActive: MutableState<Boolean>,
    private val zoomRatio: MutableFloatState,
    private val cameraBackend: MutableState<CameraBackend>,
    private val burstCount: MutableIntState
) : Runnable {
    override fun run() {
        isSaving.value = false
        // isSaving is already cleared above, so the user can try again after this toast.
        if (uri == null) {
            Toast.makeText(context, "照片保存失败", Toast.LENGTH_SHORT).show()
            return
        }
        // Checked before adding, so at most 99 photos are attached. A rejected photo is neither
        // logged nor navigated away from.
        if (model.photoUris.size >= 99) {
            Toast.makeText(context, "最多只能上传99个附件", Toast.LENGTH_SHORT).show()
            return
        }
        model.photoUris.add(uri)
        // The photo's bearing and position go with the feature (extraJson photoMapMarkers, drawn on the map).
        model.photoMetadata[uri.toString()] = metadata.copy(uri = uri.toString())
        FileLogger.info(
            "photo saved source=$source backend=${cameraBackend.value} wide=${isWideAngleActive.value} zoom=${zoomRatio.floatValue} " +
                "size=${bitmap.width}x${bitmap.height} bytes=$fileSize bearing=${metadata.bearing} ms=${SystemClock.elapsedRealtime() - startedAt}",
            "MarkingCamera"
        )
        // Burst mode keeps the camera open and counts the shot; any other mode leaves the screen.
        if (captureMode == CaptureMode.BURST) {
            burstCount.intValue += 1
        } else {
            onNavigateBack()
        }
    }
}
