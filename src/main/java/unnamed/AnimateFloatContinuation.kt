/*
 * Drives the holder toward the float the source yields for the given value, starting from the
 * current animated value and reporting each frame's value and velocity through dragTo.
 */
package unnamed

@Suppress("UNUSED_PARAMETER")
class AnimateFloatContinuation(private val animationState: AnchoredAnimationState, private val threshold: Float) {
    suspend operator fun invoke(
        animationHolder: AnimationHolder,
        animationSource: AnimationSource,
        it: Any?,
    ) {
        val target = animationSource.valueFor(it)
        if (!target.isNaN()) {
            // A NaN current value makes the animation start from 0.
            var anim = animationState.animatedValue.floatValue.takeIf { !it.isNaN() } ?: 0f
            animate(anim, target, threshold, animationState.spec) { value, velocity ->
                animationHolder.dragTo(value, velocity)
                anim = value
            }
        }
    }
}
