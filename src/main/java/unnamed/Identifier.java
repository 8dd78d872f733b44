/*
 * Wrapper whose equality and hash depend only on the wrapped value. The value is dereferenced
 * directly, so a null value makes hashCode throw NullPointerException.
 */
package unnamed;

public final class Identifier {
    public final Object value;

    public Identifier(Object value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Identifier) {
            return this.value.equals(((Identifier) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "Identifier{value=" + this.value + "}";
    }
}
