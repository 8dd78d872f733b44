/*
 * Marks the idle camera state through one shared singleton instance.
 */
package unnamed;

public final class CameraStateIdle implements CameraStateMarker {
    public static final CameraStateIdle instance = new CameraStateIdle();
}
