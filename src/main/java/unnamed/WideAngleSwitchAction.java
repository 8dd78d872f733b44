/*
 * Handles a request to toggle the wide-angle lens on the camera screen, aiming for the opposite of
 * the enable flag. It does nothing while wideAngleActive or wideAngleSwitching is set, or when no
 * lens candidate is known. Otherwise it raises the switching flag, logs the request and takes one
 * of three routes: hand the preview to a hidden independent camera, return from that hidden
 * Camera2 backend to CameraX at zoom 1.0, or apply the lens through the CameraX controller. Async
 * results finish in SwitchWideAngleTask on the main executor; immediate outcomes and errors go
 * straight to switchWideAngleFromState.
 */
package unnamed;

import android.content.Context;
import android.view.Display;

import androidx.camera.core.CameraSelector;
import androidx.camera.view.LifecycleCameraController;
import androidx.camera.view.PreviewView;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import kotlin.Unit;

public final class WideAngleSwitchAction implements NodeFactory {
   /**
    * Current lens state as captured; the switch targets its negation, held in actualEnable.
    */
   public final boolean enable;
   public final LifecycleCameraController cameraController;
   public final Context context;
   public final AuxCamera2Controller auxCamera2Controller;
   /**
    * Compose state holders shared with the screen; they are passed on to the follow-up handlers
    * rather than only read here.
    */
   public final MutableState wideAngleActive;
   public final MutableState wideAngleSwitching;
   public final MutableState wideAngleLensCandidate;
   public final MutableFloatState zoomRatio;
   public final MutableState previewView;
   public final MutableState cameraBackend;
   public final MutableFloatState previousZoomRatioBeforeSwitch;
   public final MutableFloatState resolvedLinearZoom;
   public final MutableState maxZoomRatio;
   public final MutableState auxCanonicalValue;
   public final MutableState lensState;
   public final MutableState isLoading;
   public final MutableState errorMessage;
   public final MutableIntState wideAngleLinearZoom;
   public final LifecycleOwner lifecycleOwner;
   public final MutableState preview;
   public final MutableState cameraExecutor;
   /**
    * Executor on which future listeners run, so their state updates happen on the main thread.
    */
   public final Executor mainExecutor;

   public WideAngleSwitchAction(boolean enable, LifecycleCameraController cameraController, Context context, AuxCamera2Controller auxCamera2Controller, MutableState wideAngleActive, MutableState wideAngleSwitching, MutableState wideAngleLensCandidate, MutableFloatState zoomRatio, MutableState previewView, MutableState cameraBackend, MutableFloatState previousZoomRatioBeforeSwitch, MutableFloatState resolvedLinearZoom, MutableState maxZoomRatio, MutableState auxCanonicalValue, MutableState lensState, MutableState isLoading, MutableState errorMessage, MutableIntState wideAngleLinearZoom, LifecycleOwner lifecycleOwner, MutableState preview, MutableState cameraExecutor, Executor mainExecutor) {
      this.enable = enable;
      this.cameraController = cameraController;
      this.context = context;
      this.auxCamera2Controller = auxCamera2Controller;
      this.wideAngleActive = wideAngleActive;
      this.wideAngleSwitching = wideAngleSwitching;
      this.wideAngleLensCandidate = wideAngleLensCandidate;
      this.zoomRatio = zoomRatio;
      this.previewView = previewView;
      this.cameraBackend = cameraBackend;
      this.previousZoomRatioBeforeSwitch = previousZoomRatioBeforeSwitch;
      this.resolvedLinearZoom = resolvedLinearZoom;
      this.maxZoomRatio = maxZoomRatio;
      this.auxCanonicalValue = auxCanonicalValue;
      this.lensState = lensState;
      this.isLoading = isLoading;
      this.errorMessage = errorMessage;
      this.wideAngleLinearZoom = wideAngleLinearZoom;
      this.lifecycleOwner = lifecycleOwner;
      this.preview = preview;
      this.cameraExecutor = cameraExecutor;
      this.mainExecutor = mainExecutor;
   }

