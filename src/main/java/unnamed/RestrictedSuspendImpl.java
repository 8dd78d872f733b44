/*
 * Continuation base for restricted suspension. It requires the completion, when present, to run in
 * the empty coroutine context, and reports that empty context itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class RestrictedSuspendImpl extends ContinuationBase {
    public RestrictedSuspendImpl(Continuation continuation) {
        super(continuation);
        // A null completion is accepted; a completion with any other context throws
        // IllegalArgumentException.
        if (continuation == null || continuation.getContext() == EmptyContext.EMPTY) {
        } else {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public ContextSet getContext() {
        return EmptyContext.EMPTY;
    }
}
