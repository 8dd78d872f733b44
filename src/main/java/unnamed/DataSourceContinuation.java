/*
 * Continuation state for the suspending ItemRunner.run. Its fields keep locals across a
 * suspension, and resuming re-enters run with this object.
 */
package unnamed;

import java.util.List;

public final class DataSourceContinuation extends SuspendContinuation5 {
    public AutoCloseable resource;
    public Object result;
    public int label;
    public long timestamp;
    public int index;
    public ItemRunner runner;
    public List items;
    public ItemRecord record;
    public final ItemRunner target;

    public DataSourceContinuation(ItemRunner itemRunner, SuspendContinuation5 continuation) {
        super(continuation);
        this.target = itemRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entering run with placeholder arguments; the
        // saved fields carry the real state.
        this.label |= Integer.MIN_VALUE;
        return this.target.run(null, 0L, 0, null, this);
    }
}
