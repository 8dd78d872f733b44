/*
 * Launches a ValueTargetUpdate for owner, with a float value, in a given coroutine scope, and
 * returns Unit without suspending.
 */
package unnamed

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ZoomScaleContinuation(@JvmField val owner: ValueTarget, continuation: Continuation<Any?>?) : SuspendLambdaBase(3, continuation), TriFunction {
    @JvmField
    var scope: CoroutineScope? = null

    @JvmField
    var value: Float = 0f

    /**
     * Each call builds a fresh instance holding the scope and value, then runs its body
     * immediately. invokeSuspend requires scope to be set first, because it dereferences it with
     * !!.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as CoroutineScope
        val floatValue = (p2 as Number).toFloat()
        val continuation = p3 as Continuation<Any?>
        val lambda = ZoomScaleContinuation(owner, continuation)
        lambda.scope = scope
        lambda.value = floatValue
        lambda.invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        val scope = this.scope
        val value = this.value
        scope!!.launch(block = ValueTargetUpdate(owner, value, null, 0) as suspend CoroutineScope.() -> Unit)
        return Unit
    }
}
