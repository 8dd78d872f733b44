/*
 * Tracks a camera session's state and drives a stream state held in a ValueHolder. When the
 * session starts opening, it resets the stream to IDLE and launches a future chain that checks
 * capabilities, keeping the chain's future so a later close or error can cancel it. When the
 * session closes or releases, it resets to IDLE and cancels that chain. The observing flag stops a
 * second chain from launching while one is live.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Future;

public final class StreamStateObserver implements ValueObserver {
    public final ValueHolder source;
    public final CameraCapabilitySource capabilitySource;
    public final StreamTarget sink;
    public StreamState state;
    public boolean observing = false;
    public FrameFuture pendingFuture;

    public StreamStateObserver(CameraCapabilitySource capabilitySource, ValueHolder source, StreamTarget sink) {
        this.capabilitySource = capabilitySource;
        this.source = source;
        this.sink = sink;
        synchronized (this) {
            // Starts from the holder's current value, so updateState's equality check compares
            // against what observers already see.
            this.state = (StreamState) source.getValue();
        }
    }

    @Override
    public final void onChanged(Object newState) {
        SessionState2 cameraState = (SessionState2) newState;
        SessionState2 closing = SessionState2.CLOSING;
        StreamState idle = StreamState.IDLE;
        // CONFIGURED matches neither branch, and neither does an opening state while a chain is
        // live, so those calls change nothing.
        if (cameraState == closing || cameraState == SessionState2.CLOSED || cameraState == SessionState2.RELEASING || cameraState == SessionState2.RELEASED) {
            updateState(idle);
            if (this.observing) {
                this.observing = false;
                Future pending = this.pendingFuture;
                if (pending != null) {
                    // cancel(false) does not interrupt a step that is already running.
                    pending.cancel(false);
                    this.pendingFuture = null;
                    return;
                }
                return;
            }
            return;
        } else if ((cameraState == SessionState2.OPENING || cameraState == SessionState2.OPEN || cameraState == SessionState2.PENDING_OPEN) && !this.observing) {
            updateState(idle);
            ArrayList chargingRequirements = new ArrayList<>();
            CameraCapabilitySource cameraCapabilitySource = this.capabilitySource;
            ChainedFuture chargingRequirementsFuture = TaskExecutors.addCallbackOnExecutor(FrameFuture.from(FutureAdapter.getFuture(new StreamCheckResolver(this, cameraCapabilitySource, chargingRequirements))), new StateCheckStep(this), TaskExecutors.getSharedScope());
            StateCheckStep mergeObservables = new StateCheckStep(this);
            DirectExecutor transformFuture = TaskExecutors.getSharedScope();
            FrameFuture pendingFuture = TaskExecutors.addCallbackOnExecutor(chargingRequirementsFuture, new TypedDelegate(mergeObservables, 3), transformFuture);
            // The future is stored before observing turns true, so a close arriving afterwards can
            // find and cancel it.
            this.pendingFuture = pendingFuture;
            ItemCallbacks batteryLevelThreshold = new ItemCallbacks(this, chargingRequirements, cameraCapabilitySource, 16, false);
            transformFuture = TaskExecutors.getSharedScope();
            pendingFuture.addListener(new CallbackRunnable(0, pendingFuture, batteryLevelThreshold), transformFuture);
            this.observing = true;
        }
    }

    public final void updateState(StreamState targetState) {
        synchronized (this) {
            // Compares and sets under the lock. An unchanged state returns early, so the holder is
            // not set again.
            if (this.state.equals(targetState)) {
                return;
            }
            this.state = targetState;
        }
        Objects.toString(targetState);
        CameraLogger.truncateTag("StreamStateObserver");
        // Publishes outside the lock, so holder observers run without holding this object's
        // monitor.
        this.source.setValue(targetState);
    }

    @Override
    public final void onError(Throwable e) {
        // Cancels any pending chain and drops the stream to IDLE.
        Future pending = this.pendingFuture;
        if (pending != null) {
            pending.cancel(false);
            this.pendingFuture = null;
        }
        updateState(StreamState.IDLE);
    }
}
