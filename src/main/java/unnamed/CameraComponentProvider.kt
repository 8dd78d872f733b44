/*
 * Serves several unrelated roles through four generic fields (guard, id, resource, owner), and
 * each constructor fills them for one role: a coroutine request submitter, a switch of camera
 * dependency bindings keyed by id, a bounded deque guarded by a lock, an HMAC pseudo-random
 * function, and a drawer drag callback. Each method casts the fields back to the types its
 * matching constructor stored. Calling a method on an instance built by another constructor
 * therefore fails with ClassCastException. For example, compute needs the (algorithm, key)
 * constructor, get needs the four-argument component constructor, and the drawer methods need the
 * (drawer, gravity) constructor.
 */
package unnamed

import android.view.View

import androidx.camera.camera2.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk
import androidx.camera.camera2.compat.quirk.PreviewOrientationIncorrectQuirk
import androidx.camera.camera2.compat.quirk.TextureViewIsClosedQuirk
import androidx.camera.camera2.compat.quirk.UseTorchAsFlashQuirk
import androidx.drawerlayout.widget.DrawerLayout

import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.Arrays

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CameraComponentProvider : RequestSubmitter, InstanceProvider, PseudoRandomFunction {
    /**
     * Per role: the session for submit, the camera component for get, a private lock for the
     * deque, the algorithm name for HMAC, or a DrawerRunnable for the drawer.
     */
    val guard: Any
    /**
     * Per role: the submission id, the binding index, the deque capacity, the maximum HMAC tag
     * length in bytes, or the drawer gravity.
     */
    val id: Int
    /**
     * This is the only mutable field, and the drawer constructor leaves it null.
     */
    var resource: Any? = null
    val owner: Any?

    constructor(scope: CoroutineScope, session: UseCaseSession, id: Int, listener: RequestListener) {
        // The scope stored here is the one in which submit launches each request batch.
        this.resource = scope
        this.guard = session
        this.id = id
        this.owner = listener
    }

    /**
     * Keeps the drawer's horizontal position inside its allowed range.
     */
    fun clampHorizontal(view: View, left: Int): Int {
        val drawer = owner as DrawerLayout
        // Absolute gravity 3 is the case whose clamp range lies at or left of zero, so the drawer
        // slides in from the left edge.
        if (drawer.checkDrawerViewAbsoluteGravity(view, 3)) {
            // For a view 300 wide, left 50 clamps to 0 and left -400 clamps to -300, so the drawer
            // is never more than fully hidden or fully shown.
            return Math.max(-view.width, Math.min(left, 0))
        }
        val width = drawer.width
        // For a drawer 1080 wide and a view 300 wide, left is held in [780, 1080]; a left of 700
        // becomes 780.
        return Math.max(width - view.width, Math.min(left, width))
    }

    fun removeLast(): Any? {
        synchronized(guard) {
            // ArrayDeque.removeLast throws NoSuchElementException on an empty deque, so callers
            // check isEmpty first.
            return (resource as ArrayDeque<*>).removeLast()
        }
    }

    @Throws(InvalidAlgorithmParameterException::class)
    override fun compute(data: ByteArray, outputLength: Int): ByteArray {
        // A ThreadLocal hands each thread its own Mac instance, so a Mac's running state is never
        // shared between threads.
        val macs: ThreadLocal<*> = resource as MacThreadLocal
        // id holds the algorithm's full tag length, so with HMACSHA256 (32 bytes) an outputLength
        // of 33 is rejected.
        if (outputLength > id) {
            throw InvalidAlgorithmParameterException("tag size too big")
        }
        (macs.get() as Mac).update(data)
        // Arrays.copyOf truncates the full tag; a 32-byte SHA-256 tag with outputLength 16 keeps
        // its first 16 bytes.
        return Arrays.copyOf((macs.get() as Mac).doFinal(), outputLength)
    }

    fun isEmpty(): Boolean {
        synchronized(guard) {
            return (resource as ArrayDeque<*>).isEmpty()
        }
    }

    override fun submit(request: CaptureRequestBatch): Any {
        val scope = resource as CoroutineScope
        val session = guard as UseCaseSession
        val listener = owner as RequestListener
        val id = this.id
        // Returns the Job from launch. The batch runs asynchronously in the stored scope with the
        // session, id and listener captured here.
        return scope.launch(block = SubmitRequestTask(request, session, id, listener))
    }

    /**
     * Updates the drawer's open fraction after it moved to [left].
     */
    fun updateDrawerOffset(view: View, left: Int) {
        val width = view.width
        val drawer = owner as DrawerLayout
        // Gives the visible fraction of the drawer. A left drawer 300 wide at left -150 gives
        // (−150+300)/300 = 0.5; a right drawer in a 1080-wide layout at left 930 gives
        // (1080−930)/300 = 0.5.
        val offset = (if (drawer.checkDrawerViewAbsoluteGravity(view, 3)) (left + width).toFloat() else (drawer.width - left).toFloat()) / width
        drawer.setDrawerViewOffset(view, offset)
        // The view is hidden only at exactly 0, meaning fully closed; any partial offset keeps it
        // visible.
        view.visibility = if (offset == 0.0f) View.INVISIBLE else View.VISIBLE
        // Forces the drawer to redraw with the new offset.
        drawer.invalidate()
    }

    /**
     * Builds the camera component selected by [id].
     */
    override fun get(): Any? {
        // Each branch resolves dependencies from the use-case and camera components at call time,
        // so every call builds a new object except where a provider returns a shared one.
        val root = resource as AppComponent
        val useCase = owner as UseCaseComponent
        val camera = guard as CameraComponent
        val id = this.id
        when (id) {
            0 -> {
                val graph = useCase.graphProvider.get() as CameraGraphHolder
                val threads = camera.threadPoolProvider.get() as CameraThreadPool
                // This binding is expected to produce null; any non-null instance ends the build
                // with ClassCastException.
                if (useCase.unsupportedProvider.get() != null) {
                    throw ClassCastException()
                }
                val requestOptions = useCase.requestOptionsProvider.get() as RequestOptionsHolder
                val configProvider = useCase.configProvider
                val sessionProvider = useCase.sessionProvider
                val controlProvider = useCase.controlProvider
                // Configuration, session and control are passed as providers rather than
                // instances, so UseCaseSession resolves them later.
                return UseCaseSession(graph, threads, requestOptions, configProvider, sessionProvider, controlProvider)
            }
            1 -> {
                val config = useCase.config
                val cameraStateAdapter = camera.stateAdapterProvider.get() as CameraStateBridge
                TraceSupport.mark("CXCP")
                // Both callbacks share the same config and differ only in their index argument.
                val primaryListener = GraphCallback(config, 0)
                val secondaryListener = GraphCallback(config, 1)
                val sessionScope = config.sessionScope
                return CameraGraphHolder(primaryListener, cameraStateAdapter, sessionScope, secondaryListener)
            }
            2 -> {
                // This binding provides no instance
                return null
            }
            3 -> {
                val threadProvider = useCase.threadProvider
                val threads = camera.threadPoolProvider.get() as CameraThreadPool
                return SessionStateHandler(threadProvider, threads)
            }
            4 -> return RequestController(
                useCase.controlProvider,
                useCase.captureProvider,
                useCase.graphProvider.get() as CameraGraphHolder,
                useCase.configProvider,
                camera.threadPoolProvider.get() as CameraThreadPool,
                root.config.executor as CameraExecutor
            )
            5 -> {
                val implProvider = useCase.capturePipelineImplProvider
                val torchCorrectionProvider = useCase.capturePipelineTorchCorrectionProvider
                // Both providers are read above, but only the one chosen by this flag has get
                // called.
                if (TorchCorrectionPipeline.isEnabled) {
                    return torchCorrectionProvider.get() as CapturePipelineContract
                }
                return implProvider.get() as CapturePipelineContract
            }
            6 -> {
                val requestBuilder = useCase.requestBuilderProvider.get() as CaptureRequestBuilder
                val flash = camera.flashProvider.get() as FlashUnit
                val torch = camera.torchProvider.get() as TorchUnit
                val zoom = camera.zoomProvider.get() as ZoomUnit
                val threads = camera.threadPoolProvider.get() as CameraThreadPool
                val exposure = camera.exposureProvider.get() as ExposureUnit
                val cameraQuirks = camera.cameraQuirksProvider.get() as CameraQuirkSet
                val metadata = camera.metadataSource.provideMetadata()
                val intrinsicZoomCalculator = camera.intrinsicZoomCalculatorProvider.get() as ZoomRatioCalculator
                val flashStrategy: FlashStrategy
                // Only devices with UseTorchAsFlashQuirk get a dedicated TorchAsFlashControl; all
                // others share the default flash strategy.
                if (cameraQuirks.getQuirks().contains(UseTorchAsFlashQuirk::class.java)) {
                    val torchAsFlash = TorchAsFlashControl()
                    flashStrategy = torchAsFlash
                    torchAsFlash.cameraQuirks = cameraQuirks
                    torchAsFlash.metadata = metadata
                    torchAsFlash.zoomCalculator = intrinsicZoomCalculator
                    // The lazy state wraps a thunk over the control itself, so it is computed on
                    // first use rather than here.
                    torchAsFlash.lazyState = LazySupport.create(ValueThunk(flashStrategy, 21))
                } else {
                    flashStrategy = Defaults.defaultFlash
                }
                val cameraHandle = camera.cameraHandleProvider.get() as CameraHandle
                val captureProvider = useCase.captureProvider
                val graph = useCase.graphProvider.get() as CameraGraphHolder
                return CameraControls(requestBuilder, flash, torch, zoom, threads, exposure, flashStrategy, cameraHandle, captureProvider, graph)
            }
            7 -> {
                val cameraHandle = camera.cameraHandleProvider.get() as CameraHandle
                val graph = useCase.graphProvider.get() as CameraGraphHolder
                val surfaces = camera.surfacesProvider.get() as UseCaseSurfaces
                val threads = camera.threadPoolProvider.get() as CameraThreadPool
                val sessionOptions = camera.sessionOptions()
                return CaptureRequestBuilder(cameraHandle, graph, surfaces, threads, sessionOptions)
            }
            8 -> {
                val graph = useCase.graphProvider.get() as CameraGraphHolder
                val sessionOptions = camera.sessionOptions()
                return GraphSessionHolder(graph, sessionOptions)
            }
            // Receives the impl pipeline as a provider, which is the same provider case 5 falls
            // back to when this pipeline is disabled.
            9 -> return TorchCorrectionPipeline(
                camera.cameraHandleProvider.get() as CameraHandle,
                useCase.capturePipelineImplProvider,
                camera.threadPoolProvider.get() as CameraThreadPool,
                camera.torchProvider.get() as TorchUnit
            )
            10 -> {
                val threads = camera.threadPoolProvider.get() as CameraThreadPool
                val dispatcher = root.config.dispatcher as CameraDispatcher?
                ProvisionChecks.requireProvided(dispatcher)
                // The default strategy is used only when none of the three quirks is present; any
                // one of them selects SurfaceWorkaround.
                val cameraQuirks = camera.cameraQuirksProvider.get() as CameraQuirkSet
                val quirks = cameraQuirks.getQuirks()
                val surfaceStrategy: SurfaceStrategy = if (!quirks.contains(ConfigureSurfaceToSecondarySessionFailQuirk::class.java)
                    && !quirks.contains(PreviewOrientationIncorrectQuirk::class.java) && !quirks.contains(TextureViewIsClosedQuirk::class.java)
                ) Defaults.defaultSurfaceStrategy else SurfaceWorkaround(26)
                val sessionProcessor = useCase.sessionProvider.get() as SessionProcessorHandle
                return SurfaceManager(threads, dispatcher, surfaceStrategy, sessionProcessor)
            }
            // This case returns the session config already held by the use-case component instead
            // of building a new object.
            11 -> return useCase.config.sessionConfig
            else -> throw AssertionError(id)
        }
    }

    constructor(capacity: Int, factory: PoolFactory) {
        // A fresh private lock object, so removeLast and isEmpty synchronize only with each other
        // on this instance.
        guard = Any()
        this.id = capacity
        // The deque is preallocated to the capacity, which is also stored in id.
        resource = ArrayDeque<Any?>(capacity)
        this.owner = factory
    }

    @Throws(GeneralSecurityException::class)
    constructor(algorithm: String, key: SecretKeySpec) {
        // The thread-local is created with a reference to this object before the algorithm and key
        // fields are assigned.
        val local = MacThreadLocal(this)
        resource = local
        // Starts at 2 because the HMACSHA256 branch leaves it unchanged.
        var index = 2
        if (!FipsSupport.isCompatible(2)) {
            throw GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.")
        }
        this.guard = algorithm
        this.owner = key
        // Keys shorter than 16 encoded bytes are rejected before the algorithm name is examined.
        if (key.encoded.size < 16) {
            throw InvalidAlgorithmParameterException("key size too small, need at least 16 bytes")
        }
        // Names must match these exact strings; anything else maps to -1 and is rejected just
        // below.
        when (algorithm) {
            "HMACSHA1" -> index = 0
            "HMACSHA224" -> index = 1
            "HMACSHA256" -> {}
            "HMACSHA384" -> index = 3
            "HMACSHA512" -> index = 4
            else -> index = -1
        }
        // Maximum tag size in bytes for the algorithm
        id = when (index) {
            0 -> 20
            1 -> 28
            2 -> 32
            3 -> 48
            4 -> 64
            else -> throw NoSuchAlgorithmException("unknown Hmac algorithm: " + algorithm)
        }
        // Calls get once after all fields are set, so this thread's Mac is created here and any
        // exception from creating it is raised from the constructor.
        local.get()
    }

    constructor(drawer: DrawerLayout, gravity: Int) {
        this.owner = drawer
        // The drawer role leaves resource null, and its methods read only owner.
        guard = DrawerRunnable(this, 2)
        this.id = gravity
    }

    constructor(root: AppComponent, camera: CameraComponent, useCase: UseCaseComponent, id: Int) {
        this.resource = root
        this.guard = camera
        this.owner = useCase
        this.id = id
    }
}
