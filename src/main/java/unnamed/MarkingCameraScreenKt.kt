/*
 * Shows a full-screen camera for attaching photos to a marking. Capture runs through either a
 * CameraX LifecycleCameraController or a Camera2HiddenController, and the cameraBackend state
 * decides which one previews, focuses, flashes and captures. The composable keeps all UI state in
 * remembered Compose states and passes those same state objects to the top-level helpers and
 * action objects, so their writes drive recomposition. A capture hands a bitmap to savePhoto,
 * which watermarks it, compresses it to at most 2 MB, writes it under the app's attachments
 * directory and posts the result to the main executor. Lens switches end in finishLensSwitch,
 * which syncs zoom, flash and backend state and falls back to CameraX when the switch fails.
 */
@file:OptIn(ExperimentalCamera2Interop::class)
@file:JvmName("MarkingCameraScreenKt")

package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.media.MediaActionSound
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.view.TextureView
import android.view.View
import android.widget.Toast
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.camera2.interop.ExperimentalCamera2Interop
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.ZoomState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.caldatia.ls_map_android.data.model.FeaturePhotoMapMetadata
import com.caldatia.ls_map_android.data.model.normalizeBearing
import com.caldatia.ls_map_android.ui.map.components.rememberDeviceBearingTimeline
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import org.osmdroid.util.GeoPoint

/**
 * Every MutableState created here is passed by reference into the helpers and action objects
 * below, so they read and write the same values this screen recomposes from. isSaving and
 * isSwitchingLens together gate taps, zoom gestures, the lens button and the shutter. As a result
 * the UI starts only one capture or lens switch at a time.
 */
