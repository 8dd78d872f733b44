// Stands for kotlin.Result.exceptionOrNull over the project's Result.Failure copy, FailureResult.
package unnamed

object ResultHelper {
    @JvmStatic fun exceptionOrNull(result: Any?): Throwable? = (result as? FailureResult)?.exception
}
