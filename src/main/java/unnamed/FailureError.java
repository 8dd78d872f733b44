/*
 * Error subclass that carries only a message, handed to Error.
 */
package unnamed;

public final class FailureError extends Error {
    public FailureError(String message) {
        super(message);
    }
}
