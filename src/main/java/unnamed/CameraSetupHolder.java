/*
 * Bundles a camera2 CameraDeviceSetup with its camera id and an error listener, as three final
 * fields set once in the constructor.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

public final class CameraSetupHolder {
    public final CameraDevice.CameraDeviceSetup setup;
    public final String cameraId;
    public final CameraErrorListener cameraErrorListener;

    public CameraSetupHolder(CameraDevice.CameraDeviceSetup setup, String cameraId, CameraErrorListener cameraErrorListener) {
        this.setup = setup;
        this.cameraId = cameraId;
        this.cameraErrorListener = cameraErrorListener;
    }
}
