/*
 * Value holder around one BuiltInIcon. Equality compares the ids by identity, so two instances
 * with the same id are equal and hash alike.
 */
package unnamed;

public final class BuiltInId {
    public final BuiltInIcon id;

    public BuiltInId(BuiltInIcon id) {
        this.id = id;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BuiltInId)) return false;
        return id == ((BuiltInId) other).id;
    }

    public int hashCode() {
        return id.hashCode();
    }

    public String toString() {
        return "BuiltIn(id=" + id + ")";
    }
}
