/*
 * Declares what a camera device wrapper offers beyond the device state callbacks it extends:
 * building capture and reprocess requests, choosing a request template, applying capture results,
 * and creating capture sessions from plain surfaces, output configurations, a reprocessable input,
 * high-speed outputs or a session configuration. Each session creator takes a SessionStateCallback
 * and reports success as a boolean. closeCaptureSession and waitForSessionClose let a caller close
 * a session and then block until it is gone.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.List;

public interface CameraSessionCallbacks extends CameraDeviceStateCallback {
  CaptureRequest.Builder createCaptureRequest(int templateType) throws CameraAccessException;

  String getCameraId();

  void setTemplateType(int templateType) throws CameraAccessException;

  boolean applyCaptureResult(CaptureResultData2 captureResult)
      throws CameraAccessException, InterruptedException;

  boolean createSessionWithSurfaces(
      ArrayList projections, SessionStateCallback state);

  boolean createSession(List outputConfigurations, SessionStateCallback state);

  boolean createReprocessableSession(
      InputConfiguration inputConfig,
      ArrayList outputs,
      SessionStateCallback callback);

  boolean createHighSpeedSession(
      ArrayList outputs, SessionStateCallback callback);

  boolean createSessionWithConfig(
      InputConfigData inputConfigData,
      ArrayList surfaceGroups,
      SessionStateCallback sessionCallback);

  boolean configureCaptureState(CameraStateListener stateListener);

  void closeCaptureSession();

  void waitForSessionClose() throws InterruptedException;

  CaptureRequest.Builder createReprocessRequest(TotalCaptureResult result)
      throws CameraAccessException;
}
