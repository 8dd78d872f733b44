/*
 * Adapts one target object to several callback interfaces, picking its behaviour from the integer
 * kind. Each method casts target to the type its branch expects, so a kind and target that do not
 * match throw ClassCastException when the method is called. The image callbacks forward the latest
 * image or report a capture error. completeAttach hands a future's completer to the target and
 * returns a label for that future. create2 inverts a transverse Mercator projection. The kind-2
 * shutdown branch creates a kind-1 instance, so those two completeAttach branches work as a pair.
 */
package unnamed

import android.os.SystemClock
import android.util.Log

import androidx.camera.view.PreviewView

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util

import org.fenvivio.afc.io.shape.ESRIPoint

class MultiTypeCallback(@JvmField val target: Any, @JvmField val kind: Int) : FutureResolver, ImageAvailableCallback, ResultMapper, EsriPointFactory, ThrowingFunction, EventListener.Factory {

    /**
     * Kind 23 matches no case in completeAttach, so an instance built here reaches that method's
     * else branch, with holder cast to CompleterHolder.
     */
    constructor(owner: VideoCaptureHost, holder: CompleterHolder) : this(holder, 23)

    override fun onImageAvailable(reader: ImageReaderProxy) {
        when (kind) {
            // A null image and an IllegalStateException are both reported as a capture error for
            // the node's current request, and the exception is kept as the cause. If there is no
            // current request, neither failure is reported.
            3 -> {
                val node = target as NodeBuilder
                try {
                    val acquireLatestImage: ImageProxy? = reader.acquireLatestImage()
                    CameraLogger.truncateTag("CaptureNode")
                    if (acquireLatestImage != null) {
                        node.onImageAcquired(acquireLatestImage)
                    } else {
                        val requestInfo = node.currentRequest as RequestInfo?
                        if (requestInfo != null) {
                            val requestId: Int = requestInfo.requestId
                            node.onCaptureError(CaptureError(requestId, ExecutionFailure("Failed to acquire latest image", 2, null)))
                        }
                    }
                } catch (e: IllegalStateException) {
                    val requestInfo2 = node.currentRequest as RequestInfo?
                    if (requestInfo2 != null) {
                        node.onCaptureError(CaptureError(requestInfo2.requestId, ExecutionFailure("Failed to acquire latest image", 2, e)))
                    }
                }
            }
            // The count is raised while holding the wrapper's lock, and this happens before
            // handleImage is called.
            12 -> {
                val wrapper = target as ImageReaderWrapper
                synchronized(wrapper.lock) {
                    wrapper.imageCount++
                }
                wrapper.handleImage(reader)
            }
            else -> {
                // A null image is skipped. An acquire failure is logged only when error logging is
                // enabled, so the sink receives only images that were acquired.
                val consumer = target as ImageConsumer
                try {
                    val acquireLatestImage2: ImageProxy? = reader.acquireLatestImage()
                    if (acquireLatestImage2 != null) {
                        consumer.sink.offer(acquireLatestImage2)
                    }
                } catch (e: IllegalStateException) {
                    if (CameraLogger.isErrorLoggable()) {
                        Log.e("CXCP", "Failed to acquire latest image")
                    }
                }
            }
        }
    }

    override fun apply(input: Any?): ResultValue = (target as LambdaDispatcher).invoke(input) as ResultValue

