/*
 * Listener that checks whether a StateSnapshot matches and applies one with a boolean flag.
 */
package unnamed;

public interface StateListener {
    void applyState(StateSnapshot stateSnapshot, boolean z);

    boolean matches(StateSnapshot stateSnapshot);
}
