/*
 * Walks a bj or dj container by position, from 0 up to a size read once at construction, and
 * fetches each element through the accessor that varTag selects. remove() deletes the element last
 * returned and steps back, so iteration continues at the same position with one fewer element; it
 * is allowed once per next().
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexedIterator implements Iterator, xi1 {
    public int index;
    public boolean canRemove;
    public int size;
    // Selects which accessor of the backing collection is used.
    public int varTag;
    public Object source;

    public IndexedIterator(int size) {
        this.size = size;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.index;
        Object element;
        // varTag 0 reads through e(i) and 1 through h(i) of a bj; 2 or any other value reads the
        // dj array m directly.
        switch (this.varTag) {
            case 0:
                element = ((bj) this.source).e(i);
                break;
            case 1:
                element = ((bj) this.source).h(i);
                break;
            default:
                element = ((dj) this.source).m[i];
                break;
        }
        this.index = i + 1;
        this.canRemove = true;
        return element;
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException("Call next() before removing an element.");
        }
        // For example, after next() returned position 2, index is 3; remove() deletes position 2,
        // sets index to 2 and lowers size by one.
        int i = this.index - 1;
        this.index = i;
        switch (this.varTag) {
            case 0:
                ((bj) this.source).f(i);
                break;
            case 1:
                ((bj) this.source).f(i);
                break;
            default:
                ((dj) this.source).a(i);
                break;
        }
        this.size--;
        this.canRemove = false;
    }

    public IndexedIterator(dj set) {
        // The bound is fixed at set.x here; changes to the set made other than through remove() do
        // not update it.
        this(set.x);
        this.varTag = 2;
        this.source = set;
    }

    public IndexedIterator(bj map, int varTag) {
        this(map.x);
        this.varTag = varTag;
        this.source = map;
    }
}
