/*
 * Callback contract that receives one CallResult through handle.
 */
package unnamed;

public interface ResultHandler {
    void handle(CallResult result);
}
