/*
 * Runnable that starts a Camera2 preview on the TextureView currently held in textureViewState. If
 * that state is empty, it marks the Camera2 preview as not shown. It then hands an
 * IllegalStateException to MarkingCameraScreenKt.switchWideAngleFromState together with every
 * piece of camera and UI state, so that the fallback path can update them. Otherwise it makes the
 * view visible, builds a CameraSessionOpener and a PreviewStateHolder over the same state objects,
 * and posts a PreviewPostTask to the view with a deadline. The fields are Compose state objects
 * and camera handles that are passed on unchanged, so every helper reads and writes the same
 * shared state.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.view.TextureView;

import androidx.camera.view.LifecycleCameraController;
import androidx.camera.view.PreviewView;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwner;

public final class CameraPreviewStarter implements Runnable {
    public final PreviewView previewView;
    /**
     * The TextureView is read from this state when run executes, not when the object is built, so
     * a view set in between is still used.
     */
    public final MutableState textureViewState;
    public final MutableState previewActiveState;
    public final LifecycleCameraController cameraBinder;
    public final WideAngleLensCandidate lensCandidate;
    public final boolean wideAngle;
    public final AuxCamera2Controller auxController;
    public final Context context;
    public final MutableState cameraState;
    public final MutableState statusState;
    public final MutableFloatState zoomRatioState;
    public final MutableFloatState minZoomState;
    public final MutableFloatState maxZoomState;
    public final MutableState lensListState;
    public final MutableState activeLensState;
    public final MutableState capabilitiesState;
    public final MutableState errorState;
    public final MutableIntState lensIndexState;
    public final MutableState fallbackState;
    public final LifecycleOwner lifecycle;
    public final MutableState sessionState;
    /**
     * cameraId and attempt are passed only to the CameraSessionOpener, never to the fallback path.
     */
    public final String cameraId;
    public final int attempt;

    public CameraPreviewStarter(PreviewView previewView, MutableState textureViewState, MutableState previewActiveState, LifecycleCameraController cameraBinder, WideAngleLensCandidate lensCandidate, boolean wideAngle, AuxCamera2Controller auxController, Context context, MutableState cameraState, MutableState statusState, MutableFloatState zoomRatioState, MutableFloatState minZoomState, MutableFloatState maxZoomState, MutableState lensListState, MutableState activeLensState, MutableState capabilitiesState, MutableState errorState, MutableIntState lensIndexState, MutableState fallbackState, LifecycleOwner lifecycle, MutableState sessionState, String cameraId, int attempt) {
        this.previewView = previewView;
        this.textureViewState = textureViewState;
        this.previewActiveState = previewActiveState;
        this.cameraBinder = cameraBinder;
        this.lensCandidate = lensCandidate;
        this.wideAngle = wideAngle;
        this.auxController = auxController;
        this.context = context;
        this.cameraState = cameraState;
        this.statusState = statusState;
        this.zoomRatioState = zoomRatioState;
        this.minZoomState = minZoomState;
        this.maxZoomState = maxZoomState;
        this.lensListState = lensListState;
        this.activeLensState = activeLensState;
        this.capabilitiesState = capabilitiesState;
        this.errorState = errorState;
        this.lensIndexState = lensIndexState;
        this.fallbackState = fallbackState;
        this.lifecycle = lifecycle;
        this.sessionState = sessionState;
        this.cameraId = cameraId;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        // Several fields are copied into locals so that both branches pass the same values to the
        // helpers.
        TextureView textureView = (TextureView) textureViewState.getValue();
        MutableState previewActiveState = this.previewActiveState;
        LifecycleCameraController cameraBinder = this.cameraBinder;
        WideAngleLensCandidate lensCandidate = this.lensCandidate;
        boolean wideAngle = this.wideAngle;
        AuxCamera2Controller auxController = this.auxController;
        Context context = this.context;
        MutableState cameraState = this.cameraState;
        MutableState statusState = this.statusState;
        MutableFloatState zoomRatioState = this.zoomRatioState;
        MutableFloatState minZoomState = this.minZoomState;
        MutableFloatState maxZoomState = this.maxZoomState;
        MutableState lensListState = this.lensListState;
        MutableState activeLensState = this.activeLensState;
        MutableState capabilitiesState = this.capabilitiesState;
        MutableState errorState = this.errorState;
        MutableIntState lensIndexState = this.lensIndexState;
        MutableState fallbackState = this.fallbackState;
        LifecycleOwner lifecycle = this.lifecycle;
        MutableState sessionState = this.sessionState;
        // With no TextureView there is nothing to render into, so the preview flag is cleared
        // before the fallback runs.
        if (textureView == null) {
            MarkingCameraScreenKt.setCamera2PreviewShown(previewActiveState, false);
            MarkingCameraScreenKt.switchWideAngleFromState(cameraBinder, lensCandidate, wideAngle, auxController, context, cameraState, statusState, zoomRatioState, minZoomState, maxZoomState, lensListState, activeLensState, capabilitiesState, previewActiveState, errorState, lensIndexState, fallbackState, lifecycle, sessionState, new IllegalStateException("Camera2 preview TextureView unavailable"), 3145728);
            return;
        }
        // 0 is View.VISIBLE, so the view is shown before the session is opened on it.
        textureView.setVisibility(0);
        // The opener receives both views plus cameraId and attempt, in addition to the shared
        // state.
        CameraSessionOpener cameraSessionOpener = new CameraSessionOpener(auxController, previewView, textureView, cameraId, attempt, cameraBinder, lensCandidate, wideAngle, context, cameraState, statusState, zoomRatioState, minZoomState, maxZoomState, lensListState, activeLensState, capabilitiesState, previewActiveState, errorState, lensIndexState, fallbackState, lifecycle, sessionState);
        // The holder gets the same state as the fallback call but no views, so it can update the
        // preview state without touching the surfaces.
        PreviewStateHolder previewStateHolder = new PreviewStateHolder(previewActiveState, cameraBinder, lensCandidate, wideAngle, auxController, context, cameraState, statusState, zoomRatioState, minZoomState, maxZoomState, lensListState, activeLensState, capabilitiesState, errorState, lensIndexState, fallbackState, lifecycle, sessionState);
        // Deadline handed to the posted task, 500 ms from now.
        long deadline = SystemClock.elapsedRealtime() + 500L;
        // View.post queues the task on the UI thread's message queue. It therefore runs after work
        // already queued there, and the deadline computed above lets it bound how long it keeps
        // trying.
        textureView.post(new PreviewPostTask(textureView, previewView, cameraSessionOpener, deadline, previewStateHolder, 0));
    }
}
