/*
 * Camera capture callback that turns a failed capture into a call to the stored listener; a
 * completed capture only has its arguments null-checked. On failure it first clears the
 * controller's in-progress flag, then posts a StillCaptureFailureRunnable carrying the listener
 * and the CaptureFailure to the controller's callback executor, so the listener runs there rather
 * than on the camera callback thread.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reports failed captures to the listener on the controller's executor.
 */
public final class CaptureCallbackAdapter extends CameraCaptureSession.CaptureCallback {
    /**
     * Supplies the shared captureInProgress flag and the executor used to deliver failures.
     */
    public final AuxCamera2Controller controller;
    public final Function1 listener;

    public CaptureCallbackAdapter(AuxCamera2Controller auxCam2Ctrl, Function1 resultListener) {
        this.controller = auxCam2Ctrl;
        this.listener = resultListener;
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, TotalCaptureResult totalCaptureResult) {
        Intrinsics.checkNotNullParameter(cameraCaptureSession, "session");
        Intrinsics.checkNotNullParameter(captureRequest, "request");
        Intrinsics.checkNotNullParameter(totalCaptureResult, "result");
    }

    @Override
    public final void onCaptureFailed(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, CaptureFailure captureFailure) {
        Intrinsics.checkNotNullParameter(cameraCaptureSession, "session");
        Intrinsics.checkNotNullParameter(captureRequest, "request");
        Intrinsics.checkNotNullParameter(captureFailure, "failure");
        AuxCamera2Controller auxCam2Ctrl = this.controller;
        // Cleared before posting, so the flag already reads false by the time the listener runs.
        auxCam2Ctrl.captureInProgress.set(false);
        auxCam2Ctrl.callbackExecutor.execute(new StillCaptureFailureRunnable(this.listener, captureFailure, 0));
    }
}
