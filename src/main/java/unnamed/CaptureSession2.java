/*
 * Declares a camera capture session that is also a device state callback and AutoCloseable, so it
 * can be closed by try-with-resources. Its single, repeating and burst submission methods return
 * an Integer and may throw CameraAccessException.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import java.util.List;

public interface CaptureSession2 extends CameraDeviceStateCallback, AutoCloseable {
    public boolean isReprocessable();
    public CameraSessionCallbacks getStateCallback();
    public boolean stopRepeating(List requests);
    public boolean isClosed();
    public Integer capture(CaptureRequest request, CaptureListener callback) throws CameraAccessException;
    public Surface getInputSurface();
    public Integer setRepeatingRequest(CaptureRequest request, CaptureListener callback) throws CameraAccessException;
    public Integer captureBurst(List requests, CaptureListener callback) throws CameraAccessException;
    public Integer setRepeatingBurst(List requests, CaptureListener callback) throws CameraAccessException;
}
