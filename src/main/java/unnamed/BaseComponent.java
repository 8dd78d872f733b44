/*
 * Base for factories that create a Component. Through accepts, a subclass can reject a camera
 * capability source and use-case pairing; by default every pairing is accepted.
 */
package unnamed;

public abstract class BaseComponent {
    public BaseComponent() {
        CursorUtil.lazy(new ListHolder(this, 8));
    }

    public abstract Component create();

    public boolean accepts(CameraCapabilitySource cameraCapabilitySource, UseCaseInfo useCaseInfo) {
        return true;
    }

    static {
        new ComponentDefaults();
        new ComponentRegistry();
        // Reading these static fields forces their classes to initialize when BaseComponent itself
        // is initialized.
        Object instance = ComponentState.defaultValue;
        DispatcherProvider provider = VideoStabilizationMode.provider;
        new ComponentState();
        new ComponentConfig();
    }
}
