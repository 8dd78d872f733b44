/*
 * Declares a CameraDeviceStateCallback that also reports whether it is enabled and its order
 * value.
 */
package unnamed;

public interface TemplateItemSource extends CameraDeviceStateCallback {
    boolean isEnabled();

    int getOrder();
}
