/*
 * Wraps one int so that two instances are equal, and hash alike, exactly when their values match;
 * toString renders as AudioRestrictionMode(value=N).
 */
package unnamed;

public final class AudioRestrictionMode {
    public final int value;

    public AudioRestrictionMode(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AudioRestrictionMode)) {
            return false;
        }
        int v1 = ((AudioRestrictionMode) obj).value;
        return this.value == v1;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return CoreUtils.concatStringIntChar("AudioRestrictionMode(value=", this.value, ')');
    }
}
