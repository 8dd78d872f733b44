/*
 * Deferred action that finishes a lens switch when invoked. It hands its captured camera
 * controller, wide-angle candidate, auxiliary controller, context, lifecycle owner and Compose
 * state holders to MarkingCameraScreenKt.finishLensSwitch, together with the Camera2Hidden backend
 * and the stored lens id. The class only carries values. Any state change happens inside that
 * call, through the MutableState, float and int state objects the caller passed in.
 */
package unnamed;

import android.content.Context;

import androidx.camera.view.LifecycleCameraController;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;

public final class CameraScreenAction implements NodeFactory {
    /**
     * Lens identifier, passed as the last argument of finishLensSwitch.
     */
    public final String lensId;
    public final LifecycleCameraController cameraBinder;
    public final WideAngleLensCandidate wideAngleCandidate;
    public final boolean enabled;
    public final AuxCamera2Controller auxController;
    public final Context context;
    public final MutableState previewState;
    public final MutableState cameraState;
    /**
     * Current, minimum and maximum zoom ratios, forwarded in that order after the camera state.
     */
    public final MutableFloatState zoomRatio;
    public final MutableFloatState minZoomRatio;
    public final MutableFloatState maxZoomRatio;
    public final MutableState lensState;
    public final MutableState switchingState;
    public final MutableState errorState;
    public final MutableState torchState;
    public final MutableState exposureState;
    public final MutableIntState lensIndex;
    public final MutableState captureState;
    public final LifecycleOwner lifecycleOwner;
    public final MutableState surfaceState;

    /**
     * Each reference is stored as given, so the state holders stay shared with the caller and any
     * write during the switch shows up to readers of the same objects.
     */
    public CameraScreenAction(String lensId, LifecycleCameraController cameraBinder, WideAngleLensCandidate wideAngleCandidate, boolean enabled, AuxCamera2Controller auxController, Context context, MutableState previewState, MutableState cameraState, MutableFloatState zoomRatio, MutableFloatState minZoomRatio, MutableFloatState maxZoomRatio, MutableState lensState, MutableState switchingState, MutableState errorState, MutableState torchState, MutableState exposureState, MutableIntState lensIndex, MutableState captureState, LifecycleOwner lifecycleOwner, MutableState surfaceState) {
        this.lensId = lensId;
        this.cameraBinder = cameraBinder;
        this.wideAngleCandidate = wideAngleCandidate;
        this.enabled = enabled;
        this.auxController = auxController;
        this.context = context;
        this.previewState = previewState;
        this.cameraState = cameraState;
        this.zoomRatio = zoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.lensState = lensState;
        this.switchingState = switchingState;
        this.errorState = errorState;
        this.torchState = torchState;
        this.exposureState = exposureState;
        this.lensIndex = lensIndex;
        this.captureState = captureState;
        this.lifecycleOwner = lifecycleOwner;
        this.surfaceState = surfaceState;
    }

    @Override // unnamed.NodeFactory
    public final Object invoke() {
        // The backend is always Camera2Hidden, and null fills the slot before it. Unit is returned
        // to fit the NodeFactory contract.
        CameraBackend backend = CameraBackend.Camera2Hidden;
        MarkingCameraScreenKt.finishLensSwitch(this.cameraBinder, this.wideAngleCandidate, this.enabled, this.auxController, this.context, this.previewState, this.cameraState, this.zoomRatio, this.minZoomRatio, this.maxZoomRatio, this.lensState, this.switchingState, this.errorState, this.torchState, this.exposureState, this.lensIndex, this.captureState, this.lifecycleOwner, this.surfaceState, null, backend, this.lensId);
        return Unit.INSTANCE;
    }
}
