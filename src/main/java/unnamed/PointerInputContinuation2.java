/*
 * Suspended-call state for TapGestureDetector.detectTap. invokeSuspend saves the result, sets the
 * sign bit of label and calls detectTap again with null arguments and this object, returning
 * whatever that call returns.
 */
package unnamed;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.coroutines.Continuation;

public final class PointerInputContinuation2 extends SuspendContinuation5 {
    public GestureListener inputType;
    public AwaitPointerEventScope eventScope;
    public PointerInputChange change;
    public Object result;
    public int label;

    public PointerInputContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return TapGestureDetector.detectTap(null, null, null, this);
    }
}
