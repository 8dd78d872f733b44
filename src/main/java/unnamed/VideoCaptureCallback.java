/*
 * Watches completed capture results for a stream-update tag that matches one capture request. When
 * the tag matches and the request can be cleared, it posts the completer to the main thread once.
 * The shared submitted flag keeps this to one dispatch across callbacks.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicBoolean;

public final class VideoCaptureCallback extends CaptureResultCallback {
    public final CaptureRequest2 captureRequest;
    public final CompleterHolder completer;
    public boolean firstFrame = true;
    public final AtomicBoolean submitted;

    public VideoCaptureCallback(AtomicBoolean atomicBoolean, CaptureRequest2 captureRequest, CompleterHolder completer) {
        this.submitted = atomicBoolean;
        this.captureRequest = captureRequest;
        this.completer = completer;
    }

    @Override
    public final void onCaptureCompleted(int id, CaptureResultInfo captureResult) {
        if (this.firstFrame) {
            this.firstFrame = false;
            captureResult.getTimestamp();
            SystemClock.uptimeMillis();
            SystemClock.elapsedRealtime();
            CameraLogger.truncateTag("VideoCapture");
        }
        // Once submitted is set, results are not inspected at all.
        if (!this.submitted.get()) {
            Object obj = captureResult.getTagBundle().tags.get("androidx.camera.video.VideoCapture.streamUpdate");
            if (obj != null) {
                // The tag must be an Integer; any other type throws ClassCastException here.
                int requestHashCode = (Integer) obj;
                CaptureRequest2 request = this.captureRequest;
                // The tag matches only when it equals the request's hashCode, and dispatch also
                // needs request.set(null) to return true.
                if (requestHashCode == request.hashCode() && request.set(null)) {
                    // getAndSet lets only the first caller through, even if two callbacks passed
                    // the earlier get() at the same time.
                    if (this.submitted.getAndSet(true)) {
                        return;
                    }
                    TaskExecutors.mainThreadExecutor().execute(new DispatchRunnable(27, this, this.completer));
                }
            }
        }
    }
}