    // Inverse transverse Mercator projection: projected x/y back to longitude/latitude in degrees.
    override fun create2(lon: Double, lat: Double): ESRIPoint {
        // Despite their names, lon and lat are the projected easting and northing, since the false
        // offsets are subtracted from them below. Worked case on a sphere, where
        // eccentricitySquared is 0: every series factor except factorE1 (which is 1.0) vanishes
        // and e1 is 0. So m0 is a·phi0, and phi1 equals mu, which is phi0 plus y/(scaleFactor·a).
        val t = target as ProjectionParams
        val lambda0 = Math.toRadians(t.centralMeridian)
        val phi0 = Math.toRadians(t.originLatitude)
        val ellipsoid = t.ellipsoid
        val ep2 = ellipsoid.eccentricitySquared
        val exponentiation = ellipsoid.secondEccentricitySquared

        val x = lon - t.falseEasting
        val y = lat - t.falseNorthing

        val factorMeridian = ep2 * ep2

        val factorMeridianCb = factorMeridian * ep2

        val aF = ellipsoid.semiMajorAxis

        val factorE1 = 1.0 - ep2 / 4.0 - 3.0 * factorMeridian / 64.0 - 5.0 * factorMeridianCb / 256.0
        val factorE2 = 3.0 * ep2 / 8.0 + 3.0 * factorMeridian / 32.0 + 45.0 * factorMeridianCb / 1024
        val factorE3 = 15 * factorMeridian / 256.0 + 45.0 * factorMeridianCb / 1024
        val factorE4 = 35 * factorMeridianCb / 3072

        val m0 = aF * (factorE1 * phi0 - factorE2 * sin(2.0 * phi0) + factorE3 * sin(4.0 * phi0) - factorE4 * sin(6.0 * phi0))
        val m = m0 + (y / t.scaleFactor)
        // eFm equals aF times factorE1. Dividing m by it gives mu, and the series below turns mu
        // into the footpoint latitude phi1.
        val eFm = aF * (1.0 - ep2 / 4.0 - 3.0 * Math.pow(ep2, 2.0) / 64.0 - 5.0 * Math.pow(ep2, 3.0) / 256.0)
        val mu = m / eFm
        val oneEps = sqrt(1.0 - ep2)
        val e1 = (1.0 - oneEps) / (1.0 + oneEps)
        val latFactor1 = 3.0 * e1 / 2.0 - 27.0 * Math.pow(e1, 3.0) / 32.0
        val latFactor2 = 21.0 * Math.pow(e1, 2.0) / 16.0 - 55.0 * Math.pow(e1, 4.0) / 32.0
        val latFactor3 = 151.0 * Math.pow(e1, 3.0) / 96.0
        val latFactor4 = 1097.0 * Math.pow(e1, 4.0) / 512.0

        val phi1 = mu + latFactor1 * sin(2.0 * mu) + latFactor2 * sin(4.0 * mu) + latFactor3 * sin(6.0 * mu) + latFactor4 * sin(8.0 * mu)

        val sinPhi = sin(phi1)
        val cosPhi = cos(phi1)
        val tanPhi = tan(phi1)
        val c = Math.pow(cosPhi, 2.0) * exponentiation
        val t2 = Math.pow(tanPhi, 2.0)
        val n = aF / sqrt(1.0 - Math.pow(sinPhi, 2.0) * ep2)
        val r = aF * (1.0 - ep2) / Math.pow(1.0 - Math.pow(sinPhi, 2.0) * ep2, 1.5)
        // When x equals falseEasting, d is 0, so lat reduces to phi1 and lon reduces to lambda0.
        val d = x / (n * t.scaleFactor)

        val lat = phi1 - (n * tanPhi / r) * (d.pow(2.0) / 2.0 - (5.0 + 3.0 * t2 + 10.0 * c - 4.0 * c.pow(2.0) - 9.0 * exponentiation) * d.pow(4.0) / 24.0 + (61.0 + 90.0 * t2 + 298.0 * c + 45.0 * t2.pow(2.0) - 252.0 * exponentiation - 3.0 * c.pow(2.0)) * d.pow(6.0) / 720.0)
        val lon = lambda0 + (d.pow(1.0) - (1.0 + 2.0 * t2 + c) * d.pow(3.0) / 6.0 + (5.0 - 2.0 * c + 28.0 * t2 - (3.0 * c.pow(2.0)) + 8.0 * exponentiation + 24.0 * t2.pow(2.0)) * d.pow(5.0) / 120.0) / cosPhi

        // Results outside the valid range are clamped, not wrapped: a computed longitude of 181
        // degrees becomes 180.
        val lonDeg = Math.toDegrees(lon).coerceIn(-180.0, 180.0)
        val latDeg = Math.toDegrees(lat).coerceIn(-90.0, 90.0)
        val adjuster = CoordinateAdjuster.DEFAULT
        return ESRIPoint(CoordinateAdjuster.adjust(adjuster, lonDeg), CoordinateAdjuster.adjust(adjuster, latDeg))
    }

