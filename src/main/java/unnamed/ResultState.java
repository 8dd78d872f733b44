/*
 * Result status holding an optional error. The two shared instances exist only when
 * StateHolder.enabled is false at class load; otherwise both stay null.
 */
package unnamed;

public final class ResultState {
    public static ResultState INACTIVE;
    public static ResultState ACTIVE;
    public final Throwable error;

    static {
        if (!StateHolder.enabled) {
            INACTIVE = new ResultState(null, false);
            ACTIVE = new ResultState(null, true);
        } else {
            INACTIVE = null;
            ACTIVE = null;
        }
    }

    public ResultState(Throwable th2, boolean z) {
        this.error = th2;
    }
}