@Composable
fun MarkingCameraScreen(
    captureMode: CaptureMode,
    model: MarkingViewModel,
    onNavigateBack: () -> Unit,
    modifier: Modifier
) {
    // The size of this list enforces the 99-attachment limit in three places: the banner, the
    // enabled state of the shutter, and the check in capturePhoto.
    val attachments = model.photoUris
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Results that touch UI state are posted to this executor: the camera provider listener,
    // saved-photo and failure actions, and lens-switch completions.
    val mainExecutor = remember(context) { ContextCompat.getMainExecutor(context) }
    // Capture callbacks and image decoding run on this single thread, so captures are handled in
    // order. It is shut down in onDispose, so nothing may submit to it after the screen leaves
    // composition.
    val captureExecutor = remember { Executors.newSingleThreadExecutor() }
    // savePhotoWithBearing reads the latest sample from this timeline when a photo is saved, and
    // that sample becomes the photo's bearing metadata and watermark direction.
    val bearingTimeline = rememberDeviceBearingTimeline(context)
    val latitude = model.latitude.value
    val longitude = model.longitude.value
    // The photo capture settings dialog, opened from the top bar.
    val showPhotoSettings = remember { mutableStateOf(false) }
    // The remember keys include showPhotoSettings.value, so opening or closing the dialog reloads
    // the settings and picks up edits the dialog has saved. A new latitude or longitude also
    // reloads them, which refreshes the fallback location text.
    val watermarkSettings = remember(latitude, longitude, showPhotoSettings.value) {
        loadWatermarkSettings(context, model.getLocationText())
    }
    // Pinch zoom and tap-to-focus are disabled because the overlay Box below handles both gestures
    // itself, covering the CameraX and Camera2 backends alike.
    val cameraController = remember(context) {
        LifecycleCameraController(context).apply {
            setEnabledUseCases(CameraController.IMAGE_CAPTURE)
            cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            imageCaptureMode = ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY
            isPinchToZoomEnabled = false
            isTapToFocusEnabled = false
        }
    }
    // isSaving is set to true in capturePhoto and is then handed on to every capture, failure and
    // save callback.
    val isSaving = remember { mutableStateOf(false) }
    val burstCount = remember { mutableIntStateOf(0) }
    val wideAngleLens = remember { mutableStateOf<WideAngleLensInfo?>(null) }
    val isSwitchingLens = remember { mutableStateOf(false) }
    val isWideAngleActive = remember { mutableStateOf(false) }
    val zoomRatio = remember { mutableFloatStateOf(1f) }
    val minZoomRatio = remember { mutableFloatStateOf(1f) }
    val maxZoomRatio = remember { mutableFloatStateOf(1f) }
    val showZoomIndicator = remember { mutableStateOf(false) }
    // Each bump of this token relaunches the LaunchedEffect that hides the zoom badge, which
    // restarts its timer.
    val zoomIndicatorToken = remember { mutableIntStateOf(0) }
    val hasShownWideAngleHint = remember { mutableStateOf(false) }
    val previewView = remember { mutableStateOf<PreviewView?>(null) }
    val textureView = remember { mutableStateOf<TextureView?>(null) }
    val isCamera2PreviewShown = remember { mutableStateOf(false) }
    // The screen starts on CameraX. It moves to Camera2Hidden only when finishLensSwitch completes
    // a switch without error on that backend.
    val cameraBackend = remember { mutableStateOf(CameraBackend.CameraX) }
    val flashMode = remember { mutableStateOf(FlashMode.OFF) }
    val isFlashAvailable = remember { mutableStateOf(false) }
    val focusIndicator = remember { mutableStateOf<FocusState3?>(null) }
    val focusToken = remember { mutableIntStateOf(0) }
    // This controller uses the application context. It is closed in onDispose, and also when a
    // lens switch fails.
    val camera2Controller = remember(context, mainExecutor) {
        Camera2HiddenController(context.applicationContext, mainExecutor)
    }
    // A zoom ratio below 0.99 also counts as wide angle. For example, a LOGICAL_ZOOM lens at 0.6x
    // shows as selected even though isWideAngleActive was never set.
    val isWideAngleSelected = isWideAngleActive.value || zoomRatio.floatValue < 0.99f

    LaunchedEffect(captureMode) {
        FileLogger.debug("MarkingCameraScreen captureMode=$captureMode", "MarkingCamera")
    }
    // Changing the key cancels the previous coroutine, so the badge hides 1.2 s after the last
    // bump rather than the first one.
    LaunchedEffect(zoomIndicatorToken.intValue) {
        if (showZoomIndicator.value) {
            delay(1200)
            showZoomIndicator.value = false
        }
    }
    // The token is part of the key, so tapping twice at the same spot still restarts the 800 ms
    // timer even though the indicator value is equal.
    LaunchedEffect(focusToken.intValue, focusIndicator.value) {
        if (focusIndicator.value != null) {
            delay(800)
            focusIndicator.value = null
        }
    }
    // Flash is reapplied whenever the chosen mode, the backend or the availability changes,
    // because each backend keeps its own flash setting.
    LaunchedEffect(flashMode.value, cameraBackend.value, isFlashAvailable.value) {
        applyFlashMode(cameraController, camera2Controller, isFlashAvailable, flashMode, cameraBackend.value)
    }
    // The Ref.ObjectRef holders act as shared mutable cells between the provider listener and the
    // zoom observer closures. They live only as long as this effect.
    DisposableEffect(lifecycleOwner, cameraController, captureExecutor) {
        cameraController.bindToLifecycle(lifecycleOwner)
        // lastMinZoom stays null until the first zoom state arrives, so the first observer call
        // always runs a lens discovery.
        val lastMinZoom = Ref.ObjectRef<Float?>()
        val cameraProvider = Ref.ObjectRef<ProcessCameraProvider?>()
        val lastLogKey = Ref.ObjectRef<String?>()
        val providerFuture = ProcessCameraProvider.getInstance(context)
        // Lens discovery needs the provider's camera list. It first runs here, on the main
        // executor, once the provider future completes; a failed future leaves the provider null,
        // and refreshWideAngleLens then returns early.
        providerFuture.addListener({
            cameraProvider.element = runCatching { providerFuture.get() }.getOrNull()
            refreshWideAngleLens(cameraController, cameraProvider, lastLogKey, context, wideAngleLens, lastMinZoom.element)
        }, mainExecutor)
        // Zoom state also changes when a different camera is bound. For that reason this observer
        // refreshes flash availability too, and it does so before reapplying the mode so that a
        // camera without a flash unit is forced to OFF.
        val zoomObserver = Observer<ZoomState> { zoomState ->
            onZoomStateChanged(
                lastMinZoom,
                zoomRatio,
                minZoomRatio,
                maxZoomRatio,
                cameraController,
                cameraProvider,
                lastLogKey,
                context,
                wideAngleLens,
                zoomState
            )
            refreshFlashAvailability(camera2Controller, cameraController, isFlashAvailable, cameraBackend.value)
            applyFlashMode(cameraController, camera2Controller, isFlashAvailable, flashMode, cameraBackend.value)
        }
        cameraController.zoomState.observe(lifecycleOwner, zoomObserver)
        // The observer is removed before unbinding so that it gets no late zoom updates. The
        // Camera2 device is closed, and the capture thread is stopped last.
        onDispose {
            cameraController.zoomState.removeObserver(zoomObserver)
            cameraController.unbind()
            camera2Controller.close()
            captureExecutor.shutdown()
        }
    }

    Box(modifier = modifier.fillMaxSize().background(Color.Black)) {
        // CameraX preview surface. INVISIBLE rather than GONE keeps its layout size, which
        // waitForPreviewLayout checks.
        AndroidView(
            factory = { viewContext ->
                PreviewView(viewContext).also { view ->
                    view.controller = cameraController
                    previewView.value = view
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = { view ->
                view.visibility =
                    if (cameraBackend.value == CameraBackend.Camera2Hidden && isCamera2PreviewShown.value) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
            }
        )
        // Camera2 preview surface. Its visibility condition is the exact complement of the
        // PreviewView's, so exactly one of the two previews is visible at any time.
        AndroidView(
            factory = { viewContext ->
                TextureView(viewContext).also { view -> textureView.value = view }
            },
            modifier = Modifier.fillMaxSize(),
            update = { view ->
                view.visibility =
                    if (isCamera2PreviewShown.value && cameraBackend.value == CameraBackend.Camera2Hidden) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
            }
        )
        // pointerInput restarts its gesture detector whenever one of its keys changes, so each
        // detector sees the current backend and busy flags.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(isSavingPhoto(isSaving), isLensSwitching(isSwitchingLens), cameraBackend.value) {
                    // Taps are dropped while a capture is being saved or a lens switch is running.
                    detectTapGestures { offset ->
                        if (isSaving.value || isSwitchingLens.value) return@detectTapGestures
                        if (cameraBackend.value == CameraBackend.Camera2Hidden) {
                            val view = textureView.value ?: return@detectTapGestures
                            // Camera2 focus takes coordinates normalized to the view size. A tap
                            // at (540, 960) on a 1080x1920 TextureView is sent as (0.5, 0.5).
                            camera2Controller.focusAt(offset.x / view.width, offset.y / view.height)
                        } else {
                            val view = previewView.value ?: return@detectTapGestures
                            // The metering point factory maps view coordinates to sensor
                            // coordinates. cameraControl is null until a camera is bound, and in
                            // that case the safe call makes this a no-op.
                            val point = view.meteringPointFactory.createPoint(offset.x, offset.y)
                            cameraController.cameraControl?.startFocusAndMetering(
                                FocusMeteringAction.Builder(point).build()
                            )
                        }
                        // The reticle starts in the FOCUSING state at the tap position, and the
                        // 800 ms effect above clears it.
                        focusIndicator.value = FocusState3(offset.x, offset.y, FocusStatus.FOCUSING)
                        focusToken.intValue += 1
                    }
                }
                .pointerInput(
                    isSaving.value,
                    isSwitchingLens.value,
                    minZoomRatio.floatValue,
                    maxZoomRatio.floatValue,
                    cameraBackend.value,
                    block = CameraGestureLambda(
                        isSaving, isSwitchingLens, cameraBackend, zoomRatio, minZoomRatio, maxZoomRatio, cameraController,
                        showZoomIndicator, zoomIndicatorToken
                    )
                )
        ) {
            // The reticle is drawn inside the gesture Box, so it shares the Box's coordinate space
            // with the tap offsets.
            val indicator = focusIndicator.value
            if (indicator != null) {
                CameraFocusKt.FocusReticle(indicator, null, currentComposer, 0)
            }
        }
        // The badge formats with Locale.US so the decimal separator is always a dot. A ratio of
        // 0.6f renders as "0.6x".
        if (showZoomIndicator.value) {
            Surface(
                modifier = Modifier.align(Alignment.Center),
                shape = MaterialTheme.shapes.medium,
                color = Color.Black.copy(alpha = 0.55f)
            ) {
                Text(
                    text = String.format(Locale.US, "%.1fx", zoomRatio.floatValue),
                    color = Color.White,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(horizontal = 8.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = { onNavigateBack() }) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "返回",
                    tint = Color.White
                )
            }
            // The lens toggle is enabled only after discovery has found a lens and while no
            // capture or switch is running.
            Surface(
                shape = MaterialTheme.shapes.medium,
                color = Color.Black.copy(alpha = 0.45f)
            ) {
                val lens = wideAngleLens.value
                TextButton(
                    onClick = WideAngleSwitchAction(
                        isWideAngleSelected, cameraController, context, camera2Controller, isSaving, isSwitchingLens,
                        wideAngleLens, zoomRatio, previewView, cameraBackend, minZoomRatio, maxZoomRatio,
                        isWideAngleActive, isFlashAvailable, flashMode, isCamera2PreviewShown, showZoomIndicator,
                        zoomIndicatorToken, lifecycleOwner, hasShownWideAngleHint, textureView, mainExecutor
                    )::invoke,
                    enabled = lens != null && !isSavingPhoto(isSaving) && !isLensSwitching(isSwitchingLens)
                ) {
                    ZoomLabelContent(isWideAngleSelected, isSwitchingLens, wideAngleLens).invoke(this, currentComposer, 0)
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { showPhotoSettings.value = true }) {
                    Icon(
                        imageVector = Icons.Filled.Settings,
                        contentDescription = "拍照设置",
                        tint = Color.White
                    )
                }
                if (isFlashAvailable.value) {
                    // Flash modes cycle in declaration order and wrap from the last back to the
                    // first through the modulo.
                    IconButton(onClick = {
                        val modes = FlashMode.values()
                        flashMode.value = modes[(flashMode.value.ordinal + 1) % modes.size]
                    }) {
                        FlashIconContent(flashMode).invoke(currentComposer, 0)
                    }
                }
                Surface(color = Color.Transparent) {
                    MarkingCountLabel(model).invoke(currentComposer, 0)
                }
            }
        }
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = 20.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The banner appears at 99 attachments, the same count at which both shutter buttons
            // become disabled.
            if (attachments.size >= 99) {
                Surface(
                    shape = MaterialTheme.shapes.medium,
                    color = Color.Black.copy(alpha = 0.45f)
                ) {
                    Text(
                        text = "最多只能上传99个附件",
                        color = Color.White,
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp)
                    )
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Burst mode shows a wide text button and the other modes show a camera icon. Both
                // call capturePhoto with identical arguments, so captureMode and onNavigateBack
                // travel on to the save callbacks.
                if (captureMode == CaptureMode.BURST) {
                    val enabled = !isSaving.value && !isSwitchingLens.value && attachments.size < 99
                    Button(
                        onClick = {
                            capturePhoto(
                                model, context, watermarkSettings, camera2Controller, captureExecutor,
                                cameraController, isSaving, cameraBackend, bearingTimeline, mainExecutor,
                                captureMode, onNavigateBack, isWideAngleActive, zoomRatio, burstCount
                            )
                        },
                        modifier = Modifier.widthIn(min = 180.dp),
                        enabled = enabled
                    ) {
                        Text("拍摄")
                    }
                } else {
                    val enabled = !isSaving.value && !isLensSwitching(isSwitchingLens) && attachments.size < 99
                    IconButton(
                        onClick = {
                            capturePhoto(
                                model, context, watermarkSettings, camera2Controller, captureExecutor,
                                cameraController, isSaving, cameraBackend, bearingTimeline, mainExecutor,
                                captureMode, onNavigateBack, isWideAngleActive, zoomRatio, burstCount
                            )
                        },
                        modifier = Modifier.size(80.dp),
                        enabled = enabled
                    ) {
                        Icon(
                            imageVector = Icons.Filled.PhotoCamera,
                            contentDescription = "拍摄",
                            tint = Color.White,
                            modifier = Modifier.size(72.dp)
                        )
                    }
                }
            }
            // The spinner stays visible from the moment capturePhoto sets isSaving until a
            // callback clears it.
            if (isSavingPhoto(isSaving)) {
                CircularProgressIndicator(color = Color.White)
            }
        }
    }
    // The dialog sits outside the camera Box so it covers the whole screen. Dismissing it flips
    // showPhotoSettings, which also reloads watermarkSettings through that remember key.
    if (showPhotoSettings.value) {
        PhotoCaptureSettingsDialog(context, model) { showPhotoSettings.value = false }
    }
}

