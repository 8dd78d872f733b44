/*
 * Immutable pair of a KeyType and a KeyRef that compares and hashes by value.
 */
package unnamed;

import java.util.Objects;

public final class TypedKey {
    public final KeyType type;
    public final KeyRef key;

    public TypedKey(KeyType keyType, KeyRef keyRef) {
        this.type = keyType;
        this.key = keyRef;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypedKey)) {
            return false;
        }
        TypedKey typedKey = (TypedKey) obj;
        // The type is compared by reference and the key with null-safe Objects.equals. hashCode
        // hashes the same two fields, so equal keys hash alike.
        return this.type == typedKey.type && Objects.equals(this.key, typedKey.key);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.type, this.key);
    }
}
