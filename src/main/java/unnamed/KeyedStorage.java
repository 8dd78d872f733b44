/*
 * A Map built on ArrayIndexedSet's parallel hashes and array storage. It adds entry, key and value
 * views, bulk key checks and bulk removal. Each view is built over this map the first time it is
 * requested, cached in a field and returned unchanged on later calls. putAll grows the backing
 * arrays once for the combined count, then inserts the entries one at a time through put.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class KeyedStorage extends ArrayIndexedSet implements Map {
    /**
     * The three cached views stay null until their accessor is first called.
     */
    public MapKeySet entrySetView;
    public MapKeySet2 keySetView;
    public IndexedSetCollection valuesView;

    public KeyedStorage(int i) {
        super(i);
    }

    @Override // java.util.Map
    public Set entrySet() {
        MapKeySet mapKeySet = this.entrySetView;
        if (mapKeySet == null) {
            MapKeySet mapKeySet2 = new MapKeySet(this);
            this.entrySetView = mapKeySet2;
            return mapKeySet2;
        }
        return mapKeySet;
    }

    @Override // java.util.Map
    public Set keySet() {
        MapKeySet2 mapKeySet2 = this.keySetView;
        if (mapKeySet2 == null) {
            MapKeySet2 mapKeySet22 = new MapKeySet2(this);
            this.keySetView = mapKeySet22;
            return mapKeySet22;
        }
        return mapKeySet2;
    }

    @Override // java.util.Map
    public void putAll(Map map) {
        // newSize assumes no keys overlap, so it is an upper bound. For example, 3 existing
        // entries plus 4 incoming gives room for 7 hashes and 14 array slots, because array is
        // sized at twice the hash count.
        int newSize = map.size() + this.size;
        int oldSize = this.size;
        // Grow the backing arrays up front so the puts below do not reallocate
        if (this.hashes.length < newSize) {
            int[] hashesCopy = Arrays.copyOf(this.hashes, newSize);
            Intrinsics.checkNotNullExpressionValue(hashesCopy, "copyOf(this, newSize)");
            this.hashes = hashesCopy;
            Object[] arrayCopy = Arrays.copyOf(this.array, newSize * 2);
            Intrinsics.checkNotNullExpressionValue(arrayCopy, "copyOf(this, newSize)");
            this.array = arrayCopy;
        }
        // If size changed while the arrays were being copied, a ConcurrentModificationException is
        // thrown before any entry is added.
        if (this.size != oldSize) {
            throw new ConcurrentModificationException();
        }
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // Each entry is inserted through put, in the source map's iteration order.
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override // java.util.Map
    public Collection values() {
        IndexedSetCollection indexedSetCollection = this.valuesView;
        if (indexedSetCollection == null) {
            IndexedSetCollection indexedSetCollection2 = new IndexedSetCollection(this);
            this.valuesView = indexedSetCollection2;
            return indexedSetCollection2;
        }
        return indexedSetCollection;
    }

    /**
     * Returns true for an empty collection and stops at the first key that is not present.
     */
    public final boolean containsAllKeys(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!super.containsKey(it.next())) {
                return false;
            }
        }
        return true;
    }

    /**
     * The result compares size before and after the removals. For example, removing [a, x] from
     * {a, b} drops size from 2 to 1 and returns true. Keys that are absent leave size unchanged.
     */
    public final boolean removeAllKeys(Collection collection) {
        boolean z;
        int size = this.size;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            super.remove(it.next());
        }
        if (size != this.size) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }
}