/**
 * The photo capture and watermark settings (PhotoCaptureSettingsKt's editor) in a dialog; every change is
 * saved to prefs "photo_capture_settings" at once, and a blank place text falls back to the marking's location.
 */
@Composable
fun PhotoCaptureSettingsDialog(context: Context, model: MarkingViewModel, onDismiss: () -> Unit) {
    val settings = remember { mutableStateOf(loadWatermarkSettings(context, model.getLocationText())) }
    // Because the key is settings.value, each edit relaunches this coroutine, and the relaunch
    // cancels the run started for the previous value.
    LaunchedEffect(settings.value, block = composableCast(PreferenceSyncCoroutine(context, settings, null, 1)))
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("完成") } },
        title = { Text("拍照设置") },
        text = {
            PhotoCaptureSettingsKt.photoCaptureSettingsEditor(
                settings.value, DispatchLambda(15, model.getLocationText(), settings),
                Modifier.verticalScroll(rememberScrollState()), currentComposer, 0
            )
        }
    )
}

/**
 * Pushes the current flash mode to whichever backend is active. CameraX is forced to OFF when no
 * flash unit is reported. The availability check is skipped for Camera2Hidden, so that backend
 * always receives the chosen mode.
 */
fun applyFlashMode(
    controller: LifecycleCameraController,
    camera2Controller: Camera2HiddenController,
    isFlashAvailable: MutableState<Boolean>,
    flashMode: MutableState<FlashMode>,
    backend: CameraBackend
) {
    if (!isFlashAvailable.value && backend != CameraBackend.Camera2Hidden) {
        CameraFocusKt.applyFlashMode(controller, FlashMode.OFF)
        return
    }
    if (backend == CameraBackend.Camera2Hidden) {
        val mode = flashMode.value
        // The mode is stored on the controller even when the camera is not open yet, so it is
        // already set when the device comes up.
        camera2Controller.flashMode = mode
        // Without a handler there is no camera thread to post to, so the stored mode is only
        // applied by code that reads it later.
        val handler = camera2Controller.handler ?: return
        // The Camera2 request update is posted to the controller's handler so that it runs on the
        // camera thread rather than the main thread.
        handler.post(ApplyCamera2FlashMode(camera2Controller))
        return
    }
    CameraFocusKt.applyFlashMode(controller, flashMode.value)
}

/**
 * Starts a still capture on the active backend. It checks the busy flag and the attachment limit,
 * plays the optional shutter sound, sets isSaving, then calls CameraX takePicture or issues a
 * Camera2 request. On the Camera2 path, each failure found before the capture starts resets
 * captureInProgress and goes to onError.
 */
