/*
 * Pairs raw image bytes with an extension string as a value with equality, hashing and a readable
 * form.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

final public class EncodedImage  {

    public final byte[] bytes;
    public final String ext;

    public EncodedImage(String ext, byte[] bytes) {
        this.bytes = bytes;
        this.ext = ext;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EncodedImage)) {
            return false;
        } else if (!Intrinsics.areEqual(this.bytes, ((EncodedImage) other).bytes)) {
            return false;
        } else if (!Intrinsics.areEqual(this.ext, ((EncodedImage) other).ext)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // ext must be non-null here or hashing throws.
        return (Arrays.hashCode(this.bytes) * 31) + this.ext.hashCode();
    }

    @Override
    public String toString() {
        return "EncodedImage(bytes=" + Arrays.toString(this.bytes) + ", ext=" + this.ext + ")";
    }
}
