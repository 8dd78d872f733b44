/*
 * Runs once a camera capture session is ready. It stores the session on the AuxCamera2Controller,
 * builds a request from the CameraDevice aimed at the preview surface with the given JPEG
 * orientation and the controller's settings, and submits it on the handler. The capture surface,
 * image reader and continuation are not used here and are only handed on to a
 * CaptureFailureCallback for the next step.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.os.Handler;
import android.view.Surface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CaptureSessionCallback implements Function1 {
    public final AuxCamera2Controller state;
    public final CameraDevice cameraDevice;
    public final Handler handler;
    public final Surface previewSurface;
    public final int jpegOrientation;
    public final Surface captureSurface;
    public final ImageReader imageReader;
    public final Function1 continuation;

    public CaptureSessionCallback(AuxCamera2Controller state, CameraDevice cameraDevice, Handler handler, Surface previewSurface, int jpegOrientation, Surface captureSurface, ImageReader imageReader, Function1 continuation) {
        this.state = state;
        this.cameraDevice = cameraDevice;
        this.handler = handler;
        this.previewSurface = previewSurface;
        this.jpegOrientation = jpegOrientation;
        this.captureSurface = captureSurface;
        this.imageReader = imageReader;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            CameraCaptureSession session = (CameraCaptureSession) obj;
            Intrinsics.checkNotNullParameter(session, "session");
            // Stored before the request is built, so the controller already holds the session when
            // capture callbacks arrive.
            this.state.captureSession = session;
            // Template value 2 is CameraDevice.TEMPLATE_STILL_CAPTURE.
            CaptureRequest.Builder createCaptureRequest = this.cameraDevice.createCaptureRequest(2);
            createCaptureRequest.addTarget(this.previewSurface);
            createCaptureRequest.set(CaptureRequest.JPEG_ORIENTATION, Integer.valueOf(this.jpegOrientation));
            // Settings must be applied before build(), because the built request copies the
            // builder's values at that moment.
            this.state.applyCaptureSettings(createCaptureRequest, true);
            // Callbacks are delivered on the same handler passed to capture.
            session.capture(createCaptureRequest.build(), new CaptureFailureCallback(this.state, this.cameraDevice, this.handler, this.captureSurface, this.imageReader, this.continuation), this.handler);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // invoke cannot declare checked exceptions such as CameraAccessException, so they are
            // rethrown unchanged; the throw keyword here only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked camera exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
