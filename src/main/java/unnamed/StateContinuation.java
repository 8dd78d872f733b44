/*
 * Continuation that keeps a flag and value across suspension of StateOwner.resume. Resuming stores
 * the result, sets label's sign bit, and calls resume again with placeholder arguments and itself.
 */
package unnamed;

public final class StateContinuation extends SuspendContinuation5 {
    public boolean flag;
    public Object value;
    public int label;
    public final StateOwner owner;

    public StateContinuation(StateOwner stateOwner, SuspendContinuation5 continuation) {
        super(continuation);
        this.owner = stateOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, 0, null, 0, 0, 0, this);
    }
}
