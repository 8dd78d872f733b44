/*
 * One-argument suspend lambda whose caseId picks between two bodies. Case 0 clears the captured
 * ObjectRef's element and returns a MapStateResult built with CameraErrorCode(13). Any other case
 * awaits the captured DeferredHolder's deferred and returns Unit. create copies caseId and the
 * capture into a new instance bound to the continuation, and invoke starts that instance with
 * Unit.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ScopedSuspendLambda extends SuspendLambdaBase
implements Function1 {
    public final int caseId;
    public final Object captured;

    public ScopedSuspendLambda(Object last, final Continuation continuation, final int case1) {
        super(1, continuation);
        this.caseId = case1;
         captured = last;
    }

    @Override
    public final Continuation create(final Continuation continuation) {
        // captured must match caseId, an ObjectRef for 0 and a DeferredHolder otherwise, or the
        // cast throws ClassCastException.
        switch (caseId) {
            case 0 :
                return new ScopedSuspendLambda((ObjectRef) captured, continuation, 0);
            default :
                return new ScopedSuspendLambda( (DeferredHolder) captured, continuation, 1);
        }
    }

    @Override
    public final Object invoke(final Object init) {
        int case1 = caseId;
        final Continuation suspended = (Continuation) init;
        switch (case1) {
            case 0 :
            return ((ScopedSuspendLambda)this.create(suspended)).invokeSuspend(Unit.INSTANCE);
            default :
                // Case 1 discards invokeSuspend's return value and always answers Unit.
                final ScopedSuspendLambda creatingcont = (ScopedSuspendLambda) this.create(suspended);
                creatingcont.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
         }
       }

    @Override
    public final Object invokeSuspend(final Object obj) {
        int caseId = this.caseId;
        try {
            Object captured = this.captured;
            switch (caseId) {
                case 0:
                    final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    CommonUtils.throwOnFailure(obj);
                    ((ObjectRef) captured).element = null;
                    return new MapStateResult(null, new CameraErrorCode(13), 1);
                default:
                    final CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    CommonUtils.throwOnFailure(obj);
                    ((DeferredHolder) captured).deferred.await();
                    return Unit.INSTANCE;
            }
        } catch (Throwable error) {
            // Errors from either body leave unwrapped, so callers see the original type.
            throw rethrow(error);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
