/*
 * Keeps the suspended state of its owner's onPostFling_RZ2iAVY so that call can resume where it
 * left off.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class PostFlingContinuation extends Continuation3 {
    public long savedValue;
    public Object result;
    public int label;
    public final FlingNestedScrollConnection owner;

    public PostFlingContinuation(FlingNestedScrollConnection flingNestedScrollConnection, Continuation continuation) {
        super(continuation);
        this.owner = flingNestedScrollConnection;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label tells the re-entered call it is resuming rather than
        // starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.onPostFling_RZ2iAVY(0L, 0L, this);
    }
}
