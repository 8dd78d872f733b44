/*
 * Responds to a failed camera capture by closing the image reader and then starting a fresh
 * preview session on the same device, handler and surface. The session manager receives a
 * ClosureSwitch carrying itself, the capture listener and the failure, so the failure is handed on
 * together with the restarted preview rather than reported here.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.os.Handler;
import android.view.Surface;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CaptureFailureCallback extends CameraCaptureSession.CaptureCallback {
    public final CameraDevice cameraDevice;
    public final Function1 captureListener;
    public final Handler handler;
    public final ImageReader imageReader;
    public final AuxCamera2Controller sessionManager;
    public final Surface surface;

    public CaptureFailureCallback(AuxCamera2Controller sessionManager, CameraDevice cameraDevice, Handler handler, Surface surface, ImageReader imageReader, Function1 captureListener) {
        this.sessionManager = sessionManager;
        this.cameraDevice = cameraDevice;
        this.handler = handler;
        this.surface = surface;
        this.imageReader = imageReader;
        this.captureListener = captureListener;
    }

    @Override // android.hardware.camera2.CameraCaptureSession.CaptureCallback
    public final void onCaptureFailed(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, CaptureFailure captureFailure) {
        Intrinsics.checkNotNullParameter(cameraCaptureSession, "session");
        Intrinsics.checkNotNullParameter(captureRequest, "request");
        Intrinsics.checkNotNullParameter(captureFailure, "failure");
        // An exception thrown by close is passed to nt3.p, so it cannot stop the preview from
        // being restarted below.
        try {
            this.imageReader.close();
        } catch (Throwable th) {
            nt3.p(th);
        }
        // The capture listener is not called directly here; it is only placed in the ClosureSwitch
        // with the manager and the failure.
        this.sessionManager.startPreviewSession(this.cameraDevice, this.handler, this.surface, new ClosureSwitch(5, this.sessionManager, this.captureListener, captureFailure));
    }
}