fun capturePhoto(
    model: MarkingViewModel,
    context: Context,
    settings: WatermarkSettings,
    camera2Controller: Camera2HiddenController,
    captureExecutor: ExecutorService,
    controller: LifecycleCameraController,
    isSaving: MutableState<Boolean>,
    cameraBackend: MutableState<CameraBackend>,
    bearingTimeline: DeviceBearingTimeline,
    mainExecutor: Executor,
    captureMode: CaptureMode,
    onNavigateBack: () -> Unit,
    isWideAngleActive: MutableState<Boolean>,
    zoomRatio: MutableFloatState,
    burstCount: MutableIntState
) {
    // This guards against a second press arriving before recomposition has disabled the button.
    if (isSaving.value) return
    // The limit is checked again here because the button's enabled state reflects the last
    // composition, not the live list size.
    if (model.photoUris.size >= 99) {
        Toast.makeText(context, "最多只能上传99个附件", Toast.LENGTH_SHORT).show()
        return
    }
    // This monotonic start time is passed through to the saved-photo action along with the rest of
    // the capture context.
    val startedAt = SystemClock.elapsedRealtime()
    // The location text is captured at shutter time. savePhoto uses it as the watermark place when
    // the settings leave the place blank.
    val locationSnapshot = model.getLocationText()
    if (settings.shutterSoundEnabled) {
        // A single MediaActionSound is created lazily under ShutterSound.lock, so two quick
        // presses cannot each create and load their own player.
        val sound = synchronized(ShutterSound.lock) {
            ShutterSound.sound ?: MediaActionSound().also {
                it.load(MediaActionSound.SHUTTER_CLICK)
                ShutterSound.sound = it
            }
        }
        sound.play(MediaActionSound.SHUTTER_CLICK)
    }
    // isSaving is set before dispatch so the UI disables the shutter while the capture is in
    // flight.
    isSaving.value = true
    if (cameraBackend.value != CameraBackend.Camera2Hidden) {
        val callback = CameraXCaptureCallback(
            bearingTimeline, controller, mainExecutor, context, locationSnapshot, isSaving, settings, startedAt,
            model, captureMode, onNavigateBack, isWideAngleActive, zoomRatio, cameraBackend, burstCount
        )
        // The CameraX result callback runs on captureExecutor, which keeps bitmap decoding off the
        // main thread.
        controller.takePicture(captureExecutor, callback)
        return
    }
    val onImage = JpegDecodeAction(
        camera2Controller, bearingTimeline, mainExecutor, context, locationSnapshot, isSaving, settings, startedAt,
        model, captureMode, onNavigateBack, isWideAngleActive, zoomRatio, cameraBackend, burstCount
    )
    val onError = CapturePhotoFailureHandler(
        camera2Controller, bearingTimeline, mainExecutor, context, locationSnapshot, isSaving, settings, startedAt,
        model, captureMode, onNavigateBack, isWideAngleActive, zoomRatio, cameraBackend, burstCount
    )
    val captureInProgress = camera2Controller.captureInProgress
    // compareAndSet admits only one Camera2 capture at a time. A concurrent call fails through
    // onError while the running capture continues.
    if (!captureInProgress.compareAndSet(false, true)) {
        onError(IllegalStateException("Capture already in progress"))
        return
    }
    val device = camera2Controller.cameraDevice
    val handler = camera2Controller.handler
    val stillSize = camera2Controller.stillSize
    // A capture needs all three of these. Each is null until the Camera2 device and session are
    // set up.
    if (device == null || handler == null || stillSize == null) {
        captureInProgress.set(false)
        onError(IllegalStateException("Camera2 session not ready"))
        return
    }
    // onImage is wrapped together with captureExecutor, and both still-capture paths below receive
    // this wrapper.
    val deliverImage = DeliverOnExecutor(captureExecutor, onImage)
    // A PreviewOnly session has no JPEG target. So the repeating preview is stopped and closed,
    // and a one-shot session is built around a new JPEG ImageReader. The listener and session
    // callbacks receive the device, handler, preview surface and reader.
    if (camera2Controller.sessionMode == Camera2SessionMode.PreviewOnly) {
        val previewSurface = camera2Controller.previewSurface
        // The JPEG orientation is read before the session is torn down, and the same value goes to
        // both callbacks.
        val jpegOrientation = camera2Controller.jpegOrientation()
        // Stop and close are wrapped in runCatching so that a session which is already closed does
        // not abort the capture.
        runCatching { camera2Controller.captureSession?.stopRepeating() }
        runCatching { camera2Controller.captureSession?.close() }
        camera2Controller.captureSession = null
        camera2Controller.repeatingRequestBuilder = null
        // maxImages is 1 because this reader serves exactly one still.
        val reader = ImageReader.newInstance(stillSize.width, stillSize.height, ImageFormat.JPEG, 1)
        val readerSurface = reader.surface
        reader.setOnImageAvailableListener(
            OneShotImageListener(
                camera2Controller, device, handler, previewSurface, reader, onError, deliverImage, jpegOrientation
            ),
            handler
        )
        Camera2HiddenController.createSession(
            device,
            listOf(readerSurface),
            handler,
            CaptureSessionCallback(
                camera2Controller, device, handler, readerSurface, jpegOrientation, previewSurface, reader, onError
            ),
            OneShotSessionFailed(camera2Controller, device, handler, previewSurface, reader, onError)
        )
    } else {
        // In other session modes the JPEG reader is already part of the running session, so it is
        // reused here.
        val session = camera2Controller.captureSession
        val reader = camera2Controller.imageReader
        val readerSurface = camera2Controller.imageReaderSurface
        if (session == null || reader == null || readerSurface == null) {
            captureInProgress.set(false)
            onError(IllegalStateException("Camera2 session not ready"))
            return
        }
        val jpegOrientation = camera2Controller.jpegOrientation()
        // The image listener is replaced on every capture so that the frame goes to this capture's
        // callbacks and orientation.
        reader.setOnImageAvailableListener(
            StillImageListener(camera2Controller, onError, deliverImage, jpegOrientation),
            camera2Controller.handler
        )
        // Any exception while building the request, or a missing device, becomes null, and null is
        // reported below as a build failure.
        val builder = runCatching {
            camera2Controller.cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)?.apply {
                addTarget(readerSurface)
                set(CaptureRequest.JPEG_ORIENTATION, jpegOrientation)
                camera2Controller.applyCaptureSettings(this, true)
            }
        }.getOrNull()
        if (builder == null) {
            captureInProgress.set(false)
            onError(IllegalStateException("Failed to build still capture request"))
        } else {
            // A synchronous throw from capture() means no callback will ever fire. So the flag is
            // reset here and the error is delivered through callbackExecutor.
            val error = runCatching {
                session.capture(builder.build(), CaptureCallbackAdapter(camera2Controller, onError), camera2Controller.handler)
            }.exceptionOrNull()
            if (error != null) {
                captureInProgress.set(false)
                camera2Controller.callbackExecutor.execute { onError(error) }
            }
        }
    }
}

/**
 * Turns a captured bitmap into a saved attachment. A null bitmap posts a failure notice. Otherwise
 * the method builds metadata from the current location, draws the enabled watermark lines,
 * compresses to at most 2 MB, writes the file, and posts PhotoSavedAction with the URI, which is
 * null when any step failed.
 */
