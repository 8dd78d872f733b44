/*
 * Immutable pair of a session state and an optional error, with value equality so instances
 * holding the same state and equal errors compare equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CombinedCameraState {
    public final StateError error;
    public final SessionState2 state;

    /**
     * Builds an error-free state by leaving error null.
     */
    public CombinedCameraState(SessionState2 state) {
        this.state = state;
        this.error = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CombinedCameraState)) {
            return false;
        }
        CombinedCameraState combinedCameraState = (CombinedCameraState) obj;
        // State is compared by reference and error with null-safe equality, so two null errors
        // match.
        if (this.state == combinedCameraState.state && Intrinsics.areEqual(this.error, combinedCameraState.error)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: the hash is state.hashCode() times 31, plus the error's hash, or plus 0 when
        // error is null.
        int hashCode = this.state.hashCode() * 31;
        StateError stateError = this.error;
        return hashCode + (stateError == null ? 0 : stateError.hashCode());
    }

    @Override
    public final String toString() {
        return "CombinedCameraState(state=" + this.state + ", error=" + this.error + ')';
    }

    public CombinedCameraState(SessionState2 state, StateError stateError) {
        this.state = state;
        this.error = stateError;
    }
}