   @Override
   public final Object invoke() {
      boolean enable = this.enable;
      // The requested state. For example, enable false gives actualEnable true, meaning a switch
      // into wide angle.
      boolean actualEnable = !enable;
      if (!(Boolean) this.wideAngleActive.getValue()) {
         if (!(Boolean) this.wideAngleSwitching.getValue()) {
            WideAngleLensCandidate candidate = (WideAngleLensCandidate) this.wideAngleLensCandidate.getValue();
            // Without a resolved candidate there is no lens, ratio or camera id to switch to, so
            // the call ends quietly.
            if (candidate != null) {
               float lensZoomRatio = candidate.zoomRatio;
               CameraSource lensSource = candidate.source;
               if (actualEnable == enable && lensSource == CameraSource.LOGICAL_ZOOM) {
                  float targetZoom = !enable ? lensZoomRatio : 1.0F;
                  if (Math.abs(this.zoomRatio.getFloatValue() - targetZoom) < 0.02F) {
                     return Unit.INSTANCE;
                  }
               }

               if (actualEnable != enable || !CameraLensUtil.isCameraSource(lensSource)) {
                  // Raising this flag makes later invocations stop at the check above until the
                  // switch handlers are done, which prevents overlapping switches.
                  this.wideAngleSwitching.setValue(Boolean.TRUE);
                  FileLogger.info("switchWideAngle begin enable=" + actualEnable + " source=" + lensSource + " ratio=" + lensZoomRatio, "WideAngleLens");
                  // A hidden independent camera can't run through the CameraX controller, so
                  // turning it on takes over the preview view directly.
                  if (lensSource == CameraSource.HIDDEN_INDEPENDENT_CAMERA && !enable) {
                     PreviewView pv = (PreviewView) this.previewView.getValue();
                     String backCameraId = candidate.cameraId;
                     // Both the preview view and the candidate's camera id are needed to open the
                     // hidden camera; without either, the switch is reported as failed.
                     if (pv != null && backCameraId != null) {
                        MarkingCameraScreenKt.setCamera2PreviewShown(this.isLoading, true);
                        // Detaching the controller first keeps CameraX from drawing into the view
                        // that the Camera2 preview is about to use.
                        pv.setController(null);
                        // Release the CameraX binding before the hidden camera takes over the preview
                        this.cameraController.unbind();

                        Display display = this.context.getDisplay();
                        // When the context has no display, rotation 0 is used.
                        int rotation = display != null ? display.getRotation() : 0;
                        // Posting defers the Camera2 start until the view's queue runs, after the
                        // detach and unbind above have taken effect.
                        pv.post(new CameraPreviewStarter(pv, this.cameraExecutor, this.isLoading, this.cameraController, candidate, actualEnable, this.auxCamera2Controller, this.context, this.cameraBackend, this.wideAngleSwitching, this.zoomRatio, this.previousZoomRatioBeforeSwitch, this.resolvedLinearZoom, this.maxZoomRatio, this.auxCanonicalValue, this.lensState, this.errorMessage, this.wideAngleLinearZoom, this.previewView, this.lifecycleOwner, this.preview, backCameraId, rotation));
                     } else {
                        // Ends the switch with an error when the hidden camera cannot be started.
                        MarkingCameraScreenKt.switchWideAngleFromState(this.cameraController, candidate, actualEnable, this.auxCamera2Controller, this.context, this.cameraBackend, this.wideAngleSwitching, this.zoomRatio, this.previousZoomRatioBeforeSwitch, this.resolvedLinearZoom, this.maxZoomRatio, this.auxCanonicalValue, this.lensState, this.isLoading, this.errorMessage, this.wideAngleLinearZoom, this.previewView, this.lifecycleOwner, this.preview, new IllegalStateException("Camera2 preview unavailable"), 3145728);
                     }
                  } else if ((CameraBackend) this.cameraBackend.getValue() == CameraBackend.Camera2Hidden && enable) {
                     this.auxCamera2Controller.close();
                     // The Camera2 camera is closed and its preview hidden before CameraX rebinds,
                     // so the two never hold the preview at once.
                     MarkingCameraScreenKt.setCamera2PreviewShown(this.isLoading, false);
                     PreviewView pv = (PreviewView) this.previewView.getValue();
                     if (pv != null) {
                        pv.setController(this.cameraController);
                     }

                     Object result;
                     // Binding, selecting the back camera and resetting zoom to 1.0 run as one
                     // unit: any throw becomes a failure value through ResultUtils.failure instead
                     // of escaping.
                     try {
                        this.cameraController.bindToLifecycle(this.lifecycleOwner);
                        this.cameraController.setCameraSelector(CameraSelector.DEFAULT_BACK_CAMERA);
                        result = MarkingCameraScreenKt.applyLogicalZoomRatio(this.cameraController, 1.0F);
                     } catch (Throwable t) {
                        result = ResultUtils.failure(t);
                     }

                     // The success path runs only when the result is not a FailureResult;
                     // exceptionOrNull below then pulls out any error.
                     if (!(result instanceof FailureResult)) {
                        ListenableFuture future = (ListenableFuture) result;
                        // A pending zoom future finishes the switch once it completes; with no
                        // future, the switch is finished right away with no error.
                        if (future != null) {
                           SwitchWideAngleTask callback = new SwitchWideAngleTask(future, this.cameraController, candidate, actualEnable, this.auxCamera2Controller, this.context, this.cameraBackend, this.wideAngleSwitching, this.zoomRatio, this.previousZoomRatioBeforeSwitch, this.resolvedLinearZoom, this.maxZoomRatio, this.auxCanonicalValue, this.lensState, this.isLoading, this.errorMessage, this.wideAngleLinearZoom, this.previewView, this.lifecycleOwner, this.preview, 0);
                           future.addListener(callback, this.mainExecutor);
                        } else {
                           MarkingCameraScreenKt.switchWideAngleFromState(this.cameraController, candidate, actualEnable, this.auxCamera2Controller, this.context, this.cameraBackend, this.wideAngleSwitching, this.zoomRatio, this.previousZoomRatioBeforeSwitch, this.resolvedLinearZoom, this.maxZoomRatio, this.auxCanonicalValue, this.lensState, this.isLoading, this.errorMessage, this.wideAngleLinearZoom, this.previewView, this.lifecycleOwner, this.preview, null, 2097152);
                        }
                     }

                     // Reports a bind or zoom failure so the switch can conclude with that error.
                     Throwable error = ResultWrapper.exceptionOrNull(result);
                     if (error != null) {
                        MarkingCameraScreenKt.switchWideAngleFromState(this.cameraController, candidate, actualEnable, this.auxCamera2Controller, this.context, this.cameraBackend, this.wideAngleSwitching, this.zoomRatio, this.previousZoomRatioBeforeSwitch, this.resolvedLinearZoom, this.maxZoomRatio, this.auxCanonicalValue, this.lensState, this.isLoading, this.errorMessage, this.wideAngleLinearZoom, this.previewView, this.lifecycleOwner, this.preview, error, 3145728);
                     }
                  } else {
                     Object result;
                     // Plain CameraX route: applyWideAngleLens does the switch, and any throw is
                     // captured the same way as above.
                     try {
                        result = MarkingCameraScreenKt.applyWideAngleLens(this.cameraController, this.context, actualEnable, candidate);
                     } catch (Throwable t) {
                        result = ResultUtils.failure(t);
                     }

                     if (!(result instanceof FailureResult)) {
                        // Only a ListenableFuture result is awaited; any other successful value
                        // finishes the switch immediately with no error.
                        if (result instanceof ListenableFuture) {
                           ListenableFuture future = (ListenableFuture) result;
                           SwitchWideAngleTask callback = new SwitchWideAngleTask(future, this.cameraController, candidate, actualEnable, this.auxCamera2Controller, this.context, this.cameraBackend, this.wideAngleSwitching, this.zoomRatio, this.previousZoomRatioBeforeSwitch, this.resolvedLinearZoom, this.maxZoomRatio, this.auxCanonicalValue, this.lensState, this.isLoading, this.errorMessage, this.wideAngleLinearZoom, this.previewView, this.lifecycleOwner, this.preview, 1);
                           future.addListener(callback, this.mainExecutor);
                        } else {
                           MarkingCameraScreenKt.switchWideAngleFromState(this.cameraController, candidate, actualEnable, this.auxCamera2Controller, this.context, this.cameraBackend, this.wideAngleSwitching, this.zoomRatio, this.previousZoomRatioBeforeSwitch, this.resolvedLinearZoom, this.maxZoomRatio, this.auxCanonicalValue, this.lensState, this.isLoading, this.errorMessage, this.wideAngleLinearZoom, this.previewView, this.lifecycleOwner, this.preview, null, 2097152);
                        }
                     }

                     Throwable error = ResultWrapper.exceptionOrNull(result);
                     // An error from applyWideAngleLens ends the switch with that error.
                     if (error != null) {
                        MarkingCameraScreenKt.switchWideAngleFromState(this.cameraController, candidate, actualEnable, this.auxCamera2Controller, this.context, this.cameraBackend, this.wideAngleSwitching, this.zoomRatio, this.previousZoomRatioBeforeSwitch, this.resolvedLinearZoom, this.maxZoomRatio, this.auxCanonicalValue, this.lensState, this.isLoading, this.errorMessage, this.wideAngleLinearZoom, this.previewView, this.lifecycleOwner, this.preview, error, 3145728);
                     }
                  }
               }
            }
         }
      }

      return Unit.INSTANCE;
   }
}
