package unnamed

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.SystemClock
import android.view.Surface
import androidx.camera.view.PreviewView
import java.util.Arrays
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Runs one of several small tasks picked by kind, casting first and second to that kind's types;
 * mismatched arguments fail with ClassCastException, and any kind above 26 falls to the last
 * branch.
 */
class DispatchRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val listener = first as SharedPreferencesListener
                val text = second as String
                listener.invoke(
                    IllegalStateException(
                        text
                    )
                )
            }

            1 -> {
                val action = first as Action
                val nextAction = second as Action?
                action.perform()
                // Runs only after action returns; if action throws, nextAction is skipped.
                nextAction?.perform()
            }

            2 -> {
                val holder = first as ObjectHolder?
                val state = second as ConfigurationState
                val set: HashSet<Any?> = HashSet()
                if (holder != null) {
                    set.addAll(holder.values as LinkedHashSet<*>)
                }
            }

            3 -> {
                val callbacks = first as ItemCallbacks
                val observer = second as ValueObserver
                val wrapper = ((callbacks.source as ValueHolder).current() as ValueWrapper?)
                if (wrapper != null) {
                    observer.onValue(wrapper.value)
                }
            }

            4 -> {
                val callbacks = first as ItemCallbacks
                val request = second as CaptureRequest2
                val wrapper = ((callbacks.source as ValueHolder).current() as ValueWrapper?)
                // Fails the request when the holder has no value yet instead of completing with
                // null.
                if (wrapper == null) {
                    request.fail(
                        IllegalStateException(
                            "Observable has not yet been initialized with a value."
                        )
                    )
                } else {
                    request.complete(wrapper.value)
                }
            }

            5 -> {
                val entry = first as MutableMap.MutableEntry<*, *>
                val wrapper = second as ValueWrapper
                val key = entry.key as ValueObserver
                key.onValue(wrapper.value)
            }

            6 -> {
                val callback = first as ResultCallback
                val future: Future<*> = second as PendingResult
                // Any throw from get() or the cast becomes a failure, reported to the callback as
                // false; a null value passes through as null.
                val value: Any? = try {
                    (future.get() as SurfaceViewHolder).value
                } catch (e2: Throwable) {
                    Results.failure(e2)
                }
                callback.invoke(
                    (if (value is ResultFailure) false else value as Boolean?)
                )
            }

            7 -> {
                val wrapper = first as ImageReaderWrapper
                val listener = second as ReaderListener
                listener.onReader(wrapper)
            }

            8 -> {
                val surface = first as Surface
                val texture = second as SurfaceTexture
                // The surface is released before the texture it draws into.
                surface.release()
                texture.release()
            }

            9 -> {
                val client = first as TableChangeClient
                val tables = second as Array<String>
                val tracker = client.tracker
                // Observers get a copy, not the caller's array; every non-remote observer shares
                // this one copy.
                val arrayOf = Arrays.copyOf(tables, tables.size)
                // Iteration holds the observers lock, so observers cannot be added or removed
                // mid-notification.
                synchronized(tracker.observers) {
                    for (entry in tracker.observers) {
                        val key = (entry as Map.Entry<*, *>).key as TableObserver
                        val value = entry.value as ObserverWrapper
                        if (key !is RemoteTableObserver) {
                            value.notifyTables(arrayOf)
                        }
                    }
                }
            }

            10 -> {
                (first as SurfaceRequestHandler).handle(second as SurfaceRequestHolder)
            }

            11 -> {
                val delegate = first as TypedDelegate
                val request = second as SurfaceRequestHolder
                (delegate.target as PreviewView).j0.a(
                    request
                )
            }

            12 -> {
                val request = first as CaptureProcessingRequest
                val bitmap = second as Bitmap?
                CameraLogger.mark("ProcessingRequest")
                val holder = request.holder
                BitmapUtils.checkThread()
                // Nothing is delivered once the request is aborted.
                if (!holder.aborted) {
                    val dispatcher = holder.dispatcher
                    dispatcher.executor.execute(
                        BitmapDeliveryTask(dispatcher, bitmap)
                    )
                }
            }

            13 -> {
                val request = first as CaptureProcessingRequest
                val image = second as CapturedImage
                CameraLogger.mark("ProcessingRequest")
                val holder = request.holder
                BitmapUtils.checkThread()
                // Once aborted, nothing else will take the image, so it is closed here.
                if (holder.aborted) {
                    image.close()
                } else {
                    // Fails unless the capture stage finished first, which enforces the order in
                    // the message.
                    MapTileUtils.checkState(
                        "onImageCaptured() must be called before onFinalResult()",
                        holder.stage.future.isDone()
                    )
                    // Completed before the image is handed off, so later callbacks see the request
                    // as finished.
                    holder.complete()
                    val dispatcher = holder.dispatcher
                    // Decoding and result reporting (kind 20) run on the dispatcher's executor,
                    // not this thread.
                    dispatcher.executor.execute(
                        DispatchRunnable(
                            20,
                            dispatcher,
                            image
                        )
                    )
                }
            }

            14 -> {
                val request = first as CaptureProcessingRequest
                val failure = second as ExecutionFailure
                CameraLogger.mark("ProcessingRequest")
                val holder = request.holder
                BitmapUtils.checkThread()
                // Failures of an aborted request are dropped without reaching the callback.
                if (!holder.aborted) {
                    MapTileUtils.checkState(
                        "onImageCaptured() must be called before onFinalResult()",
                        holder.stage.future.isDone()
                    )
                    holder.complete()
                    BitmapUtils.checkThread()
                    val dispatcher = holder.dispatcher
                    dispatcher.executor.execute(
                        DispatchRunnable(19, dispatcher, failure)
                    )
                }
            }

            15 -> {
                (first as Executor).execute(second as Runnable)
            }

            16 -> {
                val callback = first as FontCallback
                val typeface = second as Typeface
                callback.onFontRetrieved(typeface)
            }

            17 -> {
                val handle = first as SurfaceHandle
                val reference = second as AtomicReference<*>
                (reference.get() as ResultConsumer).accept(SurfaceEvent(handle))
            }

            18 -> {
                val tracker = first as RequestTracker
                val holder = second as CaptureRequestHolder
                tracker.activeRequests.remove(holder)
            }

            19 -> {
                val dispatcher = first as CaptureDispatcher
                val failure = second as ExecutionFailure
                val callback = dispatcher.callback
                // Fails before anything is scheduled when no callback is set.
                if (callback == null) {
                    throw IllegalStateException("One and only one callback is allowed.")
                }
                val executor = callback.executor
                val context = callback.context
                val captureState = callback.captureState
                executor.execute(
                    CallbackRunnable(17, context, failure, captureState)
                )
            }

            20 -> {
                val dispatcher = first as CaptureDispatcher
                val image = second as CapturedImage
                // Throws NullPointerException when no callback is set, before the image is read or
                // closed.
                val callback = dispatcher.callback!!
                Objects.requireNonNull(image)
                val camera = callback.camera
                val history = callback.sampleHistory
                val value: Any? =
                    try {
                        val timestamp: Long = image.imageInfo().getTimestamp()
                        val rotation = image.imageInfo().rotationDegrees()
                        // Falls back to the latest sample, read under the history lock, when none
                        // matches the timestamp.
                        var sample = history.sampleAt(timestamp)
                        if (sample == null) {
                            synchronized(history) { sample = history.latest.current() as Sample? }
                        }
                        // Capture time in wall-clock millis. A non-positive timestamp means "now";
                        // otherwise the timestamp is read on the elapsedRealtimeNanos clock and
                        // its age is subtracted. Example: now 1_000_000 ms, elapsed 5_000_000_000
                        // ns, timestamp 4_750_000_000 ns gives an age of 250 ms and 999_750.
                        var currentTimeMillis = 0.toLong()
                        if (timestamp <= 0) {
                            currentTimeMillis = System.currentTimeMillis()
                        } else {
                            val currentTimeMillis2 = System.currentTimeMillis()
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val rawElapsedTimeNs = elapsedRealtimeNanos - timestamp
                            // A timestamp ahead of the clock counts as age zero, so the result is
                            // never later than now.
                            if (rawElapsedTimeNs < 0) {
                                currentTimeMillis = 0
                            } else {
                                currentTimeMillis = rawElapsedTimeNs
                            }
                            currentTimeMillis =
                                currentTimeMillis2 - currentTimeMillis / 1000000
                        }
                        // The image is closed whether decoding succeeds or throws, so it must not
                        // be touched after this block.
                        val decodeByteArray: Bitmap? =
                            try {
                                MarkingCameraScreenKt.decodeBitmap(image)
                            } finally {
                                image.close()
                            }
                        if (decodeByteArray == null) {
                            // A null bitmap is turned into an exception so it takes the same
                            // failure path as a thrown error.
                            throw IllegalStateException("图片读取失败")
                        }
                        CaptureProcessingResult(
                            decodeByteArray,
                            rotation,
                            sample,
                            currentTimeMillis
                        )
                    } catch (e2: Throwable) {
                        Results.failure(e2)
                    }
                val e: Throwable? =
                    ResultChecker.exceptionOf(value)
                // Null or blank error messages are replaced by fixed fallback text; message stays
                // null when there was no error.
                var message: String? = null
                if (e != null) {
                    message = e.message
                    message = if (message != null) {
                        if (StringUtils.isBlank(message)) {
                            "图片处理失败"
                        } else {
                            message
                        }
                    } else {
                        "图片处理失败"
                    }
                }
                // Any failure yields null here, which sends the report down the error branch with
                // the message above.
                val oop: CaptureProcessingResult? =
                    if (value is ResultFailure) null else value as CaptureProcessingResult?
                if (oop == null) {
                    val sampleHistory = callback.sampleHistory
                    val executor = callback.executor
                    val context = callback.context
                    val label = callback.label
                    val captureState = callback.captureState
                    val route = callback.route
                    val requestTime = callback.requestTime
                    val viewModel = callback.viewModel
                    val uiState = callback.uiState
                    val onFinished = callback.onFinished
                    val resultState = callback.resultState
                    val progressState = callback.progressState
                    val messageState = callback.messageState
                    val countState = callback.countState
                    // A failed camera id lookup only blanks the id and never stops the report; a
                    // null cameraInfo also gives a null id.
                    val cameraId: Any? =
                        try {
                            val cameraInfo = camera.cameraInfo()
                            if (cameraInfo != null) {
                                val camera2Info: Camera2Info? = MapUiUtils.unwrapAs(
                                    cameraInfo,
                                    ClassRefs.of(
                                        Camera2Info::class.java
                                    )
                                ) as Camera2Info?
                                if (camera2Info == null) {
                                    throw IllegalArgumentException("Could not unwrap $cameraInfo as Camera2CameraInfo!")
                                }
                                camera2Info.cameraId
                            } else {
                                null
                            }
                        } catch (e2: Throwable) {
                            Results.failure(e2)
                        }
                    MarkingCameraScreenKt.reportCaptureError(
                        sampleHistory,
                        executor,
                        context,
                        label,
                        captureState,
                        route,
                        requestTime,
                        viewModel,
                        uiState,
                        onFinished,
                        resultState,
                        progressState,
                        messageState,
                        countState,
                        null,
                        message,
                        (if (cameraId is ResultFailure) null else cameraId) as String?
                    )
                } else {
                    val executor = callback.executor
                    val context = callback.context
                    val label = callback.label
                    val captureState = callback.captureState
                    val route = callback.route
                    val requestTime = callback.requestTime
                    val viewModel = callback.viewModel
                    val uiState = callback.uiState
                    val onFinished = callback.onFinished
                    val resultState = callback.resultState
                    val progressState = callback.progressState
                    val messageState = callback.messageState
                    val countState = callback.countState
                    val bitmap = oop.bitmap
                    val cameraId: Any? =
                        try {
                            val cameraInfo = camera.cameraInfo()
                            if (cameraInfo != null) {
                                val camera2Info: Camera2Info? = MapUiUtils.unwrapAs(
                                    cameraInfo,
                                    ClassRefs.of(
                                        Camera2Info::class.java
                                    )
                                ) as Camera2Info?
                                if (camera2Info == null) {
                                    throw IllegalArgumentException("Could not unwrap $cameraInfo as Camera2CameraInfo!")
                                }
                                camera2Info.cameraId
                            } else {
                                null
                            }
                        } catch (e2: Throwable) {
                            Results.failure(e2)
                        }
                    MarkingCameraScreenKt.reportCaptureResult(
                        executor,
                        context,
                        label,
                        captureState,
                        route,
                        requestTime,
                        viewModel,
                        uiState,
                        onFinished,
                        resultState,
                        progressState,
                        messageState,
                        countState,
                        bitmap,
                        null,
                        (if (cameraId is ResultFailure) null else cameraId) as String?,
                        oop.sample,
                        oop.capturedAt
                    )
                }
            }

            21 -> {
                val state = first as PreviewSurfaceState
                val request = second as SurfaceRequestHolder?
                val current = state.currentRequest
                // Only the same request instance clears the current state; a stale request leaves
                // it alone.
                if (current != null && current === request) {
                    state.currentRequest = null
                    state.currentSurface = null
                }
                val cleanup = state.pendingCleanup
                // Pending cleanup runs at most once per set, whether or not the request matched.
                if (cleanup != null) {
                    cleanup.execute()
                    state.pendingCleanup = null
                }
            }

            22 -> {
                val firstHolder = first as ScopeHolder
                val secondHolder = second as ScopeHolder
                (firstHolder.value as CoroutineScope).cancel()
                (secondHolder.value as CoroutineScope).cancel()
            }

            23 -> {
                val task = first as BlockingTask
                val latch = second as CountDownLatch
                // The latch is counted down even if the task throws, so waiters never block
                // forever.
                try {
                    task.run()
                } finally {
                    latch.countDown()
                }
            }

            24 -> {
                val command = first as Runnable
                val executor = second as SequentialExecutor
                // The next queued command is scheduled even when this one throws, so the queue
                // keeps draining.
                try {
                    command.run()
                } finally {
                    executor.scheduleNext()
                }
            }

            25 -> {
                val dispatchers = first as CameraDispatchers
                val command = second as Runnable

                val insideTask = dispatchers.insideTask
                // The flag is cleared in finally, so it is set only while command runs, even if it
                // throws.
                insideTask.set(true)
                try {
                    command.run()
                } finally {
                    insideTask.remove()
                }
            }

            26 -> {
                val controller = first as SessionController
                val token = second as Identifiable?
                if (token === controller.currentToken) {
                    controller.refresh()
                }
            }

            else -> {
                val callback = first as VideoCaptureCallback
                val holder = second as CompleterHolder
                // Removed from both collections so the callback is not invoked again from either.
                holder.session.callbacks.remove(callback)
                holder.pendingCallbacks.remove(callback)
            }
        }
    }
}
