/*
 * Acts as a minimal continuation: on resumption it rethrows a failed result, or otherwise returns
 * the result value unchanged.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

public final class SuspendResumeContinuation extends RestrictedContinuationImpl {
    public SuspendResumeContinuation(Continuation<Object> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }
}
