package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendResumeContinuation extends RestrictedSuspendImpl {
    public SuspendResumeContinuation(Continuation<Object> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }
}
