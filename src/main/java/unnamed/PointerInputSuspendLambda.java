/*
 * A pointer-input coroutine body that does nothing. invoke builds a fresh instance and runs
 * invokeSuspend at once, which returns Unit without reading any event.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerInputSuspendLambda extends LambdaContinuation implements ComposableFunction2 {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped, and the new instance keeps arity 2 and takes only the
        // continuation.
        return new PointerInputSuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PointerInputSuspendLambda pointerInputSuspendLambda = (PointerInputSuspendLambda) create((PointerInputScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        pointerInputSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Past the result check there is no work, so this body never suspends.
        ResultUtils.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    public PointerInputSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
