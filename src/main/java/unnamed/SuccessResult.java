/*
 * Singleton success case of DownloadFlowState. equals matches any SuccessResult by type, and the
 * constant hash stays consistent with that.
 */
package unnamed;

public final class SuccessResult extends DownloadFlowState {

    public static final SuccessResult instance = new SuccessResult();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SuccessResult;
    }

    @Override
    public final int hashCode() {
        return -2073335029;
    }

    @Override
    public final String toString() {
        return "Success";
    }
}
