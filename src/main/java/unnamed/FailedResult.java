/*
 * A failed download state that carries an int reason and compares, hashes and prints by that
 * reason alone.
 */
package unnamed;

public final class FailedResult extends DownloadFlowState {
    public final int reason;

    public FailedResult(int reason) {
        this.reason = reason;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FailedResult)) {
            return false;
        } else {
            // Equality depends only on reason, so two instances with reason 3 are equal.
            return this.reason == ((FailedResult)other).reason;
        }
    }

    public int hashCode() {
        return Integer.hashCode(this.reason);
    }

    public String toString() {
        return "Failed(reason=" + this.reason + ")";
    }
}
