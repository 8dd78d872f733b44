/*
 * All instances equal each other and share one hash code, so a map holds at most one entry for
 * this key.
 */
package unnamed;

public final class ConstantHashKey {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ConstantHashKey;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(1);
    }
}
