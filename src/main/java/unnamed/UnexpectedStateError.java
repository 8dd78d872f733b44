/*
 * An unchecked Error carrying only a message; catch (Exception) blocks do not catch it.
 */
package unnamed;

public final class UnexpectedStateError extends Error {
    public UnexpectedStateError(String message) {
        super(message);
    }
}
