/*
 * Runs one suspending call of lb.c chosen by kind, with one of state's three progress values, a
 * target of 1.0f for kinds 0 to 2 and 0.0f for any other kind, and a spec from nt3.l0 that differs
 * in its first argument and its ds0 value. label becomes 1 before the call, so if the call
 * suspends, the resumed invokeSuspend takes branch 1 and finishes with Unit, while a call that
 * does not suspend finishes at once.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class FloatAnimationCoroutine(val state: TapGestureState, completion: Continuation<*>?, val kind: Int) :
    rj3(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> =
        FloatAnimationCoroutine(state, completion, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as FloatAnimationCoroutine).invokeSuspend(Unit)

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                nt3.h0(result)
                label = 1
                val outcome =
                    when (kind) {
                        0 -> lb.c(state.quickProgress, 1.0f, nt3.l0(75, 0, ds0.d, 2), this, 12)
                        1 -> lb.c(state.easedProgress, 1.0f, nt3.l0(225, 0, ds0.a, 2), this, 12)
                        2 -> lb.c(state.slowProgress, 1.0f, nt3.l0(225, 0, ds0.d, 2), this, 12)
                        else -> lb.c(state.quickProgress, 0.0f, nt3.l0(150, 0, ds0.d, 2), this, 12)
                    }
                if (outcome === suspended) return suspended
            }
            1 -> nt3.h0(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