    fun completeFlash() {
        when (kind) {
            7 -> (target as CompletableDeferred<Unit>).complete(Unit)
            else -> {
                val wrapper = target as ScreenFlashWrapper
                synchronized(wrapper.lock) {
                    if (wrapper.screenFlash == null) {
                        CameraLogger.truncateTag("ScreenFlashWrapper")
                    }
                    wrapper.complete()
                }
            }
        }
    }

    override fun create(call: Call): EventListener = Util.a(target as EventListener, call)

    /**
     * Zoom changes only for a pinch on an attached controller that has pinch-to-zoom enabled.
     * checkMainThread runs before the zoom state is read, and a null zoom state leaves the zoom
     * unchanged.
     */
    fun applyZoom(iv: GestureEvent) {
        val previewView = target as PreviewView
        if (iv is PinchGesture) {
            val controller: CameraController? = previewView.mCameraController
            if (controller != null) {
                val scale = iv.scaleFactor
                if (!controller.isCameraAttached()) {
                    CameraLogger.truncateTag("CameraController")
                } else if (!controller.pinchToZoomEnabled) {
                    CameraLogger.truncateTag("CameraController")
                } else {
                    CameraLogger.truncateTag("CameraController")
                    BitmapUtils.checkMainThread()
                    val zoomState: ZoomState? = controller.zoomStateData.current() as ZoomState?
                    if (zoomState != null) {
                        // The new ratio is the current ratio times a factor, clamped to the range
                        // from min to max. Pinching out uses MapUtils.interpolate. Pinching in
                        // uses 1 − 2·(1 − scale): a scale of 0.9 gives 0.8, so a ratio of 2.0
                        // becomes 1.6. Any scale at or below 0.5 gives a factor of zero or less,
                        // so the result lands on the minimum ratio.
                        controller.setZoomRatio(Math.min(Math.max(zoomState.getZoomRatio() * (if (scale > 1.0f) MapUtils.interpolate(scale, 1.0f, 2.0f, 1.0f) else 1.0f - (2.0f * (1.0f - scale))), zoomState.getMinZoomRatio()), zoomState.getMaxZoomRatio()))
                    }
                }
            }
        }
    }

