/*
 * Error callback for a photo capture that still goes through savePhotoWithBearing. It forwards the
 * captured screen state together with the error text. The constructor only stores the fifteen
 * values. Fourteen of them are passed on unchanged, and the camera contributes only its cameraId.
 * The callback never touches the camera or the states itself, so all saving and state updates
 * happen inside savePhotoWithBearing.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.caldatia.ls_map_android.ui.mark.MarkingViewModel;

import java.util.concurrent.Executor;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CapturePhotoFailureHandler implements SingleArgFunction {
    public final AuxCamera2Controller camera;
    public final SensorCallback sensorCallback;
    public final Executor executor;
    public final Context context;
    public final String outputDir;
    public final MutableState capturingState;
    public final PageState pageState;
    /**
     * Capture time, forwarded as is so the saved photo keeps the moment the capture began.
     */
    public final long timestamp;
    public final MarkingViewModel viewModel;
    /**
     * Forwarded unchanged; this handler does not branch on the mode.
     */
    public final CaptureMode captureMode;
    public final kotlin.jvm.functions.Function0 onResult;
    public final MutableState wideAngleState;
    public final MutableFloatState zoomRatioState;
    public final MutableState lensState;
    public final MutableIntState orientationState;

    public CapturePhotoFailureHandler(AuxCamera2Controller camera, SensorCallback sensorCallback, Executor executor, Context context, String outputDir, MutableState capturingState, PageState pageState, long timestamp, MarkingViewModel viewModel, CaptureMode captureMode, kotlin.jvm.functions.Function0 onResult, MutableState wideAngleState, MutableFloatState zoomRatioState, MutableState lensState, MutableIntState orientationState) {
        this.camera = camera;
        this.sensorCallback = sensorCallback;
        this.executor = executor;
        this.context = context;
        this.outputDir = outputDir;
        this.capturingState = capturingState;
        this.pageState = pageState;
        this.timestamp = timestamp;
        this.viewModel = viewModel;
        this.captureMode = captureMode;
        this.onResult = onResult;
        this.wideAngleState = wideAngleState;
        this.zoomRatioState = zoomRatioState;
        this.lensState = lensState;
        this.orientationState = orientationState;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        // A null argument fails here, before any save work starts.
        Intrinsics.checkNotNullParameter(error, "error");
        String message = error.getMessage();
        // A throwable with no message, such as a bare RuntimeException, falls back to a fixed
        // default text, so the save call always gets a non-null message.
        if (message == null) {
            message = "拍照失败";
        }
        String errorMessage = message;
        AuxCamera2Controller camera = this.camera;
        // The null sits in the parameter just before the error message, and the camera's cameraId
        // is the final argument. Argument order must match savePhotoWithBearing exactly, since
        // several neighbours share types.
        MarkingCameraScreenKt.savePhotoWithBearing(this.sensorCallback, this.executor, this.context, this.outputDir, this.capturingState, this.pageState, this.timestamp, this.viewModel, this.captureMode, this.onResult, this.wideAngleState, this.zoomRatioState, this.lensState, this.orientationState, null, errorMessage, camera.cameraId);
        // Kotlin function types that return nothing still have to return Unit.INSTANCE here.
        return Unit.INSTANCE;
    }
}
