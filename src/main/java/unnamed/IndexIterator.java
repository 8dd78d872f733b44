/*
 * Read-only iterator over an mq that fetches each element by position through h, from index 0 up
 * to the size.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexIterator implements Iterator {
    public final mq source;
    public int index;
    public final int size;

    public IndexIterator(mq source) {
        this.source = source;
        this.index = 0;
        // The size is captured once, so items added to the source after creation are not visited.
        this.size = source.size();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        int i = this.index;
        if (i >= this.size) {
            // Past the end, next throws rather than calling h with an out-of-range index.
            throw new NoSuchElementException();
        }
        this.index = i + 1;
        return this.source.h(i);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
