/*
 * Wraps one boolean as a FieldValue with value semantics: equality, hashing and text all depend on
 * the flag alone.
 */
package unnamed;

public final class BoolValue implements FieldValue {
    public final boolean value;

    public BoolValue(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoolValue)) {
            return false;
        }
        BoolValue boolValue = (BoolValue) other;
        return this.value == boolValue.value;
    }

    @Override
    public final int hashCode() {
        // Gives 1231 for true and 1237 for false, so equal instances hash alike.
        return Boolean.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "Bool(value=" + this.value + ")";
    }
}
