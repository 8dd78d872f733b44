/*
 * Declares three notifications that an implementer receives: start, reset and stop.
 */
package unnamed;

public interface Callbacks {
    void onStart();

    void onReset();

    void onStop();
}
