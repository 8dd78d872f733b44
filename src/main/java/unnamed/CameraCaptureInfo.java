/*
 * Capture metadata that is also a ProtoWriter, exposing a timestamp and flash mode.
 */
package unnamed;

public interface CameraCaptureInfo extends ProtoWriter {
    long getTimestamp();
    int getFlashMode();
}
