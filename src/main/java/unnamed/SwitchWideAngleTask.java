/*
 * Runs a wide-angle lens switch once a future settles. run blocks on the future, turns any thrown
 * error into a failure value and takes out the throwable. It then hands that throwable, with every
 * captured camera and UI state object, to MarkingCameraScreenKt.switchWideAngleFromState. The
 * constructor only stores references in final fields, so one instance always acts on the same
 * state holders. caseIndex picks between two branches that end in the same call.
 */
package unnamed;

import android.content.Context;

import androidx.camera.view.LifecycleCameraController;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Future;

public final class SwitchWideAngleTask implements Runnable {
    /**
     * Zero takes the Void branch; every other value, negative ones included, takes the default
     * branch.
     */
    public final int caseIndex;
    /**
     * Read once per run; get() blocks the running thread until this future finishes, so running
     * before completion stalls that thread.
     */
    public final ListenableFuture future;
    public final LifecycleCameraController binder;
    public final WideAngleLensCandidate wideAngleCandidate;
    public final boolean enableFlag;
    public final AuxCamera2Controller controller;
    public final Context context;
    public final MutableState captureState;
    public final MutableState switchState;
    public final MutableFloatState zoomState;
    public final MutableFloatState logicalZoomState;
    public final MutableFloatState previousZoomState;
    public final MutableState pendingState;
    public final MutableState flashState;
    public final MutableState photoState;
    public final MutableState errorState;
    public final MutableState busyState;
    public final MutableIntState modeState;
    public final MutableState markState;
    public final LifecycleOwner lifecycleOwner;
    public final MutableState flashModeLockedState;

    /**
     * caseIndex comes last here even though it is the first field; callers must pass it after
     * flashModeLockedState.
     */
    public SwitchWideAngleTask(ListenableFuture future, LifecycleCameraController binder, WideAngleLensCandidate wideAngleCandidate,
            boolean enableFlag, AuxCamera2Controller controller, Context context, MutableState captureState,
            MutableState switchState, MutableFloatState zoomState, MutableFloatState logicalZoomState,
            MutableFloatState previousZoomState, MutableState pendingState, MutableState flashState,
            MutableState photoState, MutableState errorState, MutableState busyState, MutableIntState modeState,
            MutableState markState, LifecycleOwner lifecycleOwner, MutableState flashModeLockedState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.future = future;
        this.binder = binder;
        this.wideAngleCandidate = wideAngleCandidate;
        this.enableFlag = enableFlag;
        this.controller = controller;
        this.context = context;
        this.captureState = captureState;
        this.switchState = switchState;
        this.zoomState = zoomState;
        this.logicalZoomState = logicalZoomState;
        this.previousZoomState = previousZoomState;
        this.pendingState = pendingState;
        this.flashState = flashState;
        this.photoState = photoState;
        this.errorState = errorState;
        this.busyState = busyState;
        this.modeState = modeState;
        this.markState = markState;
        this.lifecycleOwner = lifecycleOwner;
        this.flashModeLockedState = flashModeLockedState;
    }

    /**
     * Waits for the future and passes its failure, if any, on; the two cases differ only in
     * whether the future's value is read as {@code Void}.
     */
    @Override
    public void run() {
        Future future = this.future;
        switch (this.caseIndex) {
            case 0:
                Object v1;
                try {
                    // Because of the Void cast only a null value passes, since Void has no
                    // instances; any other value throws ClassCastException, which the catch turns
                    // into a failure the same way as an error from get().
                    v1 = (Void) future.get();
                } catch (Throwable e) {
                    // Catching Throwable wraps cancellation, interruption, execution errors and
                    // even Errors, so none of them escape from get and the switch call still runs.
                    v1 = ResultUtils.failure(e);
                }
                // On failure e2 holds the wrapped throwable, which goes to the switch call just
                // before the fixed int argument.
                Throwable e2 = ResultUtils.exceptionOrNull(v1);
                CameraBackend camera = CameraBackend.CameraX;
                MarkingCameraScreenKt.switchWideAngleFromState(binder, wideAngleCandidate, enableFlag, controller,
                    context, captureState, switchState, zoomState, logicalZoomState, previousZoomState, pendingState,
                    flashState, photoState, errorState, busyState, modeState, markState,
                    lifecycleOwner, flashModeLockedState, e2, 2097152);
                // Without this return the Void case would fall through into default and call get()
                // and the switch a second time.
                return;
            default:
                try {
                    // No cast here, so a value of any type is accepted and only get's own failures
                    // reach the catch.
                    v1 = future.get();
                } catch (Throwable e) {
                    v1 = ResultUtils.failure(e);
                }
                e2 = ResultUtils.exceptionOrNull(v1);
                camera = CameraBackend.CameraX;
                MarkingCameraScreenKt.switchWideAngleFromState(binder, wideAngleCandidate, enableFlag, controller,
                    context, captureState, switchState, zoomState, logicalZoomState, previousZoomState, pendingState,
                    flashState, photoState, errorState, busyState, modeState, markState,
                    lifecycleOwner, flashModeLockedState, e2, 2097152);
                return;
        }
    }
}
