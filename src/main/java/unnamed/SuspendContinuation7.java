/*
 * A coroutine continuation that, when resumed, saves the result and calls its owner's execute
 * again with itself as the continuation.
 */
package unnamed;

import java.util.Iterator;

public final class SuspendContinuation7 extends SuspendContinuation5 {
    public Object result;
    /**
     * Its sign bit is set on resumption and the lower bits are left as they were, so 2 becomes
     * Integer.MIN_VALUE | 2.
     */
    public int stateBits;
    public String text;
    public PendingRecord record;
    public Iterator iterator;
    public PendingEntry entry;
    public final SuspendFunctionOwner owner;

    public SuspendContinuation7(SuspendFunctionOwner owner, SuspendContinuation5 $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption before re-entering the owner
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, this);
    }
}
