/*
 * Listener for state events, changes, start and updates, with a shared default instance.
 */
package unnamed;

public interface StateCallback {
    VariantDelegate DEFAULT = new VariantDelegate(23);

    void onEvent(StateEvent event);

    void onChange(StateChange change);

    void onStart();

    void onUpdate(StateUpdate update);
}
