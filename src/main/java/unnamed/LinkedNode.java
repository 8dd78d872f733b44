/*
 * An immutable map entry that also carries neighbour links: key and value are fixed, and only they
 * take part in equality and hashing.
 */
package unnamed;

import java.util.Map;

public final class LinkedNode implements Map.Entry {
    public final Object key;
    /**
     * Mutable neighbour links, ignored by equals, hashCode and toString.
     */
    public LinkedNode next;
    public LinkedNode prev;
    public final Object value;

    public LinkedNode(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof LinkedNode)) {
            return false;
        } else {
            LinkedNode entry = (LinkedNode) o;
            // Only LinkedNode instances compare equal, not other Map.Entry types. A null key or
            // value throws NullPointerException here and in hashCode.
            return this.key.equals(entry.key) && this.value.equals(entry.value);
        }
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // XOR of the key and value hashes, as the Map.Entry contract specifies; for example,
        // hashes 5 and 3 give 6.
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public final Object setValue(Object obj) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
