/*
 * Continuation that, when resumed, stores the result, sets the top bit of label and calls
 * owner.update again with null, 0.0f, null and itself.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SuspendStepContinuation2 extends Continuation3 {
    public Function1<Object, Object> block;
    public int label;
    public final OverlayStateHolder owner;
    public Object result;

    public SuspendStepContinuation2(OverlayStateHolder overlayStateHolder, Continuation3 continuation3) {
        super(continuation3);
        this.owner = overlayStateHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit changes; e.g. label 1 becomes 0x80000001, a negative int.
        this.label |= Integer.MIN_VALUE;
        return this.owner.update(null, 0.0f, null, this);
    }
}
