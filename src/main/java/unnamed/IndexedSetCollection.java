/*
 * A live Collection view of the values held by an ArrayMap2. Reads, removals and clear act on the
 * map directly, while adding is unsupported. Membership goes through indexOfValue, and positional
 * access goes through valueAt and removeAt.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class IndexedSetCollection implements Collection {
    public final ArrayMap2 map;

    public IndexedSetCollection(ArrayMap2 source) {
        this.map = source;
    }

    public boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    public boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    public void clear() {
        this.map.clear();
    }

    public boolean contains(Object element) {
        return this.map.indexOfValue(element) >= 0;
    }

    /**
     * An empty argument returns true; otherwise contains is called once per element until one is
     * missing.
     */
    public boolean containsAll(Collection elements) {
        for (Object element : elements) {
            if (!this.contains(element)) {
                return false;
            }
        }

        return true;
    }

    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    public Iterator iterator() {
        return new IndexedIterator(this.map, 1);
    }

    /**
     * Removes one entry, the one at the index indexOfValue reports, even if the value occurs more
     * than once.
     */
    public boolean remove(Object element) {
        int index = this.map.indexOfValue(element);
        if (index >= 0) {
            this.map.removeAt(index);
            return true;
        } else {
            return false;
        }
    }

    public boolean removeAll(Collection elements) {
        int count = this.map.size;
        boolean changed = false;

        // After each removeAt, i and count both step back, so the value now at the same index is
        // read next. For values a,b,c with a removed, i goes to -1 and then to 0, and b is checked
        // next.
        for(int i = 0; i < count; ++i) {
            if (elements.contains(this.map.valueAt(i))) {
                this.map.removeAt(i);
                --i;
                --count;
                changed = true;
            }
        }

        return changed;
    }

    public boolean retainAll(Collection elements) {
        int count = this.map.size;
        boolean changed = false;

        // Mirror of removeAll that keeps only the values the argument contains, with the same
        // index step-back.
        for(int i = 0; i < count; ++i) {
            if (!elements.contains(this.map.valueAt(i))) {
                this.map.removeAt(i);
                --i;
                --count;
                changed = true;
            }
        }

        return changed;
    }

    public int size() {
        return this.map.size;
    }

    public Object[] toArray() {
        int count = this.map.size;
        Object[] result = new Object[count];
        for (int i = 0; i < count; i++) {
            result[i] = this.map.valueAt(i);
        }
        return result;
    }

    public Object[] toArray(Object[] result) {
        int count = this.map.size;
        // An array that is too small is replaced by a new array of the same component type with
        // length count.
        if (result.length < count) {
            result = (Object[]) Array.newInstance(result.getClass().getComponentType(), count);
        }
        for (int i = 0; i < count; i++) {
            result[i] = this.map.valueAt(i);
        }
        // In a larger array, only the slot right after the last value is set to null; the later
        // slots keep their contents.
        if (result.length > count) {
            result[count] = null;
        }
        return result;
    }
}
