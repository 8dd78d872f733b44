/*
 * Read-only iterator that walks a long array from front to back with a single index. It boxes each
 * value through next() and offers an unboxed nextLong().
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LongArrayIterator implements Iterator, KMappedMarker {
    public int index;
    public final long[] values;

    public LongArrayIterator(long[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        this.values = array;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.values.length;
    }

    @Override // java.util.Iterator
    public final Object next() {
        return nextLong();
    }

    /**
     * The index moves forward before the read. If it was already at the end, the catch undoes that
     * step, so the index stays at the array length. For example, with length 2 and index 2, the
     * index becomes 3, the read fails, and the index returns to 2.
     */
    public final long nextLong() {
        try {
            long[] array = this.values;
            int i = this.index;
            this.index = i + 1;
            return array[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
