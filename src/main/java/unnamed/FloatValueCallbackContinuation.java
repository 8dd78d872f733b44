/*
 * Adapts a Kotlin callback to a three-argument coroutine lambda that receives a float. Each invoke
 * makes a new instance that carries the float. It then runs invokeSuspend at once with Unit, which
 * passes the value to the callback without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class FloatValueCallbackContinuation extends LambdaContinuation implements ComposeFunction3 {
    public float value;
    public final Function1 callback;

    public FloatValueCallbackContinuation(Function1 function1, Continuation continuation) {
        // 3 is the lambda's arity, matching invoke's scope, value and continuation arguments.
        super(3, continuation);
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object scopeObj, Object valueObj, Object continuationObj) {
        CoroutineScope coroutineScope = (CoroutineScope) scopeObj;
        float f = ((Number) valueObj).floatValue();
        Continuation continuation = (Continuation) continuationObj;
        // A new instance per call keeps each call's value separate from the shared instance's
        // value field.
        FloatValueCallbackContinuation floatValueCallbackContinuation = new FloatValueCallbackContinuation(this.callback, continuation);
        floatValueCallbackContinuation.value = f;
        Unit unit = Unit.INSTANCE;
        floatValueCallbackContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is thrown here, so the callback is never reached in that case.
        ResultUtils.throwOnFailure(result);
        this.callback.invoke(Float.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
