/*
 * Two threads are involved. The views, the texture listener and the final state changes run
 * through the main thread or callbackExecutor, while the device and session callbacks run on the
 * controller's HandlerThread. PreviewPostTask defers the work until the preview has been laid out.
 * CameraSessionOpener then sizes the TextureView's buffer, rebuilds the controller's device,
 * handler and surface, and opens the lens. The result comes back in one of two ways:
 * CameraScreenAction on success, or a PreviewStateHolder built from the same Compose states on any
 * error. Every class only carries the screen's states through to the function that ends the
 * switch.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import android.view.TextureView
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

// The hidden-lens switch after CameraPreviewStarter: PreviewPostTask waits for the preview's layout,
// CameraSessionOpener opens the lens as the screen's own Camera2 session on the TextureView, and
// the switch ends on the Camera2 backend (CameraScreenAction) or, on a failure or timeout, through
// PreviewStateHolder back on CameraX.

class PreviewPostTask(
    private val textureView: TextureView,
    private val previewView: PreviewView,
    private val onReady: () -> Unit,
    private val deadline: Long,
    private val onTimeout: () -> Unit,
    private val kind: Int
) : Runnable {
    /**
     * Delegates to waitForPreviewLayout with the deadline and both callbacks; that function
     * decides when the layout counts as ready.
     */
    override fun run() = waitForPreviewLayout(textureView, previewView, onReady, deadline, onTimeout)
}

/**
 * Holds everything needed to end a failed switch. It is usable directly as the timeout callback
 * through invoke, or through fail with any other error.
 */
class PreviewStateHolder(
    private val isCamera2PreviewShown: MutableState<Boolean>,
    private val controller: LifecycleCameraController,
    private val lens: WideAngleLensCandidate,
    private val enable: Boolean,
    private val camera2Controller: AuxCamera2Controller,
    private val context: Context,
    private val cameraBackend: MutableState<CameraBackend>,
    private val isSwitchingLens: MutableState<Boolean>,
    private val zoomRatio: MutableFloatState,
    private val minZoomRatio: MutableFloatState,
    private val maxZoomRatio: MutableFloatState,
    private val isWideAngleActive: MutableState<Boolean>,
    private val isFlashAvailable: MutableState<Boolean>,
    private val flashMode: MutableState<FlashMode>,
    private val showZoomIndicator: MutableState<Boolean>,
    private val zoomIndicatorToken: MutableIntState,
    private val previewView: MutableState<PreviewView?>,
    private val lifecycleOwner: LifecycleOwner,
    private val hasShownWideAngleHint: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() = fail(IllegalStateException("Camera2 preview layout timeout"))

    fun fail(error: Throwable) {
        // The Camera2 preview flag is cleared before finishLensSwitch runs, and the same state is
        // also passed into that call.
        setCamera2PreviewShown(isCamera2PreviewShown, false)
        // The error goes along as the last argument, so the switch's ending knows why the Camera2
        // path was abandoned.
        finishLensSwitch(
            controller, lens, enable, camera2Controller, context, cameraBackend, isSwitchingLens, zoomRatio, minZoomRatio,
            maxZoomRatio, isWideAngleActive, isFlashAvailable, flashMode, isCamera2PreviewShown, showZoomIndicator,
            zoomIndicatorToken, previewView, lifecycleOwner, hasShownWideAngleHint, error
        )
    }
}

/**
 * Works as a plain () -> Unit. Each call either opens the lens at once or installs a listener that
 * opens it when the texture appears.
 */
