/*
 * Wraps a number's text as a FieldValue with value equality: instances are equal when their
 * strings are equal, hashCode follows the string, and toString gives Number(value=<text>). The
 * text is stored as given and is never parsed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NumberValue implements FieldValue {
    public final String text;

    public NumberValue(String str) {
        // Null is rejected here, so equals and hashCode can use text without checks.
        Intrinsics.checkNotNullParameter(str, "value");
        this.text = str;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NumberValue)) {
            return false;
        }
        NumberValue numberValue = (NumberValue) o;
        return Intrinsics.areEqual(this.text, numberValue.text);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return MapUtils.concatWrapped("Number(value=", this.text, ")");
    }
}
