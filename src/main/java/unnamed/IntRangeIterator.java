/*
 * Iterates an int progression from start by step, ending after it returns the value equal to
 * endInclusive.
 */
package unnamed;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
    public final int step;
    public final int finalElement;
    public boolean hasNext;
    public int next;

    public IntRangeIterator(int start, int endInclusive, int step) {
        this.step = step;
        this.finalElement = endInclusive;
        boolean nonEmpty = true;
        // The range is empty when start has already passed the end in the step's direction. For
        // example, (5, 1, 1) is empty, while (1, 5, 2) is not.
        if (step <= 0 ? start < endInclusive : start > endInclusive) {
            nonEmpty = false;
        }
        this.hasNext = nonEmpty;
        this.next = nonEmpty ? start : endInclusive;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final int nextInt() {
        int retVal = this.next;
        // Tracing (1, 5, 2): nextInt returns 1 and then 3; at 5 it matches finalElement, clears
        // hasNext and returns 5. A further call finds hasNext false and throws. endInclusive must
        // be reachable from start in whole steps, or next never equals it.
        if (retVal == this.finalElement) {
            if (this.hasNext) {
                this.hasNext = false;
                return retVal;
            }
            throw new NoSuchElementException();
        }
        this.next = this.step + retVal;
        return retVal;
    }
}
