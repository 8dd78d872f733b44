@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// kotlin.ResultKt members (R8-merged under an obfuscated name): createFailure, throwOnFailure
package unnamed

object nt3 {
    @JvmStatic fun p(exception: Throwable): Any = kotlin.createFailure(exception)
    @JvmStatic fun h0(result: Any?) { if (result is Result.Failure) throw result.exception }
}
