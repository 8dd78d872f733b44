/*
 * Runs one of many unrelated suspend jobs, chosen by the integer kind given to the constructor,
 * against the host object passed with it. Each branch casts host to the type it needs, does its
 * work, and returns either a computed value or Unit. Kind and host never change after
 * construction, so one instance always runs the same branch. A host of the wrong type for its kind
 * fails at the cast with a ClassCastException.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.withFrameMillis
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.remote.ApiService
import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import com.caldatia.ls_map_android.ui.update.AppUpdateViewModel
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.supervisorScope

/**
 * Pairs a branch selector with the object that branch acts on; kinds not matched below fall to the
 * delayed-callback branch.
 */
class CoroutineStateLambda(
    private val kind: Int,
    private val host: Any,
) {
    /**
     * Takes a scope but no branch reads it; branches that collect flows or loop forever suspend
     * for as long as their source keeps emitting.
     */
    suspend fun run(scope: CoroutineScope): Any? {
        return when (kind) {
            0 ->
            {
                val holder = host as LifecycleHolder
                // Suspends until the state flow emits a value the predicate accepts, so the close
                // signal fires only after that state is reached.
                holder.stateSource.stateFlow.first(StatePredicate(2, 0, null))
                holder.closeSignal.signal()
                Unit
            }
            1 ->
            {
                val holder = host as AppUpdateViewModel
                val mutableState = holder._state
                // Sets the checking flag and clears the old error before the network call, so
                // observers see the check in progress.
                mutableState.value = mutableState.value.copy(isChecking = true, errorMessage = null)
                val result = holder.repository.checkVersion(10037, "android", "apk")
                // Each copy reads the current value at assignment time; on failure the error
                // message can still be null when the exception has no message.
                mutableState.value = if (result.isSuccess) {
                    mutableState.value.copy(
                        isChecking = false,
                        update = result.getOrNull(),
                        errorMessage = null
                    )
                } else {
                    mutableState.value.copy(
                        isChecking = false,
                        update = null,
                        errorMessage = result.exceptionOrNull()?.message
                    )
                }
                Unit
            }
            2 ->
            {
                val holder = host as ApiService
                ApiCalls.fetch(holder)
            }
            3 ->
            {
                val holder = host as MarkTemplateHolder
                holder.events.collect(
                    MultiFlowCollector(holder, 1))
                Unit
            }
            4 ->
            {
                val holder = host as CancellableJob
                // Sized to the task count; with no tasks nothing is started and joinAll returns at
                // once.
                val deferredQueue = ArrayList<Deferred<*>>(holder.tasks.size)
                for (queuedTask in holder.tasks.values) {
                    // Each task's session scope is cancelled before its replacement work starts in
                    // the owner scope; joinAll then waits for every started job.
                    queuedTask.session.sessionScope.cancel()
                    deferredQueue += queuedTask.owner.ownerScope.async(block = NodeBuilder(queuedTask, null, 7))
                }
                deferredQueue.joinAll()
                Unit
            }
            5 ->
            {
                // Waits for readiness, then always waits two more seconds before finishing.
                val holder = host as DummyToken
                (holder.ready as CompletableDeferred<*>).await()
                delay(2000)
                Unit
            }
            6 ->
            {
                val holder = host as CameraStateHolder
                // Takes the first camera state the predicate accepts; every outcome except Open
                // releases the holder first.
                when (val state = holder.cameraStates.first(StatePredicate(2, 2, null))) {
                    is CameraState.Open -> OpenResult(holder, null, 2)
                    is CameraState.Closing -> {
                        holder.release()
                        OpenResult(null, state.reason, 1)
                    }
                    is CameraState.Closed -> {
                        holder.release()
                        OpenResult(null, state.cause, 1)
                    }
                    is CameraState.Closed2 -> {
                        holder.release()
                        // error throws IllegalStateException, so this branch returns nothing.
                        error("Unexpected CameraState: $state")
                    }
                }
            }
            7 ->
            {
                val holder = host as Identifiable
                holder.deferred.await()
            }
            8 ->
            {
                val holder = host as CurrentDataViewModel
                val geoFeatureRepository = holder.geoFeatureRepository
                // Combines the stored geo data with the point, line and polygon feature streams; a
                // new combined value is produced whenever any of the four emits, after each has
                // emitted at least once.
                combine(
                    holder.geoDataRepository.dao.getAllGeoData(),
                    geoFeatureRepository.observeByType(GeoDataType.POINT),
                    geoFeatureRepository.observeByType(GeoDataType.LINE),
                    geoFeatureRepository.observeByType(GeoDataType.POLYGON),
                    ListZipContinuation(5, null)
                ).collect(MultiFlowCollector(holder, 2))
                Unit
            }
            9 ->
            {
                val holder = host as GeoDataRepository
                // The three refs are shared with the collector, so values it stores survive from
                // one emission to the next.
                val pointRef = Ref.ObjectRef<Any?>()
                val lineRef = Ref.ObjectRef<Any?>()
                val polygonRef = Ref.ObjectRef<Any?>()
                holder.source.flow.collect(
                    TripleFlowCollector(pointRef, lineRef, polygonRef, holder, 2))
                Unit
            }
            10 ->
            {
                val holder = host as SuspendTarget
                holder.awaitReady(null)
                Unit
            }
            11 ->
            {
                val holder = host as Context
                // If two templates share an id, associate keeps the later entry.
                AppDatabase.getDatabase(holder).markTemplateDao().getTemplatesWithFieldsSnapshot()
                    .associate { it.template.id to it.template.configJson }
            }
            12 ->
            {
                val holder = host as OptionalTaskPair
                // Either executor may be absent; a null one is skipped.
                holder.first?.shutdown()
                holder.second?.shutdown()
                Unit
            }
            13 ->
            {
                val holder = host as ChannelPollingTask
                // Waits for each signal, then updates the frame target once per frame while one is set.
                while (true) {
                    holder.signals?.receive()
                    if (holder.frameTarget != null) {
                        // Suspends until the next frame, so the update runs at most once per frame
                        // after each signal.
                        withFrameMillis(FrameCallbacks.onFrame)
                        holder.frameTarget?.let { (it as DefaultFrameTarget).update() }
                    }
                }
            }
            14 ->
            {
                val holder = host as MarkingViewModel
                // collectLatest cancels work still running for an older template list when a newer
                // one arrives.
                holder.repository.dao.getTemplatesWithFields().collectLatest(ClassLambda(holder, null, 10))
                Unit
            }
            15 ->
            {
                // Runs the stored suspend function and drops its result; kind 19 returns it
                // instead.
                val holder = host as suspend () -> Any?
                holder()
                Unit
            }
            16 ->
            {
                val holder = host as RoomDaoImpl
                // Does not return normally.
                RoomDaoImpl.process(holder)
            }
            17 ->
            {
                val holder = host as SupervisedScopeHolder
                // A failing child here does not cancel its siblings; the call returns once all
                // children finish.
                supervisorScope(NodeBuilder(holder, null, 26))
                Unit
            }
            18 ->
            {
                val holder = host as DeferredHolder
                // Unlike kind 17, a failing child cancels the others and the failure is rethrown.
                coroutineScope(ClassLambda(holder, null, 5))
                Unit
            }
            19 ->
            {
                val holder = host as suspend () -> Any?
                holder()
            }
            20 ->
            {
                val holder = host as ExposedFlowHolder
                val pointRef = Ref.ObjectRef<Any?>()
                holder.source.flow.collect(
                    FlowCollector2(6, pointRef, holder))
                Unit
            }
            21 ->
            {
                val holder = host as ExecutorHolder
                if (MapUtils.isLoggable("CXCP")) holder.toString()
                val executor = holder.executor
                // The close guard lets only the first caller close the resource; later callers go
                // straight to the completion handling.
                if (executor.closeGuard.tryClose()) {
                    when (val closeable = executor.resource()) {
                        is AutoCloseable -> closeable.close()
                        is ExecutorService -> {
                            // The common pool is shared by the whole process, so it is left
                            // running.
                            if (closeable != ForkJoinPool.commonPool()) {
                                var terminated = closeable.isTerminated
                                if (!terminated) {
                                    closeable.shutdown()
                                    var interrupted = false
                                    // Waits in long timed rounds until termination; on the first
                                    // interrupt it forces shutdownNow, keeps waiting, and restores
                                    // the thread's interrupt flag afterwards.
                                    while (!terminated) {
                                        try {
                                            terminated = closeable.awaitTermination(1, TimeUnit.DAYS)
                                        } catch (_: InterruptedException) {
                                            if (!interrupted) {
                                                closeable.shutdownNow()
                                                interrupted = true
                                            }
                                        }
                                    }
                                    if (interrupted) Thread.currentThread().interrupt()
                                }
                            }
                        }
                        else -> throw IllegalArgumentException()
                    }
                }
                val state = holder.completion.value as CompletionState
                // Under the lock, a second close reuses the existing signal, so every caller
                // awaits the same deferred and the reset runs once.
                val deferred = synchronized(state.lock) {
                    val existingDeferred = state.closedSignal
                    if (existingDeferred != null) {
                        MapUtils.logWarning()
                        existingDeferred
                    } else {
                        // The reset cancels any pending open, clears tracking and the active
                        // request, then publishes the new closed signal before dispatching the
                        // update.
                        val parentJob = state.pendingOpen
                        parentJob?.cancel()
                        state.tracker.reset()
                        state.activeRequest = null
                        val newDeferred = CompletableDeferred<Unit>()
                        state.closedSignal = newDeferred
                        state.dispatchUpdate()
                        newDeferred
                    }
                }
                // The await happens outside the synchronized block, since a suspension point
                // cannot sit inside a critical section.
                deferred.await()
                Unit
            }
            22 ->
            {
                val holder = host as List<PendingTask>
                // Each task's request is turned into a completed future, and the list is copied
                // into a fresh ArrayList before it is handed over.
                val deferredList = holder.map { task -> task.request().asCompletedFuture() }
                ListRequest(ArrayList(deferredList), false, sharedScope).restoreWhenStarted()
            }
            else ->
            {
                // Waits one second first, so a hold or an earlier firing during that time can
                // still stop the callback.
                delay(1000)
                val holder = host as DelayedCallback
                synchronized(holder.lock) {
                    // Skips the callback if it already fired or if any holds remain.
                    if (holder.fired || holder.holdCount != 0) {
                        return Unit
                    }
                    holder.pendingJob = null
                    // Clears the pending job and marks the callback as fired while the lock is
                    // held, so this path can fire the callback at most once.
                    holder.fired = true
                }
                // The callback is invoked after the lock is released, so the lock is held only for
                // the state change.
                holder.callback.invoke()
                Unit
            }
        }
    }
}