    /**
     * Each branch either stores the completer or arranges for it to be completed later. It then
     * returns a label describing the future.
     */
    override fun completeAttach(request: CaptureRequest2): Any? = when (kind) {
        15 -> {
            val session = target as EncoderSession
            val encoder = session.encoder
            val callback = SessionCallback(4, session, request)
            val executor = session.executor
            synchronized(encoder.lock) {
                encoder.readyCallback = callback
                encoder.readyExecutor = executor
            }
            "videoEncodingFuture"
        }
        11 -> {
            val source = target as FetchSource
            CameraExecutors.backgroundExecutor().execute(CompleterRunnable(4, source, request))
            "$source [fetch@" + SystemClock.uptimeMillis() + "]"
        }
        18 -> {
            val holder = target as ConsumerHolder
            holder.completer = request
            "SettableFuture hashCode: " + holder.hashCode()
        }
        4 -> {
            (target as Job).invokeOnCompletion(LambdaDispatcher(request, 5))
            "Job.asListenableFuture"
        }
        6 -> {
            val fetcher = target as DataFetcher
            fetcher.session.executor.execute(PairedRunnable(22, fetcher, request))
            "fetchData"
        }
        2 -> {
            // Shutdown runs in this order: stop the tasks executor, and reset the rotation
            // provider only if it already exists, so shutdown never constructs it. Next, release
            // every camera. Finally, attach a listener carrying the completer to the resulting
            // deinit future, run on callbackExecutor.
            val ptz = target as CameraXInstance
            ptz.tasks.shutdown()
            if (ptz.rotationProviderLazy.isInitialized()) {
                val rotationProvider = ptz.rotationProviderLazy.getValue() as RotationProvider
                synchronized(rotationProvider.lock) {
                    rotationProvider.listener.disable()
                    rotationProvider.listeners.clear()
                    rotationProvider.lastRotation = -1
                }
            }
            val captureCallbackContainer = ptz.cameraStore
            val deferrableSurfaces = synchronized(captureCallbackContainer.lock) {
                if (captureCallbackContainer.cameras.isEmpty()) {
                    captureCallbackContainer.deinitFuture ?: ImmediateFutures.EMPTY
                } else {
                    // A repeated shutdown reuses the pending deinit future. A new one is built
                    // from a kind-1 instance, whose completeAttach branch stores its completer as
                    // deinitCompleter. Cameras are moved to releasingCameras and given release
                    // listeners before the map is cleared.
                    val listenableFuture = captureCallbackContainer.deinitFuture ?: FutureAdapter.getFuture(MultiTypeCallback(captureCallbackContainer, 1)).also { captureCallbackContainer.deinitFuture = it }
                    captureCallbackContainer.releasingCameras.addAll(captureCallbackContainer.cameras.values)
                    for (camera in captureCallbackContainer.cameras.values) {
                        camera.release().addListener(PairedRunnable(6, captureCallbackContainer, camera), CameraExecutors.directExecutor())
                    }
                    captureCallbackContainer.cameras.clear()
                    listenableFuture
                }
            }
            deferrableSurfaces.addListener(PairedRunnable(8, ptz, request), ptz.callbackExecutor)
            "CameraX shutdownInternal"
        }
        20 -> {
            (target as TextureViewPreview).nextFrameCompleter.set(request)
            "textureViewImpl_waitForNextFrame"
        }
        13 -> {
            val presence = target as PipeCameraPresence
            presence.scope.launch(block = CoroutineBlock(presence, request, null, 15) as suspend CoroutineScope.() -> Unit)
            "FetchData for PipeCameraPresence0"
        }
        19 -> {
            (target as SurfaceOutputState).closeCompleter = request
            "SurfaceOutputImpl close future complete"
        }
        // This is the other half of the kind-2 shutdown branch. The completer is stored under the
        // same store lock that guards the camera map.
        1 -> {
            val store = target as CameraStore
            synchronized(store.lock) {
                store.deinitCompleter = request
            }
            "CameraRepository-deinit"
        }
        else -> {
            // This branch is reached for kind 23. The request's hash is recorded in the tag bundle
            // under the streamUpdate key, and the returned label repeats that hash in hex. One
            // AtomicBoolean is shared by the session callback and the task. The task is
            // registered, on the direct executor, only when the request has a cancellation future.
            val holder = target as CompleterHolder
            val rRequest: Int = request.hashCode()
            (holder.sessionBuilder.tagBundle as TagStore).tags.put("androidx.camera.video.VideoCapture.streamUpdate", rRequest)
            val atomicBoolean = AtomicBoolean(false)
            val callback = VideoCaptureCallback(atomicBoolean, request, holder)
            val task = TaskRunnable(22, atomicBoolean, holder, callback)
            val executor = CameraExecutors.directExecutor()

            val cancellationFuture = request.cancellationFuture
            if (cancellationFuture != null) {
                cancellationFuture.addListener(task, executor)
            }
            holder.sessionBuilder.addCallback(callback)
            String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate", request.hashCode())
        }
    }

    override fun applyValue(input: Any?): Any? = when (kind) {
        5 -> (target as VideoEncoder).onTimestamp(input as Long)
        else -> (target as CallbackFunction).invoke(input) as Void?
    }
}
