/*
 * The kind field set by each constructor decides what invoke runs, and fields that a variant does
 * not use are left null or zero. The first variant hands the target and spec to the receiver's
 * handler, cast to CaptureHandler. The second variant waits on each frame for as long as the scope
 * is active.
 */
package unnamed

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

// One coroutine body with two variants, chosen by the constructor used:
// kind 0 animates a captured value to a target, kind 1 drives a state once per frame.
class ProgressSuspendLambda : suspend (CoroutineScope) -> Unit {
    private val kind: Int
    private val receiver: CaptureState?
    private val next: Float
    private val captured: Any?

    constructor(receiver: CaptureState, next: Float, spec: xc) {
        kind = 0
        this.receiver = receiver
        this.next = next
        captured = spec
    }

    constructor(state: AnimationTransitionState) {
        kind = 1
        receiver = null
        next = 0f
        captured = state
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Only the first constructor sets kind to 0 and a non-null receiver, so the !! and the
            // cast hold on this branch.
            0 -> runCapture(receiver!!, next, captured as xc)
            else -> runFrames(captured as AnimationTransitionState, scope)
        }
    }

    private suspend fun runCapture(receiver: CaptureState, next: Float, captured: xc) {
        (receiver.handler as CaptureHandler).animateTo(next, captured)
    }

    private suspend fun runFrames(captured: AnimationTransitionState, scope: CoroutineScope) {
        // The job is read once, before the loop, and the same value is passed to every per-frame
        // callback.
        val parentJob = scope.coroutineContext.getAnimationPrev()
        while (scope.isActive) {
            withFrameNanos(SizeUpdateLambda(captured, parentJob))
        }
    }
}
