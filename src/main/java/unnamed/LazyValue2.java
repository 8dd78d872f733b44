/*
 * Wraps an already computed value as an OverlayPayload: getValue returns it unchanged, and
 * toString prints it, giving "null" for a null value.
 */
package unnamed;

import java.io.Serializable;

public final class LazyValue2 implements OverlayPayload, Serializable {
    public final Object value;

    public LazyValue2(Object value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
