/*
 * Set view over a KeyedStorageMap: queries, removals and clearing go straight to the backing map,
 * so a change made through either one shows in the other, while add and addAll always throw.
 * Equality, hashing and array copies walk the storage by index from 0 to size minus one.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet2 implements Set {
    public final KeyedStorageMap backingMap;

    public MapKeySet2(KeyedStorageMap keyedStorage) {
        this.backingMap = keyedStorage;
    }

    @Override
    public final boolean add(Object obj) {
        // Insertion is not supported through this view; elements can only enter through the map
        // itself.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.backingMap.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.backingMap.containsAllKeys(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        KeyedStorageMap keyedStorage = this.backingMap;
        if (this == obj) {
            return true;
        }
        // Sets of different size are never equal; otherwise equality needs every element of the
        // other set to be a key here. A NullPointerException or ClassCastException from that check
        // counts as not equal.
        if (obj instanceof Set) {
            Set set = (Set) obj;
            try {
                int count = keyedStorage.size;
                int size = set.size();
                if (count != size) {
                    z = false;
                } else {
                    z = keyedStorage.containsAllKeys(set);
                }
                if (z) {
                    return true;
                }
            } catch (NullPointerException ignored) {
            } catch (ClassCastException ignoredCast) {
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        KeyedStorage keyedStorage = this.backingMap;
        int hash = 0;
        // Sum of element hash codes, as the Set contract requires; a null element adds 0, since
        // Integer 0 hashes to 0.
        for (int i = keyedStorage.size - 1; i >= 0; i--) {
            Object key = keyedStorage.valueAt(i);
            if (key == null) {
                key = 0;
            }
            hash += key.hashCode();
        }
        return hash;
    }

    @Override
    public final boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new IndexedIterator(this.backingMap, 0);
    }

    @Override
    public final boolean remove(Object obj) {
        KeyedStorage keyedStorage = this.backingMap;
        int index = keyedStorage.indexOf(obj);
        // A negative index means absent, so nothing is removed and false is returned.
        if (index < 0) {
            return false;
        }
        keyedStorage.removeAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return this.backingMap.removeAllKeys(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        KeyedStorage keyedStorage = this.backingMap;
        int count = keyedStorage.size;
        // Walks backwards so removeAt only shifts entries already checked: with size 3, removing
        // index 1 leaves index 0 still pointing at an unvisited entry.
        for (int index = count - 1; index >= 0; index--) {
            if (!collection.contains(keyedStorage.valueAt(index))) {
                keyedStorage.removeAt(index);
            }
        }
        // Reports a change only when the size dropped.
        return count != keyedStorage.size;
    }

    @Override
    public final int size() {
        return this.backingMap.size;
    }

    @Override
    public final Object[] toArray() {
        KeyedStorage keyedStorage = this.backingMap;
        int count = keyedStorage.size;
        Object[] array = new Object[count];
        for (int index = 0; index < count; index++) {
            array[index] = keyedStorage.valueAt(index);
        }
        return array;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        KeyedStorage keyedStorage = this.backingMap;
        int count = keyedStorage.size;
        // A too-small array is replaced by a new one of the same component type and exact size.
        if (array.length < count) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), count);
        }
        for (int index = 0; index < count; index++) {
            array[index] = keyedStorage.valueAt(index);
        }
        // With a longer array, the slot just past the copied elements is nulled: length 5 and size
        // 3 fills slots 0 to 2, nulls slot 3 and leaves slot 4 unchanged.
        if (array.length > count) {
            array[count] = null;
        }
        return array;
    }
}