fun savePhoto(
    mainExecutor: Executor,
    context: Context,
    fallbackLocationText: String,
    isSaving: MutableState<Boolean>,
    settings: WatermarkSettings,
    startedAt: Long,
    model: MarkingViewModel,
    captureMode: CaptureMode,
    onNavigateBack: () -> Unit,
    isWideAngleActive: MutableState<Boolean>,
    zoomRatio: MutableFloatState,
    cameraBackend: MutableState<CameraBackend>,
    burstCount: MutableIntState,
    bitmap: Bitmap?,
    failureMessage: String?,
    source: String,
    bearingSample: BearingSample?,
    capturedAtMillis: Long
) {
    if (bitmap == null) {
        mainExecutor.execute(SaveFailedNotice(context, failureMessage, isSaving))
        return
    }
    // The location is read when the photo is saved, not at shutter time. A null location leaves
    // the coordinates null, and the watermark then reports them as unavailable.
    val location = LocationUtils.getMyLocation(context.applicationContext, null)
    val point = if (location != null) GeoPoint(location.latitude, location.longitude) else null
    val metadata = FeaturePhotoMapMetadata(
        "",
        bearingSample?.bearing,
        point?.latitude,
        point?.longitude,
        capturedAtMillis
    )
    val latitude = metadata.latitude
    val longitude = metadata.longitude
    val bearing = metadata.bearing
    // The current time is used only when the metadata carries no capture time.
    val capturedAt = metadata.capturedAt ?: System.currentTimeMillis()
    val normalizedSettings = settings.normalized()
    val lines: List<String> = if (!normalizedSettings.watermarkEnabled) {
        emptyList()
    } else {
        val watermarkLines = ArrayList<String>()
        if (normalizedSettings.showLatLon) {
            // The text puts longitude before latitude.
            watermarkLines.add(
                if (latitude != null && longitude != null) "经纬度：$longitude, $latitude" else "经纬度：未获取"
            )
        }
        if (normalizedSettings.showAzimuth) {
            val bearingText = if (bearing != null) {
                val normalizedBearing = normalizeBearing(bearing.toFloat())
                // The bearing is rounded before the modulo, so a normalized 359.6 becomes 360 and
                // then 0°.
                val degrees = "${normalizedBearing.roundToInt() % 360}°"
                "${LocationUtils.bearingToDirection(normalizedBearing)}（$degrees）"
            } else {
                "未获取"
            }
            watermarkLines.add("拍照方向：$bearingText")
        }
        if (normalizedSettings.showTime) {
            // A new SimpleDateFormat in the default locale is created for each photo, so no
            // formatter is shared across threads.
            watermarkLines.add(
                "拍摄时间：" + SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(capturedAt))
            )
        }
        val notFilled = "未填写"
        if (normalizedSettings.showWeather) {
            val weather = normalizedSettings.weatherText
            watermarkLines.add("天气：" + (if (weather.isBlank()) "未填写" else weather))
        }
        if (normalizedSettings.showLocation) {
            val place = normalizedSettings.locationText
            // A blank place setting falls back to the location text captured at shutter time.
            watermarkLines.add("地点：" + (if (!place.isBlank()) place else fallbackLocationText))
        }
        if (normalizedSettings.showRemark) {
            val remark = normalizedSettings.remarkText
            watermarkLines.add("备注：" + (if (!remark.isBlank()) remark else notFilled))
        }
        watermarkLines
    }
    val appContext = context.applicationContext
    val uri: Uri? = run {
        var output: Bitmap = bitmap
        if (lines.isNotEmpty()) {
            // Drawing needs a mutable bitmap, so an ARGB_8888 copy is made. If the copy fails, no
            // file is written and the URI is null.
            output = bitmap.copy(Bitmap.Config.ARGB_8888, true) ?: return@run null
            val canvas = Canvas(output)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = android.graphics.Color.WHITE
            // The text size is 1/36 of the width, clamped to 14..32 px. Width 1080 gives 30 px,
            // width 4000 gives 32 px, and width 400 gives about 11.1, which becomes 14.
            paint.textSize = (output.width * 0.027777778f).coerceIn(14f, 32f)
            // The margin is 3% of the width, at least 16 px. Width 1080 gives 32, and the bottom
            // reserve is then (2.9 * 32).toInt() = 92. On a 1920-tall image that leaves 1920 - 32
            // - 92 = 1796 px for text.
            val margin = (output.width * 0.03f).toInt().coerceAtLeast(16)
            val marginX = margin.toFloat()
            val bottomReserve = (2.9f * marginX).toInt()
            val availableHeight = (output.height - margin - bottomReserve).toFloat().coerceAtLeast(1f)
            var lineHeight = paint.fontMetrics.let { it.bottom - it.top + 4f }
            // Shrink the text until every line fits above the bottom margin, but never below 12px.
            while (lines.size * lineHeight > availableHeight && paint.textSize > 12f) {
                paint.textSize = (paint.textSize - 1f).coerceAtLeast(12f)
                lineHeight = paint.fontMetrics.let { it.bottom - it.top + 4f }
            }
            // If the lines still do not fit at 12 px, takeLast keeps the bottom ones and drops
            // from the top. For example, 100 px available with 20 px lines keeps the last 5.
            val maxLines = floor(availableHeight / lineHeight).toInt().coerceAtLeast(1)
            val visibleLines = lines.takeLast(maxLines)
            val blockHeight = ceil(visibleLines.size * lineHeight).toInt()
            // fontMetrics.top is negative, so subtracting it moves from the block's top edge down
            // to the first baseline. The block then ends bottomReserve pixels above the image's
            // bottom edge.
            var baseline = output.height - bottomReserve - blockHeight - paint.fontMetrics.top
            for (line in visibleLines) {
                canvas.drawText(line, marginX, baseline, paint)
                baseline += lineHeight
            }
        }
        // Try the quality steps first; if the JPEG is still above 2 MB, scale down and retry.
        var jpegBytes: ByteArray? = null
        // Up to five rounds are made, each trying quality 92 and then 75. If 92 gives 2.5 MB and
        // 75 gives 1.8 MB, the 75 result is kept. If neither fits, both sides shrink by 0.85, so
        // 4000x3000 becomes 3400x2550 for the next round.
        var attempt = 0
        while (attempt < 5) {
            // Both bounds come from constants, so qualities always holds 92 then 75.
            val minQuality = 75.coerceIn(1, 100)
            val maxQuality = 92.coerceIn(minQuality, 100)
            val qualities = if (maxQuality == minQuality) intArrayOf(maxQuality) else intArrayOf(maxQuality, minQuality)
            for (quality in qualities) {
                val stream = ByteArrayOutputStream()
                output.compress(Bitmap.CompressFormat.JPEG, quality, stream)
                val bytes = stream.toByteArray()
                if (bytes.size <= 2097152) {
                    jpegBytes = bytes
                    break
                }
            }
            if (jpegBytes != null) break
            val scaledWidth = (output.width * 0.85f).toInt().coerceAtLeast(1)
            val scaledHeight = (output.height * 0.85f).toInt().coerceAtLeast(1)
            // Once scaling no longer changes the size (a 1-pixel side stays 1), further rounds
            // could not shrink the output, so the loop stops.
            if (scaledWidth == output.width && scaledHeight == output.height) break
            output = Bitmap.createScaledBitmap(output, scaledWidth, scaledHeight, true)
            attempt++
        }
        // With no size under 2 MB after all rounds, no file is written.
        val bytes = jpegBytes ?: return@run null
        val directory = File(appContext.filesDir, "attachments")
        directory.mkdirs()
        // The random UUID keeps file names unique even when two burst shots share the same
        // millisecond.
        val file = File(directory, "attachments_" + System.currentTimeMillis() + "_" + UUID.randomUUID() + ".jpg")
        // A write failure yields a null URI rather than an exception.
        runCatching {
            FileOutputStream(file).use { it.write(bytes) }
            Uri.fromFile(file)
        }.getOrNull()
    }
    var fileSize = 0L
    if (uri != null) {
        // The size is read back from the written file and stays 0 when nothing was saved.
        val length = runCatching { uri.path?.let { File(it).length() } }.getOrNull()
        if (length != null) {
            fileSize = length
        }
    }
    // The callback receives the original bitmap, not the watermarked or scaled output that was
    // written to disk.
    mainExecutor.execute(
        PhotoSavedAction(
            uri, context, bitmap, fileSize, startedAt, source, model, metadata, captureMode, onNavigateBack,
            isSaving, isWideAngleActive, zoomRatio, cameraBackend, burstCount
        )
    )
}

/**
 * Reads the newest bearing sample under the timeline's lock, then saves with the current time as
 * the capture time. Both are taken when saving starts, not at the shutter.
 */
fun savePhotoWithBearing(
    bearingTimeline: DeviceBearingTimeline,
    mainExecutor: Executor,
    context: Context,
    fallbackLocationText: String,
    isSaving: MutableState<Boolean>,
    settings: WatermarkSettings,
    startedAt: Long,
    model: MarkingViewModel,
    captureMode: CaptureMode,
    onNavigateBack: () -> Unit,
    isWideAngleActive: MutableState<Boolean>,
    zoomRatio: MutableFloatState,
    cameraBackend: MutableState<CameraBackend>,
    burstCount: MutableIntState,
    bitmap: Bitmap?,
    failureMessage: String?,
    source: String
) {
    val bearingSample = synchronized(bearingTimeline) {
        bearingTimeline.samples.latest() as BearingSample?
    }
    savePhoto(
        mainExecutor, context, fallbackLocationText, isSaving, settings, startedAt, model, captureMode,
        onNavigateBack, isWideAngleActive, zoomRatio, cameraBackend, burstCount, bitmap, failureMessage, source,
        bearingSample, System.currentTimeMillis()
    )
}

