/*
 * Declares a single callback that is handed a MapUtils instance.
 */
package unnamed;

public interface EventHandler {
    void handle(MapUtils utils);
}
