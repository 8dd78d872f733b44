/*
 * Delivers one camera2 capture-progress event to the capture callback of a CaptureCallbackHolder,
 * using the stored session, request, timestamp and frame number. Mode 0 calls onCaptureStarted,
 * and any other mode calls onReadoutStarted.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

public final class CaptureCallbackRunnable implements Runnable {
    public final int mode;
    public final CaptureCallbackHolder owner;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    public final long timestamp;
    public final long frameNumber;

    public CaptureCallbackRunnable(CaptureCallbackHolder owner, CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.session = session;
        this.request = request;
        this.timestamp = timestamp;
        this.frameNumber = frameNumber;
    }

    @Override
    public final void run() {
        if (this.mode == 0) {
            long l = this.frameNumber;
            // The holder's captureCallback field is read when run executes, not when this runnable
            // is constructed.
            this.owner.captureCallback.onCaptureStarted(this.session, this.request, this.timestamp, l);
        } else {
            long l = this.frameNumber;
            this.owner.captureCallback.onReadoutStarted(this.session, this.request, this.timestamp, l);
        }
    }
}
