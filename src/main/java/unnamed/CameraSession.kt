/*
 * Ties one camera's state holder to a delayed-release lease and to whichever ActiveCamera is
 * currently bound, and starts monitorCameraState on the given scope when constructed. acquireLease
 * counts holders of the lease and gives each one a SharedLease. bindCamera swaps in a new
 * ActiveCamera, cancels the old one, and hands the new one the lease plus a job that follows the
 * camera state.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class CameraSession(
    val androidCameraState: CameraStateHolder,
    val tagTypes: Set<Any?>,
    scope: CoroutineScope,
    releaseHandler: CameraReleaseHandler,
) {
    var activeCamera: ActiveCamera? = null

    val cameraLease = DelayedCallback(scope) { releaseHandler.onReleased(this@CameraSession) }

    init {
        scope.launch {
            monitorCameraState(this@CameraSession)
        }
    }

    /**
     * Returns null once the lease is closed; otherwise the count rises under the lease's lock.
     */
    fun acquireLease(): SharedLease? {
        val lease = cameraLease
        synchronized(lease.lock) {
            if (lease.isClosed) {
                return null
            }
            // The first holder cancels any pending release.
            if (++lease.holdCount == 1) {
                lease.releaseJob?.cancel()
                lease.releaseJob = null
            }
        }
        return SharedLease(lease)
    }

    suspend fun awaitOpened() {
        // This also returns on Closed, so a caller cannot assume the camera actually opened.
        androidCameraState.state.first { state ->
            state is Store.CameraState.Opened ||
                state is Store.CameraState.Closed
        }
    }

    fun releaseAll() {
        cameraLease.release()
        androidCameraState.release()
    }

    fun bindCamera(
        activeCamera: ActiveCamera,
        cameraLease: SharedLease,
    ) {
        val lastCameraScope = this.activeCamera
        this.activeCamera = activeCamera
        // The field is switched before the old camera is cancelled, so it never refers to the
        // cancelled one.
        lastCameraScope?.cancel(null)

        val state = androidCameraState.state
        synchronized(activeCamera.lock) {
            // A camera that is already closed keeps neither a job nor the lease, so the passed
            // lease is released at once.
            if (activeCamera.isClosed) {
                cameraLease.release()
            } else {
                activeCamera.stateJob = activeCamera.scope.launch {
                    followCameraState(state, activeCamera)
                }
                activeCamera.lease = cameraLease
            }
        }
    }

    override fun toString(): String = buildString {
        append("ActiveCamera(cameraId=")
        append(androidCameraState.cameraId.toPrefixedId())
        append(")@")
        append(this@CameraSession.hashCode().toString(16))
    }
}
