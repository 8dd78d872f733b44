/*
 * Runs an animation with a fixed amount inside a coroutine. Kind 0 casts target to
 * AnimationTarget; any other kind casts it to ContentTextStyle and drives its scrollState. The
 * scope argument is unused.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** 在协程中以给定数值运行动画：kind 0 直接作用于目标，kind 1 作用于目标的 scrollState。 */
class ScrollFlingCoroutine(
    @JvmField val target: Any?,
    @JvmField val amount: Float,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val target = target as AnimationTarget
                target.runAnimation(amount)
            }

            else -> {
                val target = target as ContentTextStyle
                target.scrollState.runAnimation(amount)
            }
        }
    }
}
