/*
 * Unchecked exception for data loading, with an optional cause.
 */
package unnamed;

public final class DataLoadException extends RuntimeException {
    private static final long serialVersionUID = 1906727217048909819L;

    public DataLoadException(String message) {
        super(message);
    }

    public DataLoadException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
