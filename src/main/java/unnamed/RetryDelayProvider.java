/*
 * Supplies a timeout and a retry policy for each load failure, plus a shared default deadline.
 */
package unnamed;

public interface RetryDelayProvider {
    Deadline DEFAULT_DEADLINE = new Deadline(6000L, 0);

    long timeoutMillis();

    RetryPolicy retryFor(LoadFailure error);

    boolean beginResult = computeBeginResult();

    static boolean computeBeginResult() {
        new Deadline(6000L, 1);
        return true;
    }
}
