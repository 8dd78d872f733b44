// The project's copy of kotlin.Result in its boxed form: value is the payload or a FailureResult
package unnamed

class ResultWrapper(@JvmField val value: Any?) {
    companion object {
        @JvmStatic fun exceptionOrNull(result: Any?): Throwable? = ResultUtils.exceptionOrNull(result)
        @JvmStatic fun exceptionOf(result: Any?): Throwable? = ResultUtils.exceptionOrNull(result)
    }
}
