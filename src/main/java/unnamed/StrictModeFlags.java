package unnamed;

/** Flags holder whose only flag, strictModeEnabled, is always false, so all instances are equal. */
public final class StrictModeFlags {
    /**
     * Any two instances are equal, which matches hashCode returning the same value for every
     * instance.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StrictModeFlags)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "Flags(strictModeEnabled=false)";
    }
}
