/*
 * Suspends the caller while a WhileStarted observer, built from start and stop events derived from
 * the target state, watches the lifecycle with a shared job reference, a mutex and the block. The
 * coroutine stays suspended until the continuation given to that observer resumes it or the call
 * is cancelled. On every exit after the observer is set up, the finally block cancels any launched
 * job and unregisters the observer.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlin.jvm.internal.Ref

class LifecycleCollectJob(
    private val lifecycle: Lifecycle,
    private val state: Lifecycle.State,
    private val scope: CoroutineScope,
    private val block: LifecycleBlock
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(receiver: CoroutineScope) {
        // An already destroyed lifecycle returns at once without registering anything.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }

        // Ref holders let the suspend lambda and the finally block share the same mutable
        // references.
        val launchedJob = Ref.ObjectRef<Job?>()
        val observer = Ref.ObjectRef<WhileStarted?>()
        try {
            suspendCancellableCoroutine<Unit> { cont ->
                val startEvent =
                    when (state) {
                        // For example STARTED maps to ON_START here and ON_STOP below; INITIALIZED
                        // and DESTROYED give null for both.
                        Lifecycle.State.CREATED -> Lifecycle.Event.ON_CREATE
                        Lifecycle.State.STARTED -> Lifecycle.Event.ON_START
                        Lifecycle.State.RESUMED -> Lifecycle.Event.ON_RESUME
                        Lifecycle.State.INITIALIZED, Lifecycle.State.DESTROYED -> null
                    }
                val stopEvent =
                    when (state) {
                        Lifecycle.State.CREATED -> Lifecycle.Event.ON_DESTROY
                        Lifecycle.State.STARTED -> Lifecycle.Event.ON_STOP
                        Lifecycle.State.RESUMED -> Lifecycle.Event.ON_PAUSE
                        Lifecycle.State.INITIALIZED, Lifecycle.State.DESTROYED -> null
                    }

                val mutex = Mutex()
                val whileStarted =
                    WhileStarted(startEvent, launchedJob, scope, stopEvent, cont, mutex, block)
                // Stored before addObserver so the finally block can remove it even if suspension
                // ends early.
                observer.element = whileStarted
                lifecycle.addObserver(whileStarted)
            }
        } finally {
            // Cancel the launched job and detach the observer once collection ends
            launchedJob.element?.cancel()
            observer.element?.let { lifecycle.removeObserver(it) }
        }
    }
}
