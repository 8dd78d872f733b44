/*
 * Continuation frame for PointerEventKt2.awaitPointerEvent that holds an await scope, a pointer
 * pass and the resumed result. invokeSuspend sets label's sign bit and re-enters awaitPointerEvent
 * with this frame.
 */
package unnamed;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;

import kotlin.coroutines.Continuation;

public final class PointerEventContinuation extends SuspendContinuation5 {
    public AwaitPointerEventScope awaitScope;
    public PointerEventPass pass;
    public Object result;
    public int label;

    public PointerEventContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PointerEventKt2.awaitPointerEvent(null, null, this);
    }
}
