/*
 * Three suspend handlers share one class, selected by variant. Each reads its second argument and
 * then discards it. Each builds a fresh instance bound to the continuation given as the third
 * argument and runs that instance's body at once. Every body checks the resumed value and finishes
 * with Unit without suspending.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class GestureSuspendLambda extends SuspendLambdaBase implements ComposeFunction3 {
    public final int variant;

    /**
     * n is the arity passed to the base class, and invoke always builds its copies with 3.
     */
    public GestureSuspendLambda(int n, int variant, Continuation continuation) {
        super(n, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // Variant 0 and any variant other than 1 unbox the second argument as an Offset value.
        // Variant 1 reads it as a float. In each case the value is discarded.
        switch (this.variant) {
            case 0: {
                OffsetBits.unbox_impl(object2);
                // invokeSuspend is called directly on the new instance, its return value is
                // dropped, and Unit is returned to the caller.
                GestureSuspendLambda gestureSuspendLambda = new GestureSuspendLambda(3, 0, (Continuation) object3);
                Unit unit = Unit.INSTANCE;
                gestureSuspendLambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ((Number) object2).floatValue();
                GestureSuspendLambda gestureSuspendLambda = new GestureSuspendLambda(3, 1, (Continuation) object3);
                Unit unit = Unit.INSTANCE;
                gestureSuspendLambda.invokeSuspend(unit);
                return unit;
            }
        }
        OffsetBits.unbox_impl(object2);
        // Any variant other than 0 or 1 reaches this point and always produces a copy whose
        // variant is 2.
        GestureSuspendLambda gestureSuspendLambda = new GestureSuspendLambda(3, 2, (Continuation) object3);
        Unit unit = Unit.INSTANCE;
        gestureSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (this.variant) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The resumed value goes to ResultUtils.throwOnFailure first, so anything that
                // call throws escapes before Unit is returned. All three branches run the same
                // steps.
                ResultUtils.throwOnFailure(object);
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(object);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(object);
                return Unit.INSTANCE;
            }
        }
    }
}
