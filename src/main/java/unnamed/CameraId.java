/*
 * Wraps a camera id string as a value type. Equality and hash follow the string alone, and
 * toString prefixes it with "CameraId-". checkValid is a separate static check that rejects blank
 * strings, and the constructor does not call it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CameraId {
    public final String value;

        public CameraId(String value) {
        super();
        this.value = value;
    }

        public static void checkValid(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Blank covers both empty and whitespace-only strings, so "  " throws here.
        if (StringsKt.isBlank(value)) {
            throw new IllegalArgumentException("CameraId cannot be null or blank!");
        }
    }

        public static String describe(String value) {
        return MiscUtils.concat("CameraId-", value);
    }

        @Override
    public boolean equals(Object other) {
        if (other instanceof CameraId) {
            String otherValue = ((CameraId) other).value;
            if (Intrinsics.areEqual(this.value, otherValue)) {
                return true;
            }
        }
        return false;
    }

        @Override
    public int hashCode() {
        return value.hashCode();
    }

        @Override
    public String toString() {
        return describe(value);
    }
}
