/*
 * Starts and stops an emitting job on a shared NodeHolder. Kind 0 creates a Controller and
 * launches an EmitTask with it. Kind 1 wraps the active controller in a ForwardingHolder, launches
 * a second EmitTask with it and clears the controller. The holder's activeController is the shared
 * state and acts as an on/off flag, so a repeated start or stop does nothing. invoke runs the body
 * synchronously on a new copy and never suspends.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchSyncCoroutine(
    val host: NodeHolder,
    completion: Continuation<*>?,
    val kind: Int,
) : SuspendLambdaBase(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Copies host and kind into a new instance; any kind other than 0 becomes 1, so only these two
     * behaviours exist.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        when (kind) {
            0 -> LaunchSyncCoroutine(host, completion, 0)
            else -> LaunchSyncCoroutine(host, completion, 1)
        }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // A new continuation is created per call, so this instance can be invoked repeatedly; the
        // scope is passed as value, but the body does not read it.
        val cont = create(scope, completion) as LaunchSyncCoroutine
        cont.invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = Unit
        val holder = host
        when (kind) {
            0 -> {
                val c = CoroutineSingletons.COROUTINE_SUSPENDED
                ResultUtils.throwOnFailure(result)
                if (holder.activeController == null) {
                    val controller = Controller()
                    val source = holder.source
                    // With a null source nothing is launched, yet the controller is still stored,
                    // so the holder counts as started and a later stop still clears it.
                    if (source != null) {
                        holder.coroutineScope.launch(
                            block = EmitTask(source, controller, null, 0) as suspend CoroutineScope.() -> Unit,
                        )
                    }
                    holder.activeController = controller
                }
                return unit
            }
            else -> {
                val c = CoroutineSingletons.COROUTINE_SUSPENDED
                ResultUtils.throwOnFailure(result)
                val current = holder.activeController
                if (current != null) {
                    // The stop task gets the controller wrapped in a ForwardingHolder rather than
                    // the bare controller that the start task received.
                    val forwarding = ForwardingHolder(current)
                    val source = holder.source
                    if (source != null) {
                        holder.coroutineScope.launch(
                            block = EmitTask(source, forwarding, null, 1) as suspend CoroutineScope.() -> Unit,
                        )
                    }
                    holder.activeController = null
                }
                return unit
            }
        }
    }
}
