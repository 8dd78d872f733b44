/*
 * Value object whose identity is a single int code: equality and hashing use only that code, and
 * its text form always reports a null cause.
 */
package unnamed;

public final class StateError {
    public final int code;

    public StateError(int code) {
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StateError)) {
            return false;
        }
        StateError stateError = (StateError) obj;
        if (this.code == stateError.code) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: code 0 gives 1000003 times 1000003, which overflows int to -721379959.
        return (this.code ^ 1000003) * 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StateError{code=");
        return sb.append(this.code).append(", cause=null}").toString();
    }
}
