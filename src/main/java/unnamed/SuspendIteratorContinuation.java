/*
 * Resumption state for DatabaseCleaner.clearAll, keeping the iterable, iterator, result and label
 * across suspensions.
 */
package unnamed;

import java.util.Iterator;

public final class SuspendIteratorContinuation extends SuspendContinuation5 {
    public final DatabaseCleaner owner;
    public DatabaseCleaner iterable;
    public Iterator iterator;
    public Object result;
    public int label;

    public SuspendIteratorContinuation(DatabaseCleaner ref, SuspendContinuation5 suspendContinuation5) {
        super(suspendContinuation5);
        this.owner = ref;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumed call, so clearAll reuses this continuation
        // instead of making a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.clearAll(this);
    }
}
