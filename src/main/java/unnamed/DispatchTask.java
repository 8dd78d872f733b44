/*
 * One Runnable class that carries a kind code, an int value and a target object; on run it casts
 * the target according to the kind and hands it the value. Kinds 0 to 8 cover a prioritized
 * runnable, int consumers and listeners, camera use-case flags, encoder index return, recorder
 * source state, font failure and camera control updates, and any other kind goes to a
 * CallbackDispatcher. Each kind must be paired with a target of the matching type, otherwise run
 * throws ClassCastException.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.function.IntConsumer;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final int value;
    public final Object target;

    /**
     * Kind 0: the value is a thread priority that is applied before the wrapped runnable runs.
     */
    public DispatchTask(int i, Runnable runnable) {
        this.kind = 0;
        this.value = i;
        this.target = runnable;
    }

    /**
     * General form; the target's type must match what run casts it to for the given kind.
     */
    public DispatchTask(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Changes the priority of whichever thread runs this task, and that priority stays
                // on the thread after run returns.
                android.os.Process.setThreadPriority(this.value);
                ((Runnable) this.target).run();
                break;
            case 1:
                ((IntConsumer) this.target).accept(this.value);
                break;
            case 2:
                ((IndexChangeListener) this.target).onIndexSelected(this.value);
                break;
            case 3:
                CameraUseCaseBinder binder = (CameraUseCaseBinder) this.target;
                int i = this.value;
                // Stores the value as the binder's use-case flags.
                binder.useCaseFlags = i;
                Integer.toBinaryString(1);
                Integer.toBinaryString(i);
                MapUtils.truncateTag("CameraController");
                break;
            case 4:
                // Follows the holder chain to the current listener; when none is set, the value is
                // dropped.
                IntListener listener = (IntListener) ((SupervisedScopeHolder) ((ListenerHolder) this.target).ref).current;
                if (listener != null) {
                    listener.onValue(this.value);
                }
                break;
            case 5:
                EncoderCallback callback = (EncoderCallback) this.target;
                MediaEncoder encoder = callback.encoder;
                // Once the callback is stopped, the value is not returned to the encoder.
                if (!callback.stopped) {
                    // States that map to 1 through 6 return the value to the free-index queue and
                    // drain at once; 0, 7 and 8 ignore it, and any other result throws with the
                    // state's name.
                    switch (MiscUtils.decrement(encoder.state)) {
                        case 0:
                        case 7:
                        case 8:
                            break;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            encoder.freeIndexes.offer(Integer.valueOf(this.value));
                            encoder.drain();
                            break;
                        default:
                            throw new IllegalStateException("Unknown state: ".concat(ComposeNodeUpdater.stateName(encoder.state)));
                    }
                } else {
                    MapUtils.truncateTag(encoder.tag);
                }
                break;
            case 6:
                VideoRecorder recorder = (VideoRecorder) this.target;
                int i2 = recorder.sourceState;
                int i3 = this.value;
                recorder.sourceState = i3;
                // Only a real change goes further; setting the same state again does nothing more.
                if (i2 != i3) {
                    MapUtils.truncateTag("Recorder");
                    if (i3 != 3) {
                        // Example: moving to 2 while a reset is still pending. If cancel(false)
                        // succeeds, the deferred reset will not run, so the encoder is reset here
                        // instead.
                        if (i3 == 2) {
                            Future resetFuture = recorder.pendingReset;
                            if (resetFuture != null && resetFuture.cancel(false)) {
                                MediaEncoder recorderEncoder = recorder.encoder;
                                if (recorderEncoder != null) {
                                    VideoRecorder.resetEncoder(recorderEncoder);
                                }
                            }
                        }
                    } else if (recorder.activeRecording == null) {
                        PendingTask pending = recorder.pendingTask;
                        if (pending != null) {
                            if (!pending.cancelled) {
                                pending.cancelled = true;
                                Future future = pending.future;
                                if (future != null) {
                                    future.cancel(false);
                                    pending.future = null;
                                }
                            }
                            recorder.pendingTask = null;
                        }
                        recorder.onSourceAvailable();
                    }
                } else {
                    MapUtils.truncateTag("Recorder");
                }
                break;
            case 7:
                ((FontLoadCallback) this.target).onFontRetrievalFailed(this.value);
                break;
            case 8:
                ActiveStateObserver observer = (ActiveStateObserver) this.target;
                // Does nothing once the observer is no longer active.
                if (observer.active.get()) {
                    int i4 = this.value;
                    CameraControls controls = observer.owner.controls;
                    controls.lastValue = i4;
                    ValueTracker tracker = controls.primaryTracker;
                    // Each tracker is refreshed only when update reports a change, and the
                    // listener is notified between the primary and the secondary tracker.
                    if (tracker.update(i4)) {
                        tracker.refresh();
                    }
                    controls.listener.onChanged(i4);
                    StateTracker secondary = controls.secondaryTracker;
                    if (secondary.update(i4)) {
                        secondary.refresh();
                    }
                }
                break;
            default:
                // Any kind not listed above, including negative ones, lands here.
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.target;
                if (callbackDispatcher.active.get()) {
                    ((ConfigSource) callbackDispatcher.owner.target).apply(this.value);
                }
                break;
        }
    }
}
