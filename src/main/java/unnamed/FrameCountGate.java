/*
 * Counts captured frames after a start and sets a ReadinessSignal to ready when the count reaches
 * the positive limit given at construction. onStart sets the counter to 0 unless it is stopped and
 * marks the signal not ready. onStop parks the counter at -1, which halts counting. Frame
 * callbacks increment it with a compare-and-set loop, so frames arriving at the same time are not
 * lost. listener must be assigned before onStart, onStop or the limiting frame, because those
 * paths check it for null.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class FrameCountGate implements CaptureCallback, Callbacks {
    public ReadinessSignal listener;
    public final long captureFrameLimit;
    public final VolatileLongHolder frameCount;

    public FrameCountGate(long captureFrameLimit) {
        this.captureFrameLimit = captureFrameLimit;
        // Rejects a zero or negative limit with IllegalArgumentException.
        if (captureFrameLimit <= 0L) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        VolatileLongHolder holder = new VolatileLongHolder();
        holder.value = 0L;
        this.frameCount = holder;
    }

    @Override
    public final void onFrameCaptured(FeatureRecord featureRecord, long frameNumber, CaptureResultData captureResultData) {
        VolatileLongHolder volatileLongHolder = this.frameCount;
        while (true) {
            long current = volatileLongHolder.value;
            // A stopped counter stays at -1, and otherwise it moves up by one. For example, with a
            // limit of 3, the third frame after a start moves the counter from 2 to 3 and signals
            // ready.
            long next = -1;
            if (current != -1) {
                next = 1 + current;
            }
            // A failed compare-and-set means the value changed since it was read, so the loop
            // reads it again and retries.
            if (VolatileLongHolder.valueUpdater.compareAndSet(volatileLongHolder, current, next)) {
                // The check uses equality, so ready is set once, on the exact frame that reaches
                // the limit, and not on later frames.
                if (next == this.captureFrameLimit) {
                    Objects.toString(this.listener);
                    ReadinessSignal readinessSignal = this.listener;
                    Intrinsics.checkNotNull(readinessSignal);
                    readinessSignal.setReady(true);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onStart() {
        VolatileLongHolder volatileLongHolder = this.frameCount;
        while (true) {
            long current = volatileLongHolder.value;
            // The counter goes back to 0 only if it is not -1, so calling onStart after onStop
            // leaves the gate stopped.
            if (VolatileLongHolder.valueUpdater.compareAndSet(volatileLongHolder, current, current != -1 ? 0L : -1L)) {
                break;
            }
        }
        ReadinessSignal readinessSignal = this.listener;
        Intrinsics.checkNotNull(readinessSignal);
        readinessSignal.setReady(false);
        ReadinessSignal readinessSignal2 = this.listener;
        Intrinsics.checkNotNull(readinessSignal2);
        readinessSignal2.toString();
    }

    @Override
    public final void onStop() {
        // A later compare-and-set in onFrameCaptured reads this -1 and keeps it, so no frame
        // counts after a stop.
        this.frameCount.value = -1L;
        ReadinessSignal readinessSignal = this.listener;
        Intrinsics.checkNotNull(readinessSignal);
        readinessSignal.setReady(false);
    }

    @Override
    public final void onReset() {
    }
}
