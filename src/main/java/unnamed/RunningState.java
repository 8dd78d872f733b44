/*
 * DownloadFlowState variant that carries an optional Float fraction and is compared and hashed by
 * that value alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RunningState extends DownloadFlowState {
    /**
     * May be null. Two states with null fractions are equal, and both hash to 0.
     */
    public final Float fraction;

    public RunningState(Float f) {
        this.fraction = f;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RunningState)) {
            return false;
        }
        RunningState runningState = (RunningState) obj;
        return Intrinsics.areEqual(this.fraction, runningState.fraction);
    }

    public final int hashCode() {
        Float f = this.fraction;
        if (f == null) {
            return 0;
        }
        return f.hashCode();
    }

    public final String toString() {
        return "Running(fraction=" + this.fraction + ")";
    }
}
