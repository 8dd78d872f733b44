/*
 * A zero-arity Kotlin lambda that forwards to one of two GestureListener callbacks, chosen once by
 * the integer given at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class CancelCallback extends Lambda<Object> implements NodeFactory {
    public final int $callType;
    public final GestureListener action;

    public CancelCallback(GestureListener gestureListener, int i) {
        super(0);
        this.$callType = i;
        this.action = gestureListener;
    }

    @Override // unnamed.NodeFactory
    public final Object invoke() {
        // Type 0 calls onTapStart; every other value, negatives included, calls onCancel.
        switch (this.$callType) {
            case 0:
                this.action.onTapStart();
                return Unit.INSTANCE;
            default:
                this.action.onCancel();
                return Unit.INSTANCE;
        }
    }
}
