/*
 * Callback that receives each CaptureRequestBundle through onEvent.
 */
package unnamed;

public interface EventListener2 {

    void onEvent(CaptureRequestBundle bundle);
}
