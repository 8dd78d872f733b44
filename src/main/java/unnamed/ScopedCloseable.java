/*
 * Joins CameraDeviceStateCallback with AutoCloseable, so implementers can be used in
 * try-with-resources.
 */
package unnamed;

public interface ScopedCloseable extends CameraDeviceStateCallback, AutoCloseable {
}