class CameraSessionOpener(
    private val camera2Controller: AuxCamera2Controller,
    private val previewView: PreviewView,
    private val textureView: TextureView,
    private val cameraId: String,
    // The display rotation at the switch.
    private val rotation: Int,
    private val controller: LifecycleCameraController,
    private val lens: WideAngleLensCandidate,
    private val enable: Boolean,
    private val context: Context,
    private val cameraBackend: MutableState<CameraBackend>,
    private val isSwitchingLens: MutableState<Boolean>,
    private val zoomRatio: MutableFloatState,
    private val minZoomRatio: MutableFloatState,
    private val maxZoomRatio: MutableFloatState,
    private val isWideAngleActive: MutableState<Boolean>,
    private val isFlashAvailable: MutableState<Boolean>,
    private val flashMode: MutableState<FlashMode>,
    private val isCamera2PreviewShown: MutableState<Boolean>,
    private val showZoomIndicator: MutableState<Boolean>,
    private val zoomIndicatorToken: MutableIntState,
    private val previewViewState: MutableState<PreviewView?>,
    private val lifecycleOwner: LifecycleOwner,
    private val hasShownWideAngleHint: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val texture = textureView.surfaceTexture
        // A texture that already exists is used immediately. Otherwise, the listener set below
        // replaces any earlier listener on this TextureView.
        if (texture != null) {
            open(texture)
            return
        }
        // The TextureView has its SurfaceTexture once it is first drawn; the lens opens then.
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            // TextureView delivers this on the UI thread, so open starts from there as well.
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) = open(surface)
            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
            // Returning true lets the TextureView release the SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = true
            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
    }

    // Ends the switch back on CameraX with the error, on the main thread.
    private fun fail(error: Throwable) = camera2Controller.callbackExecutor.execute {
        // A fresh holder is built on callbackExecutor, because fail is also reached from the
        // camera handler thread (onDisconnected, onError and the session callback).
        PreviewStateHolder(
            isCamera2PreviewShown, controller, lens, enable, camera2Controller, context, cameraBackend, isSwitchingLens,
            zoomRatio, minZoomRatio, maxZoomRatio, isWideAngleActive, isFlashAvailable, flashMode, showZoomIndicator,
            zoomIndicatorToken, previewViewState, lifecycleOwner, hasShownWideAngleHint
        ).fail(error)
    }

    /**
     * Without the camera permission, openCamera throws a SecurityException, which runCatching
     * hands to fail.
     */
    @SuppressLint("MissingPermission")
    private fun open(texture: SurfaceTexture) {
        // Exceptions thrown synchronously in this block (characteristics lookup, missing JPEG
        // output, openCamera) go to fail. Later errors arrive through the state callback instead.
        runCatching {
            val manager = context.getSystemService(CameraManager::class.java)!!
            val characteristics = manager.getCameraCharacteristics(cameraId)
            val sizes = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            // The largest JPEG for stills; the preview at most 1920 on its long side.
            val still = sizes?.getOutputSizes(ImageFormat.JPEG)?.maxByOrNull { it.width.toLong() * it.height }
                ?: throw IllegalStateException("Camera2 camera $cameraId has no JPEG output")
            // Only sizes whose long side is at most 1920 are kept, and the largest area among them
            // wins. For example, from 4000x3000, 1920x1080 and 1440x1080 it picks 1920x1080. If
            // none qualifies, the buffer keeps its default size.
            sizes.getOutputSizes(SurfaceTexture::class.java)?.filter { maxOf(it.width, it.height) <= 1920 }
                ?.maxByOrNull { it.width.toLong() * it.height }?.let { texture.setDefaultBufferSize(it.width, it.height) }
            // This must come before the fields are set. close() ends any earlier session and
            // device, quits the old handler's looper and nulls handler, so the next line always
            // starts a new HandlerThread.
            camera2Controller.close()
            val handler = camera2Controller.handler
                ?: Handler(HandlerThread("Camera2Hidden").apply { start() }.looper).also { camera2Controller.handler = it }
            camera2Controller.cameraId = cameraId
            camera2Controller.stillSize = still
            // applyCaptureSettings only sets AE and flash keys when this is true.
            camera2Controller.flashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            camera2Controller.sessionMode = Camera2SessionMode.PreviewOnly
            // The surface is kept on the controller so that a one-shot still session can bring the
            // preview back on it afterwards.
            val surface = Surface(texture).also { camera2Controller.previewSurface = it }
            manager.openCamera(cameraId, object : CameraDevice.StateCallback() {
                override fun onOpened(device: CameraDevice) {
                    camera2Controller.cameraDevice = device
                    // startPreviewSession runs this lambda on both success and failure. Because
                    // close() nulled captureSession earlier, a null session here means
                    // configuration failed.
                    camera2Controller.startPreviewSession(device, handler, surface) {
                        if (camera2Controller.captureSession == null) {
                            fail(IllegalStateException("Camera2 session configure failed"))
                        } else {
                            // The successful ending runs through callbackExecutor rather than the
                            // camera thread, matching the failure path.
                            camera2Controller.callbackExecutor.execute {
                                CameraScreenAction(
                                    cameraId, controller, lens, enable, camera2Controller, context, cameraBackend,
                                    isSwitchingLens, zoomRatio, minZoomRatio, maxZoomRatio, isWideAngleActive,
                                    isFlashAvailable, flashMode, isCamera2PreviewShown, showZoomIndicator,
                                    zoomIndicatorToken, previewViewState, lifecycleOwner, hasShownWideAngleHint
                                ).invoke()
                            }
                        }
                    }
                }

                override fun onDisconnected(device: CameraDevice) {
                    // The device is closed here, but the controller's cameraDevice field still
                    // points to it until the next close().
                    device.close()
                    fail(IllegalStateException("Camera2 camera $cameraId disconnected"))
                }

                override fun onError(device: CameraDevice, error: Int) {
                    device.close()
                    // The numeric CameraDevice.StateCallback error code goes into the message.
                    fail(IllegalStateException("Camera2 camera $cameraId error $error"))
                }
            }, handler)
        }.onFailure { fail(it) }
    }
}
