/*
 * FieldValue over a non-null string. Two instances are equal exactly when their strings are equal,
 * and they hash as the string does.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TextValue implements FieldValue {
    public final String value;

    public TextValue(String value) {
        // A null value throws here, so equals and hashCode never meet null.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (o instanceof TextValue) {
            TextValue other = (TextValue) o;
            if (Intrinsics.areEqual(value, other.value)) {
                return true;
            }

            return false;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return MapUtils.concat("Text(value=", this.value, ")");
    }
}
