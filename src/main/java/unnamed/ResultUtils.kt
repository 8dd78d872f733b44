// Stands for kotlin.ResultKt failure helpers; a failed value is the project's Result.Failure copy, FailureResult.
package unnamed

object ResultUtils {
    @JvmStatic fun throwOnFailure(result: Any?) { if (result is FailureResult) throw result.exception }

    @JvmStatic fun createFailure(exception: Throwable): Any = FailureResult(exception)

    @JvmStatic fun exceptionOrNull(result: Any?): Throwable? = (result as? FailureResult)?.exception
}
