/*
 * Continuation state for the suspending SyncManager.relinkMessages, keeping its saved locals and
 * resume label. On resume it stores the result, sets label's sign bit and calls relinkMessages
 * again with itself.
 */
package unnamed;

import java.util.Iterator;

public final class FlowIteratorContinuation extends QueryTrackerContext {
    public int label;
    public SyncManager L$0;
    public Iterator L$1;
    public long J$0;
    public Object result;
    public final SyncManager this$0;

    public FlowIteratorContinuation(SyncManager syncManager, QueryTrackerContext continuation) {
        super(continuation);
        this.this$0 = syncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.relinkMessages(0L, this, null);
    }
}
