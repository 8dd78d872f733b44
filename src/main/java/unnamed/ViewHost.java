/*
 * Camera device callback that also exposes a CaptureResultMap scope.
 */
package unnamed;

public interface ViewHost extends CameraDeviceStateCallback {
   CaptureResultMap getScope();
}