// The Java helpers' finishLensSwitch with the two defaults as a mask: 0x100000 set takes the backend from
// cameraBackend, else the switch ends on CameraX.
fun switchWideAngleFromState(
    controller: LifecycleCameraController, lens: WideAngleLensInfo, enable: Boolean, camera2Controller: Camera2HiddenController,
    context: Context, cameraBackend: MutableState<CameraBackend>, isSwitchingLens: MutableState<Boolean>,
    zoomRatio: MutableFloatState, minZoomRatio: MutableFloatState, maxZoomRatio: MutableFloatState,
    isWideAngleActive: MutableState<Boolean>, isFlashAvailable: MutableState<Boolean>, flashMode: MutableState<FlashMode>,
    isCamera2PreviewShown: MutableState<Boolean>, showZoomIndicator: MutableState<Boolean>, zoomIndicatorToken: MutableIntState,
    previewView: MutableState<PreviewView?>, lifecycleOwner: LifecycleOwner, hasShownWideAngleHint: MutableState<Boolean>,
    error: Throwable?, mask: Int
) = finishLensSwitch(
    controller, lens, enable, camera2Controller, context, cameraBackend, isSwitchingLens, zoomRatio, minZoomRatio,
    maxZoomRatio, isWideAngleActive, isFlashAvailable, flashMode, isCamera2PreviewShown, showZoomIndicator,
    zoomIndicatorToken, previewView, lifecycleOwner, hasShownWideAngleHint, error,
    if (mask and 0x100000 != 0) cameraBackend.value else CameraBackend.CameraX
)

fun isLensSwitching(state: MutableState<Boolean>): Boolean = state.value

fun setCamera2PreviewShown(state: MutableState<Boolean>, shown: Boolean) {
    state.value = shown
}

fun isSavingPhoto(state: MutableState<Boolean>): Boolean = state.value

/**
 * Always mirrors the zoom ratios into Compose state. Lens discovery runs again only on the first
 * call or when the minimum zoom moves by more than 0.01. A change from 1.0 to 0.6 triggers it,
 * while 0.6 to 0.605 does not.
 */
fun onZoomStateChanged(
    lastMinZoom: Ref.ObjectRef<Float?>,
    zoomRatio: MutableFloatState,
    minZoomRatio: MutableFloatState,
    maxZoomRatio: MutableFloatState,
    controller: LifecycleCameraController,
    cameraProvider: Ref.ObjectRef<ProcessCameraProvider?>,
    lastLogKey: Ref.ObjectRef<String?>,
    context: Context,
    wideAngleLens: MutableState<WideAngleLensInfo?>,
    zoomState: ZoomState
) {
    zoomRatio.floatValue = zoomState.zoomRatio
    minZoomRatio.floatValue = zoomState.minZoomRatio
    maxZoomRatio.floatValue = zoomState.maxZoomRatio
    val previousMinZoom = lastMinZoom.element
    if (previousMinZoom != null && !(abs(previousMinZoom - zoomState.minZoomRatio) > 0.01f)) {
        return
    }
    lastMinZoom.element = zoomState.minZoomRatio
    refreshWideAngleLens(controller, cameraProvider, lastLogKey, context, wideAngleLens, zoomState.minZoomRatio)
}

/**
 * Runs wide-angle lens discovery for the bound camera. It returns without changing state until
 * both the camera info and the provider exist. A throwing discovery sets the lens to null, which
 * disables the toggle button.
 */
fun refreshWideAngleLens(
    controller: LifecycleCameraController,
    cameraProvider: Ref.ObjectRef<ProcessCameraProvider?>,
    lastLogKey: Ref.ObjectRef<String?>,
    context: Context,
    wideAngleLens: MutableState<WideAngleLensInfo?>,
    minZoomOverride: Float?
) {
    val cameraInfo = controller.cameraInfo ?: return
    val provider = cameraProvider.element ?: return
    wideAngleLens.value = runCatching {
        CameraLensUtil.discoverWideAngleLens(
            cameraInfo,
            provider.availableCameraInfos,
            context.getSystemService(CameraManager::class.java),
            minZoomOverride
        )
    }.getOrNull()
    val type = wideAngleLens.value?.type
    val minZoom = wideAngleLens.value?.minZoomRatio
    val currentZoom = cameraInfo.zoomState.value?.zoomRatio
    // The log key combines the discovery result, the override and the current zoom, so repeated
    // identical refreshes log only once.
    val logKey = "$type:$minZoom:$minZoomOverride:$currentZoom"
    if (logKey != lastLogKey.element) {
        lastLogKey.element = logKey
        val availableType = wideAngleLens.value?.type
        val availableMinZoom = wideAngleLens.value?.minZoomRatio
        val zoomNow = cameraInfo.zoomState.value?.zoomRatio
        FileLogger.debug(
            "refreshWideAngleLens available=$availableType:$availableMinZoom minZoomOverride=$minZoomOverride currentZoom=$zoomNow",
            "WideAngleLens"
        )
    }
}

/**
 * CameraX reports a flash only when a camera is bound and says it has a flash unit. The Camera2
 * backend reports its own flag.
 */
fun refreshFlashAvailability(
    camera2Controller: Camera2HiddenController,
    controller: LifecycleCameraController,
    isFlashAvailable: MutableState<Boolean>,
    backend: CameraBackend
) {
    isFlashAvailable.value = when (backend) {
        CameraBackend.CameraX -> controller.cameraInfo?.hasFlashUnit() == true
        CameraBackend.Camera2Hidden -> camera2Controller.flashAvailable
    }
}

/**
 * Finishes a lens switch. It clears the switching flag, syncs the zoom state, and commits the
 * backend, lens flag and flash on success. On error it reverts to CameraX and rebinds the back
 * camera. It always shows the zoom badge and logs the outcome. activeCameraId is used only in the
 * log.
 */
