/*
 * Continuation frame passed to np0.b, with fields for a pointer change and a wx2 kept across
 * suspension.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.coroutines.Continuation;

public final class PointerInputContinuation extends jc0 {
    public PointerInputChange change;
    public wx2 holder;
    public Object result;
    public int label;

    public PointerInputContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resuming when np0.b is re-entered.
        this.label |= Integer.MIN_VALUE;
        return np0.b(null, 0L, this);
    }
}
