/*
 * Holds the clocks and quirk used to track a camera timebase: a primary TimeProvider, a fallback
 * TimeBase, the inconsistent-timebase quirk, and mutable last-timestamp and current-state fields.
 */
package unnamed;

import androidx.camera.video.internal.compat.quirk.CameraUseInconsistentTimebaseQuirk;
import androidx.camera.video.internal.encoder.SystemTimeProvider;
import androidx.camera.video.internal.encoder.TimeProvider;

public final class TimebaseTracker {

    public final TimeProvider primaryClock;
    /**
     * Starts at -1 before any timestamp is stored; currentState starts as null.
     */
    public long lastTimestampNs = -1L;
    public final TimeBase fallbackClock;
    public final CameraUseInconsistentTimebaseQuirk timebaseQuirk;
    public TimeBase currentState;

    public TimebaseTracker(SystemTimeProvider frameProcessor, TimeBase timebase, CameraUseInconsistentTimebaseQuirk cameraUseInconsistentTimebaseQuirk) {
        this.primaryClock = frameProcessor;
        this.fallbackClock = timebase;
        this.timebaseQuirk = cameraUseInconsistentTimebaseQuirk;
    }
}
