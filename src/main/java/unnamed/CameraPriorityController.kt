package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

/**
 * Holds the pending mode settings and the deferreds that wait for them to be applied.
 * Every change is handed to [threads] through [enqueueDeferred].
 */
class CameraPriorityController(
    @JvmField val cameraProperties: LifecycleCameraBinding,
    @JvmField val handle: Sized,
    @JvmField val threads: CameraDispatchers
) : CameraSetListener,
    CameraBindingControl {
    @JvmField
    var listener: CompletableDeferredHolder? = null

    /** Number of requests handed out so far. */
    @JvmField
    var sequence: Long = 0L

    // --- Guarded by [lock] ---

    @JvmField
    var pendingReset: Boolean = false

    /** Explicit value that wins over the one derived from [currentMode]. */
    @JvmField
    var overridePriority: Int? = null

    @JvmField
    var lastPriority: Int? = null

    @JvmField
    val lock = Any()

    @JvmField
    val pendingDeferreds = ArrayList<CompletableDeferred<Unit>>()

    @JvmField
    var currentMode: Int = 2

    @JvmField
    var instance: Int = 1

    override fun applyCameraSet(set: Set<*>) {
        // Copied before launching so later changes to the caller's set do not reach the coroutine.
        val snapshot = set.toSet()
        threads.dispatchScope.launch(block = CameraLaunchBlock(null, snapshot, this, 19))
    }

    override fun setListener(listener: CompletableDeferredHolder) {
        this.listener = listener
        enqueueDeferred()
    }

    /** Fails every pending deferred with [throwable]. */
    fun failPending(throwable: Exception) {
        val jobs: List<CompletableDeferred<Unit>>
        // The list is swapped out under the lock, but the deferreds complete outside it, so their
        // completion handlers never run while lock is held.
        synchronized(lock) {
            jobs = pendingDeferreds.toList()
            pendingDeferreds.clear()
        }
        jobs.forEach { it.completeExceptionally(throwable) }
    }

    fun resolvePriority(mode: Int, pendingReset: Boolean, override: Int?): Int {
        // A non-null override replaces the mode mapping: mode 0 asks handle, 1 gives 3, anything
        // else gives 1.
        var base = override ?: when (mode) {
            0 -> handle.autoFlashAeMode()
            1 -> 3
            else -> 1
        }
        // A pending reset forces 5 when the metadata reports external flash support, beating both
        // the override and the mode value.
        if (pendingReset && CameraMetadataUtils.supportsExternalFlash(cameraProperties.metadata)) {
            DebugLog.isLoggable("CXCP")
            base = 5
        }
        DebugLog.isLoggable("CXCP")
        return base
    }

    /** Returns the value the camera supports for the current settings. */
    fun getCurrentPriority(): Int = synchronized(lock) {
        // Runs under lock so mode, reset flag and override are read together.
        CameraMetadataUtils.supportedMode(
            cameraProperties.metadata,
            resolvePriority(
                currentMode, pendingReset,
                overridePriority
            )
        )
    }

    /**
     * Registers a new deferred, stamps the request with the next sequence number and
     * schedules it on [threads].
     */
    fun enqueueDeferred(): CompletableDeferred<Unit> {
        val deferred = CompletableDeferred<Unit>()
        // The sequence is bumped inside the lock, so concurrent callers get distinct increasing
        // numbers; the LongRef carries it into the launched block.
        val requestSequence = Ref.LongRef()
        synchronized(lock) {
            pendingDeferreds.add(deferred)
            sequence += 1L
            requestSequence.element = sequence
        }
        threads.dispatchScope.launch(block = CameraLaunchBlock(null, this, requestSequence, 20))
        return deferred
    }

    override fun reset() {
        // All fields return to their initial values together, then a new request is enqueued so
        // the reset gets applied.
        synchronized(lock) {
            pendingReset = false
            overridePriority = null
            lastPriority = null
            currentMode = 2
            instance = 1
        }
        enqueueDeferred()
    }
}
