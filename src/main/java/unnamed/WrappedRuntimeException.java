/*
 * Unchecked exception built from a message alone, with no cause attached.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(String str) {
        super(str);
    }

}
