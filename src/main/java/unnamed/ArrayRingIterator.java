/*
 * Walks a RingBuffer's elements from head, wrapping at capacity, for a count fixed by size() at
 * construction.
 */
package unnamed;

public final class ArrayRingIterator extends StateIterator {
    public final RingBuffer source;
    public int remaining;
    public int index;

    public ArrayRingIterator(final RingBuffer buffer) {
        source = buffer;
        remaining = buffer.size();
        index = buffer.head;
    }

    @Override
    public final void computeNext() {
        if (remaining == 0) {
            state = 2;
            return;
        }

        nextValue = source.array[index];
        state = 1;
        // Modulo wraps the slot: head 6 and capacity 8 read slots 6, 7, 0, 1.
        index = (index + 1) % source.capacity;
        --remaining;
    }
}
