/*
 * Lazy iterator that yields only the source elements accepted by predicate and fetches at most one
 * element ahead. hasNext does the searching and parks the match in pending, and next hands it out
 * and resets state so that the following hasNext searches again. While a search runs, state holds
 * 4. A predicate that re-enters hasNext, or any call after a search that threw, fails with
 * IllegalStateException.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator {

    public final Iterator source;
    public final mr2 predicate;
    /**
     * Starts at 2, the same value next writes after handing out an element, so the first hasNext
     * searches. A search sets 1 on a match and 3 when the source runs out.
     */
    public int state = 2;
    /**
     * Holds the matched element between hasNext and next. It is null once the source is exhausted.
     */
    public Object pending;

    public FilteringIterator(Iterator source, mr2 predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public boolean hasNext() {
        if (this.state == 4) {
            throw new IllegalStateException();
        }

        switch (MiscUtils.decrement(this.state)) {
            case 0:
                return true;
            case 2:
                return false;
            default:
                // Set before calling into source and predicate. If either throws part-way, the
                // iterator stays at 4 and refuses further use rather than resuming half-advanced.
                this.state = 4;

                Object candidate;
                while (true) {
                    if (!this.source.hasNext()) {
                        // The source ran out with no match. pending becomes null, and state 3
                        // makes this and every later hasNext return false.
                        this.state = 3;
                        candidate = null;
                        break;
                    }

                    candidate = this.source.next();
                    if (this.predicate.apply_3(candidate)) {
                        break;
                    }
                }

                // Example: for source [1, 2, 3] and an is-even predicate, the loop skips 1 and
                // stops on 2, so pending is 2 and state is 1. After next, the following search
                // skips 3, hits the end and sets state 3.
                this.pending = candidate;

                if (this.state == 3) {
                    return false;
                }

                this.state = 1;
                return true;
        }
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }

        // Resetting to 2 before returning forces the next hasNext to search again instead of
        // reporting the same element twice.
        this.state = 2;
        Object result = this.pending;
        // Clearing pending drops the iterator's reference to the element it has just returned.
        this.pending = null;
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
