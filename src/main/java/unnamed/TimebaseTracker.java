package unnamed;

import androidx.camera.video.internal.compat.quirk.CameraUseInconsistentTimebaseQuirk;

public final class TimebaseTracker {

    public final FrameProcessor primaryClock;
    /**
     * -1 marks that no timestamp has been stored yet. currentState likewise starts null.
     */
    public long lastTimestampNs = -1L;
    public final TimeBase fallbackClock;
    public final CameraUseInconsistentTimebaseQuirk timebaseQuirk;
    public TimeBase currentState;

    public TimebaseTracker(DefaultFrameProcessor frameProcessor, TimeBase timebase, CameraUseInconsistentTimebaseQuirk cameraUseInconsistentTimebaseQuirk) {
        this.primaryClock = frameProcessor;
        this.fallbackClock = timebase;
        this.timebaseQuirk = cameraUseInconsistentTimebaseQuirk;
    }
}
