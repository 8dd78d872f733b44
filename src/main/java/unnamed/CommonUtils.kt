// Stands for kotlin.ResultKt's failure helpers (the same as ResultUtils).
package unnamed

object CommonUtils {
    @JvmStatic fun throwOnFailure(result: Any?) = ResultUtils.throwOnFailure(result)
    @JvmStatic fun createFailure(exception: Throwable): Any = ResultUtils.createFailure(exception)
}
