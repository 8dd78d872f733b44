/*
 * Suspend function that reports whether a number is strictly positive. create stores the argument,
 * as a float, in a fresh instance, and invoke creates that instance and runs it at once without
 * suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PositiveFloatSuspend extends rj3 implements n41 {
    public float floatInput;

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        nt3.h0(obj);
        // Zero, negative zero and NaN all give false.
        return Boolean.valueOf(this.floatInput > 0.0f);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PositiveFloatSuspend positiveFloatSuspend = new PositiveFloatSuspend(2, continuation);
        positiveFloatSuspend.floatInput = ((Number) obj).floatValue();
        return positiveFloatSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any Number is accepted, but it is narrowed to float first, so a large long loses
        // precision.
        PositiveFloatSuspend positiveFloatSuspend = (PositiveFloatSuspend) create(Float.valueOf(((Number) obj).floatValue()), (Continuation) obj2);
        return positiveFloatSuspend.invokeSuspend(Unit.INSTANCE);
    }

    public PositiveFloatSuspend(int i, Continuation continuation) {
        super(i, continuation);
    }
}
