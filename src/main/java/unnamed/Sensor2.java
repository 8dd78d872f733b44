/*
 * Value wrapper around a non-null string, compared, hashed and printed by that string alone, so
 * two instances with the same text are equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Sensor2 implements FieldValue {
    public final String value;

    public Sensor2(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final String toString() {
        // Prints the label Sensor rather than the class name, for example Sensor(value=abc).
        return "Sensor(value=" + this.value + ")";
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Sensor2)) {
            return false;
        }
        Sensor2 that = (Sensor2) other;
        return Intrinsics.areEqual(this.value, that.value);
    }
}
