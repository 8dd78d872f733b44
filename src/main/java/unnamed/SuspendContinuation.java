/*
 * Continuation that re-enters ScopedOperation.run when it is resumed.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SuspendContinuation extends SuspendContinuation5 {
    public PendingRequests collector;
    public final ScopedOperation owner;
    public AutoCloseable closeable;
    public Function1<Object, Object> source;
    public LockHandle lock;
    public ux2 sink;
    public String name;
    public int labelBits;
    public Object result;
    public long savedLong;

    public SuspendContinuation(ScopedOperation operation, SuspendContinuation5 completion) {
        super(completion);
        this.owner = operation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and sets the sign bit of labelBits, then calls run again with
        // null arguments and this continuation as the last one.
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.run(null, null, null, this);
    }
}
