/*
 * Iterates an ArrayMap2, and the iterator object also serves as the Map.Entry for the current
 * position. next advances index and returns this same object, so a retained entry reflects
 * whatever position the iterator has reached since. entryValid guards each entry method: next sets
 * it, remove clears it, and entry methods throw IllegalStateException while it is false.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class MapStoreIterator implements Iterator, Map.Entry {
    public final ArrayMap2 map;
    public int index;
    public boolean entryValid;
    public int lastIndex;

    public Object setValue(Object obj) {
        if (this.entryValid) {
            // Writes through to the map at the current index and returns what setValueAt returns.
            return this.map.setValueAt(this.index, obj);
        }
        throw new IllegalStateException(
                "This container does not support retaining Map.Entry objects");
    }

    public Object getValue() {
        if (this.entryValid) {
            return this.map.valueAt(this.index);
        }
        throw new IllegalStateException(
                "This container does not support retaining Map.Entry objects");
    }

    public Object getKey() {
        if (this.entryValid) {
            return this.map.keyAt(this.index);
        }
        throw new IllegalStateException(
                "This container does not support retaining Map.Entry objects");
    }

    public int hashCode() {
        if (this.entryValid) {
            Object obj = this.map.keyAt(this.index);
            Object value = this.map.valueAt(this.index);
            // Follows the Map.Entry hash rule: the key hash XOR the value hash, with null counted
            // as 0.
            return ((obj == null ? 0 : obj.hashCode()) ^ (value == null ? 0 : value.hashCode()));
        }
        throw new IllegalStateException(
                "This container does not support retaining Map.Entry objects");
    }

    public Object next() {
        if (hasNext()) {
            this.index++;
            this.entryValid = true;
            return this;
        }
        throw new NoSuchElementException();
    }

    public MapStoreIterator(ArrayMap2 arrayMap) {
        this.map = arrayMap;
        // lastIndex is taken from size once, at creation; only remove adjusts it afterward.
        this.lastIndex = arrayMap.size - 1;
        // index starts before the first slot, so the first next moves it to 0.
        this.index = -1;
    }

    public boolean equals(Object obj) {
        if (!this.entryValid) {
            throw new IllegalStateException(
                    "This container does not support retaining Map.Entry objects");
        } else if (!(obj instanceof Map.Entry)) {
            return false;
        } else {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            ArrayMap2 arrayMap = this.map;
            return Intrinsics.areEqual(key, arrayMap.keyAt(this.index))
                    && Intrinsics.areEqual(entry.getValue(), arrayMap.valueAt(this.index));
        }
    }

    public String toString() {
        // getKey and getValue throw when no entry is current, so toString throws too.
        return getKey() + "=" + getValue();
    }

    public void remove() {
        if (this.entryValid) {
            // For example, with size 3 (lastIndex 2), after one next index is 0. remove then sets
            // index to -1 and lastIndex to 1, so the following next lands on slot 0 again and
            // iteration stops after slot 1.
            this.map.removeAt(this.index);
            this.index--;
            this.lastIndex--;
            this.entryValid = false;
            return;
        }
        throw new IllegalStateException();
    }

    public boolean hasNext() {
        return this.index < this.lastIndex;
    }
}
