/*
 * Holds the suspended state of TapGestureDetector.handleDoubleTap between suspensions. The scope
 * and pointerEventState fields keep values across a suspension, and on resume invokeSuspend stores
 * the result and re-enters that method with this object, passing null for every other argument.
 */
package unnamed;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;

import kotlin.coroutines.Continuation;

public final class AwaitPointerEventContinuation extends SuspendContinuation5 {

    public AwaitPointerEventScope scope;
    public GestureConfig pointerEventState;
    public Object result;
    public int label;

    public AwaitPointerEventContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells the re-entered method that this is a resumption of
        // an existing frame, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return TapGestureDetector.handleDoubleTap(null, null, null, null, this);
    }
}
