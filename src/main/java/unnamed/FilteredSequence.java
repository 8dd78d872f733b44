/*
 * Holds a source Selector, a boolean flag and a predicate. Each call to iterator() builds a new
 * SequenceIterator from this object, so every traversal starts again from the beginning.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;

public final class FilteredSequence implements Selector {
    public final boolean includeMatches;
    public final Function1<Object, Object> predicate;
    public final Selector sequence;

    public FilteredSequence(Selector selector, boolean includeMatches, Function1<Object, Object> predicate) {
        this.sequence = selector;
        this.includeMatches = includeMatches;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        return new SequenceIterator(this);
    }
}
