// Stands for kotlin.ResultKt failure helpers; a failed value is the project's Result.Failure copy, FailureResult.
// R8 merged compose's AnimationSpecKt.infiniteRepeatable in here too.
package unnamed

object ResultUtils {
    @JvmStatic fun throwOnFailure(result: Any?) { if (result is FailureResult) throw result.exception }

    @JvmStatic fun createFailure(exception: Throwable): Any = FailureResult(exception)
    @JvmStatic fun failure(exception: Throwable): Any = FailureResult(exception)

    @JvmStatic fun exceptionOrNull(result: Any?): Throwable? = (result as? FailureResult)?.exception

    /** infiniteRepeatable with its defaults (restart, no start offset); the mask names them. */
    @JvmStatic fun infiniteRepeatable(animation: androidx.compose.animation.core.DurationBasedAnimationSpec<Float>, mask: Int) =
        androidx.compose.animation.core.infiniteRepeatable(animation)
}
