/*
 * Suspension frame for PointerEventKt2.awaitEvent, with fields for the resumed result, state flags
 * and an AwaitPointerEventScope. When resumed, it records the result and calls awaitEvent again
 * with this frame.
 */
package unnamed;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;

import kotlin.coroutines.Continuation;

public final class PointerAwaitContinuation extends SuspendContinuation5 {

    public Object eventResult;

    public int stateFlags;

    public AwaitPointerEventScope awaitScope;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.eventResult = obj;
        // Sets the top bit of stateFlags while keeping the lower bits, before awaitEvent reads
        // this frame.
        this.stateFlags |= Integer.MIN_VALUE;
        return PointerEventKt2.awaitEvent(null, this);
    }
    public PointerAwaitContinuation(Continuation continuation) {
        super(continuation);
    }
}
