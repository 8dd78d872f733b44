/*
 * Suspending three-argument lambda that, when run, calls the onDragStart callback of the captured
 * ContentScope and finishes without ever suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ActionCoroutine extends LambdaContinuation implements ComposeFunction3 {
    public final ContentScope $this_Box;

    public ActionCoroutine(ContentScope contentScope, Continuation continuation) {
        super(3, continuation);
        this.$this_Box = contentScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Number) obj2).floatValue();
        // Each invocation builds a fresh instance bound to the continuation in the third argument
        // and runs its body at once, so the call always returns Unit.
        ActionCoroutine actionCoroutine = new ActionCoroutine(this.$this_Box, (Continuation) obj3);
        Unit unit = Unit.INSTANCE;
        actionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        this.$this_Box.onDragStart.invoke();
        return Unit.INSTANCE;
    }
}
