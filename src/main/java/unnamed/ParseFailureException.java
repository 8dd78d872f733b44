/*
 * Checked exception for parse failures, created with a message, a cause, or both.
 */
package unnamed;

public final class ParseFailureException extends Exception {
    public ParseFailureException(String str) {
        super(str);
    }

    public ParseFailureException(String str, Throwable th) {
        super(str, th);
    }

    public ParseFailureException(Throwable th) {
        super(th);
    }
}
