/*
 * Defines a handler that receives a cancellation cause through invoke. UserSupplied forwards that
 * cause to a wrapped lambda, and its toString shows the lambda's class name and address.
 */
package kotlinx.coroutines

internal interface CancelHandler : NotCompleted {
    fun invoke(cause: Throwable?)

    class UserSupplied(
        private val handler: Function1<Throwable?, Unit>
    ) : CancelHandler {
        override fun invoke(cause: Throwable?) {
            handler(cause)
        }

        override fun toString(): String = "CancelHandler.UserSupplied[${handler.classSimpleName}@$hexAddress]"
    }
}
