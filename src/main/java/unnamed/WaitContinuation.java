/*
 * Resumption frame for GestureConfig.awaitGesture that stores the value it was resumed with, marks
 * label and calls awaitGesture again with itself as continuation.
 */
package unnamed;

public final class WaitContinuation extends jc0 {
    public Object result;
    public int label;
    public final GestureConfig waiter;

    public WaitContinuation(GestureConfig waiter, jc0 continuation) {
        super(continuation);
        this.waiter = waiter;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Zeros are passed for both arguments. A non-suspended result is wrapped in vz2, while
        // COROUTINE_SUSPENDED passes through unchanged.
        Object awaited = waiter.awaitGesture(0L, 0, this);
        if (awaited != ke0.COROUTINE_SUSPENDED) {
            return new vz2(awaited);
        }
        return awaited;
    }
}