fun finishLensSwitch(
    controller: LifecycleCameraController,
    lens: WideAngleLensInfo,
    enable: Boolean,
    camera2Controller: Camera2HiddenController,
    context: Context,
    cameraBackend: MutableState<CameraBackend>,
    isSwitchingLens: MutableState<Boolean>,
    zoomRatio: MutableFloatState,
    minZoomRatio: MutableFloatState,
    maxZoomRatio: MutableFloatState,
    isWideAngleActive: MutableState<Boolean>,
    isFlashAvailable: MutableState<Boolean>,
    flashMode: MutableState<FlashMode>,
    isCamera2PreviewShown: MutableState<Boolean>,
    showZoomIndicator: MutableState<Boolean>,
    zoomIndicatorToken: MutableIntState,
    previewView: MutableState<PreviewView?>,
    lifecycleOwner: LifecycleOwner,
    hasShownWideAngleHint: MutableState<Boolean>,
    error: Throwable?,
    backend: CameraBackend = cameraBackend.value,
    activeCameraId: String? = runCatching {
        when (backend) {
            CameraBackend.CameraX -> controller.cameraInfo?.let { Camera2CameraInfo.from(it).cameraId }
            CameraBackend.Camera2Hidden -> camera2Controller.cameraId
        }
    }.getOrNull()
) {
    isSwitchingLens.value = false
    // Only CameraX exposes a live zoom state. For Camera2 the value is null and the branches below
    // set the ratio.
    val zoomState = if (backend == CameraBackend.CameraX) controller.cameraInfo?.zoomState?.value else null
    if (zoomState != null) {
        zoomRatio.floatValue = zoomState.zoomRatio
        minZoomRatio.floatValue = zoomState.minZoomRatio
        maxZoomRatio.floatValue = zoomState.maxZoomRatio
    } else if (backend == CameraBackend.Camera2Hidden && error == null) {
        zoomRatio.floatValue = lens.minZoomRatio
    } else if (backend == CameraBackend.CameraX && error == null && !enable) {
        zoomRatio.floatValue = 1f
    }
    if (error == null) {
        cameraBackend.value = backend
        // The wide-angle flag is set only for lens types that CameraLensUtil treats as a camera
        // source. For other types, such as a logical zoom, isWideAngleSelected relies on the zoom
        // ratio instead.
        isWideAngleActive.value = enable && CameraLensUtil.isCameraSource(lens.type)
        if (!enable) {
            isWideAngleActive.value = false
        }
        refreshFlashAvailability(camera2Controller, controller, isFlashAvailable, backend)
        applyFlashMode(controller, camera2Controller, isFlashAvailable, flashMode, backend)
    } else {
        // On failure, the Camera2 preview is hidden so that the PreviewView becomes visible again
        // under CameraX.
        isWideAngleActive.value = false
        cameraBackend.value = CameraBackend.CameraX
        setCamera2PreviewShown(isCamera2PreviewShown, false)
    }
    // The badge is shown after both successful and failed switches.
    showZoomIndicator.value = true
    zoomIndicatorToken.intValue = zoomIndicatorToken.intValue + 1
    val errorMessage = error?.message
    val loggedZoom = zoomState?.zoomRatio ?: zoomRatio.floatValue
    val loggedMinZoom = zoomState?.minZoomRatio
    val lensActive = isWideAngleActive.value
    FileLogger.info(
        "switchWideAngle end enable=$enable error=$errorMessage backend=$backend zoomRatio=$loggedZoom minZoom=$loggedMinZoom lensActive=$lensActive activeCameraId=$activeCameraId",
        "WideAngleLens"
    )
    if (error != null) {
        // On failure the Camera2 device is closed and the PreviewView is given back to CameraX.
        // The rebind at 1x is wrapped in runCatching, so a second failure still reaches the toast.
        camera2Controller.close()
        previewView.value?.controller = controller
        runCatching {
            controller.bindToLifecycle(lifecycleOwner)
            controller.cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            applyLogicalZoomRatio(controller, 1f)
        }
        val manufacturer = Build.MANUFACTURER
        // The device-specific hint appears at most once per screen, through hasShownWideAngleHint.
        // Every other failure shows the generic retry message.
        val message = if (CameraLensUtil.isXiaomiDevice() &&
            CameraLensUtil.isCameraSource(lens.type) &&
            !hasShownWideAngleHint.value
        ) {
            hasShownWideAngleHint.value = true
            "当前机型未向本应用开放超广角，可尝试系统相机"
        } else {
            "切换镜头失败，请重试"
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Converts a captured frame into an upright bitmap. YUV_420_888 frames are converted to NV21,
 * encoded to JPEG and decoded. JPEG frames are decoded from the first plane. Any other format, or
 * a failed step, returns null. A decoded bitmap then goes through rotateAndScale.
 */
fun imageToBitmap(image: ImageProxy): Bitmap? {
    val bitmap: Bitmap? = when (image.format) {
        ImageFormat.YUV_420_888 -> {
            val nv21: ByteArray? = if (image.planes.size < 3) {
                null
            } else {
                val yPlane = image.planes[0]
                val uPlane = image.planes[1]
                val vPlane = image.planes[2]
                // NV21 needs width*height luma bytes plus half that again for chroma. A 640x480
                // frame gives 307200 + 153600 = 460800 bytes.
                val ySize = image.height * image.width
                val bytes = ByteArray(ySize / 2 + ySize)
                copyPlane(yPlane, image.width, image.height, bytes, 1)
                val chromaWidth = image.width / 2
                val chromaHeight = image.height / 2
                val chromaSize = chromaWidth * chromaHeight
                val vBytes = ByteArray(chromaSize)
                val uBytes = ByteArray(chromaSize)
                // Each chroma plane is copied using its own pixel stride, so planes with a stride
                // of 1 and planes with a stride of 2 are both unpacked to one byte per sample.
                copyPlane(vPlane, chromaWidth, chromaHeight, vBytes, vPlane.pixelStride)
                copyPlane(uPlane, chromaWidth, chromaHeight, uBytes, uPlane.pixelStride)
                // NV21 keeps V and U interleaved after the Y plane.
                var offset = ySize
                for (index in 0 until chromaSize) {
                    bytes[offset] = vBytes[index]
                    bytes[offset + 1] = uBytes[index]
                    offset += 2
                }
                bytes
            }
            if (nv21 != null) {
                val yuvImage = YuvImage(nv21, ImageFormat.NV21, image.width, image.height, null)
                val stream = ByteArrayOutputStream()
                // Quality 100 keeps the loss of this intermediate JPEG as small as possible, since
                // it is only decoded again.
                if (yuvImage.compressToJpeg(Rect(0, 0, image.width, image.height), 100, stream)) {
                    JpegDecoder.decode(stream.toByteArray())
                } else {
                    null
                }
            } else {
                null
            }
        }

        ImageFormat.JPEG -> {
            val planes = image.planes
            val plane = if (planes.isEmpty()) null else planes[0]
            val buffer = plane?.buffer
            if (buffer != null) {
                // Reading the buffer advances its position, so the plane's buffer is consumed by
                // this call.
                val bytes = ByteArray(buffer.remaining())
                buffer.get(bytes)
                JpegDecoder.decode(bytes)
            } else {
                null
            }
        }

        else -> null
    }
    if (bitmap == null) {
        return null
    }
    // Rotation comes from the frame's own metadata, so the bitmap comes out upright for the
    // capture orientation.
    return rotateAndScale(image.imageInfo.rotationDegrees, bitmap)
}

/**
 * Clamps the requested ratio to the camera's range and logs when clamping happened. It returns
 * null without any call when the camera is already within 0.001 of the target. With no zoom state,
 * the raw value is sent. For example, 0.5 with range [0.6, 10] becomes 0.6.
 */
fun applyLogicalZoomRatio(controller: LifecycleCameraController, ratio: Float): ListenableFuture<Void>? {
    val zoomState = controller.cameraInfo?.zoomState?.value
    if (zoomState != null) {
        val clamped = ratio.coerceIn(zoomState.minZoomRatio, zoomState.maxZoomRatio)
        if (abs(clamped - ratio) > 0.001f) {
            FileLogger.warn(
                "applyLogicalZoomRatio clamped requested=$ratio to=$clamped range=[${zoomState.minZoomRatio}, ${zoomState.maxZoomRatio}]",
                "WideAngleLens"
            )
        }
        if (abs(clamped - zoomState.zoomRatio) < 0.001f) {
            return null
        }
        return setZoomRatioWithFallback(controller, clamped)
    }
    return setZoomRatioWithFallback(controller, ratio)
}

/**
 * Sets the zoom through CameraX and returns CameraX's future. On API 30 and higher,
 * CONTROL_ZOOM_RATIO is also added through Camera2 interop. A failure there is only logged and
 * does not affect the returned future.
 */
fun setZoomRatioWithFallback(controller: LifecycleCameraController, ratio: Float): ListenableFuture<Void> {
    val future = controller.setZoomRatio(ratio)
    val cameraControl = controller.cameraControl
    if (cameraControl != null && Build.VERSION.SDK_INT >= 30) {
        // Also push the ratio straight into the Camera2 request for devices that ignore the CameraX value.
        val error = runCatching {
            val options = CaptureRequestOptions.Builder()
                .setCaptureRequestOption(CaptureRequest.CONTROL_ZOOM_RATIO, ratio)
                .build()
            Camera2CameraControl.from(cameraControl).addCaptureRequestOptions(options)
        }.exceptionOrNull()
        if (error != null) {
            FileLogger.warn(
                "Camera2 CONTROL_ZOOM_RATIO fallback failed ratio=$ratio error=${error.message}",
                "WideAngleLens"
            )
        }
    }
    return future
}

/**
 * Applies a lens choice through CameraX. It returns a zoom future, Unit or null. It throws
 * IllegalStateException when a camera ID is missing or cannot be resolved, and for
 * HIDDEN_INDEPENDENT_CAMERA, which only the Camera2 controller handles.
 */
fun applyWideAngleLens(
    controller: LifecycleCameraController,
    context: Context,
    enable: Boolean,
    lens: WideAngleLensInfo
): Any? {
    if (!enable) {
        // Turning the lens off returns to the default back camera at 1x.
        controller.cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        return applyLogicalZoomRatio(controller, 1f)
    }
    val cameraId = lens.cameraId
    return when (lens.type) {
        // A logical zoom stays on the same camera and zooms out to the lens's minimum ratio.
        WideAngleLensType.LOGICAL_ZOOM -> applyLogicalZoomRatio(controller, lens.minZoomRatio)
        WideAngleLensType.INDEPENDENT_CAMERA -> {
            if (cameraId == null) {
                throw IllegalStateException("未找到广角相机")
            }
            val selector = cameraSelectorForId(context, cameraId)
                ?: throw IllegalStateException("未找到广角相机 id=$cameraId")
            controller.cameraSelector = selector
            Unit
        }

        WideAngleLensType.HIDDEN_INDEPENDENT_CAMERA ->
            throw IllegalStateException("HIDDEN_INDEPENDENT_CAMERA must use Camera2 direct bind")

        WideAngleLensType.PHYSICAL_CAMERA -> {
            if (cameraId == null) {
                throw IllegalStateException("未找到广角镜头")
            }
            // cameraSelectorForId returns non-null whenever the provider is available. The takeIf
            // therefore decides whether the ID is treated as a standalone back camera.
            var selector = cameraSelectorForId(context, cameraId)?.takeIf { isListedBackCameraId(context, cameraId) }
            // When no listed back camera has this id, or the provider is unavailable, this path
            // selects the current logical camera and requests the physical lens inside it.
            if (selector == null) {
                val cameraInfo = controller.cameraInfo
                    ?: throw IllegalStateException("未找到后摄逻辑相机")
                val logicalId = Camera2CameraInfo.from(cameraInfo).cameraId
                // The filter pins the current logical camera, and setPhysicalCameraId asks it to
                // stream from the wide physical lens.
                selector = CameraSelector.Builder()
                    .addCameraFilter { infos -> infos.filter { Camera2CameraInfo.from(it).cameraId == logicalId } }
                    .setPhysicalCameraId(cameraId)
                    .build()
            }
            controller.cameraSelector = selector
            Unit
        }
    }
}

/**
 * Copies width samples per row into output, taking every pixelStride-th byte of each row. For
 * example, with width 320 and a stride of 2, bytes 0, 2, ..., 638 are copied. Each row reads
 * rowStride bytes, or whatever remains, because a plane's last row may be shorter than rowStride.
 * output must hold width*height bytes.
 */
fun copyPlane(plane: ImageProxy.PlaneProxy, width: Int, height: Int, output: ByteArray, pixelStride: Int) {
    val buffer = plane.buffer
    val rowStride = plane.rowStride
    val row = ByteArray(rowStride)
    var outputIndex = 0
    for (rowIndex in 0 until height) {
        buffer.get(row, 0, if (buffer.remaining() >= rowStride) rowStride else buffer.remaining())
        var column = 0
        var rowOffset = 0
        while (column < width) {
            output[outputIndex] = row[rowOffset]
            rowOffset += pixelStride
            column++
            outputIndex++
        }
    }
}

private fun isListedBackCameraId(context: Context, cameraId: String): Boolean {
    // get() waits for the provider future. A failure to obtain the provider counts as not listed.
    val provider = runCatching { ProcessCameraProvider.getInstance(context).get() }.getOrNull() ?: return false
    return provider.availableCameraInfos.any { info ->
        info.lensFacing == CameraSelector.LENS_FACING_BACK &&
            Camera2CameraInfo.from(info).cameraId == cameraId
    }
}

/**
 * Returns the listed back camera's own selector when its ID matches. Otherwise it returns a
 * back-facing selector that filters by ID and is resolved when bound. It returns null only when
 * the provider cannot be obtained.
 */
fun cameraSelectorForId(context: Context, cameraId: String): CameraSelector? {
    val provider = runCatching { ProcessCameraProvider.getInstance(context).get() }.getOrNull() ?: return null
    val match = provider.availableCameraInfos.firstOrNull { info ->
        info.lensFacing == CameraSelector.LENS_FACING_BACK &&
            Camera2CameraInfo.from(info).cameraId == cameraId
    }
    val selector = match?.cameraSelector
    if (selector != null) {
        return selector
    }
    return CameraSelector.Builder()
        .requireLensFacing(CameraSelector.LENS_FACING_BACK)
        .addCameraFilter { infos -> infos.filter { Camera2CameraInfo.from(it).cameraId == cameraId } }
        .build()
}

/**
 * Caps the longest side at 2400 px and never upscales, rotating in the same pass. The bitmap is
 * returned unchanged when there is no rotation and it already fits. For example, 4000x3000 at 90°
 * uses scale 0.6, giving 2400x1800, which becomes 1800x2400 after rotation.
 */
fun rotateAndScale(rotationDegrees: Int, bitmap: Bitmap): Bitmap {
    val longestSide = max(bitmap.width, bitmap.height)
    if (rotationDegrees == 0 && longestSide <= 2400) {
        return bitmap
    }
    var scale = 2400.toFloat() / longestSide
    if (scale > 1f) {
        scale = 1f
    }
    val targetWidth = (bitmap.width * scale).toInt().coerceIn(1, 2400)
    val targetHeight = (bitmap.height * scale).toInt().coerceIn(1, 2400)
    val matrix = Matrix()
    // The scale for each axis comes from the integer target sizes, so the result lands on exactly
    // those pixel dimensions.
    matrix.setScale(targetWidth.toFloat() / bitmap.width, targetHeight.toFloat() / bitmap.height)
    matrix.postRotate(rotationDegrees.toFloat())
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

/**
 * Calls onReady once either preview view has a nonzero size. Until then it re-posts itself on the
 * TextureView's message queue, and it calls onTimeout once elapsedRealtime reaches the deadline.
 * It runs on the UI thread, and the deadline is an absolute elapsedRealtime value.
 */
fun waitForPreviewLayout(
    textureView: TextureView,
    previewView: PreviewView,
    onReady: () -> Unit,
    deadline: Long,
    onTimeout: () -> Unit
) {
    val textureReady = textureView.width > 0 && textureView.height > 0
    val previewReady = previewView.width > 0 && previewView.height > 0
    if (!textureReady && !previewReady) {
        if (SystemClock.elapsedRealtime() >= deadline) {
            onTimeout()
            return
        }
        textureView.post { waitForPreviewLayout(textureView, previewView, onReady, deadline, onTimeout) }
        return
    }
    onReady()
}
