/*
 * Holds the offsets, ripple animations and flags of one tap gesture and runs the gesture in two
 * phases. await runs the first phase, sets getHardwareActivity, then waits on onRightClickBasedOn
 * before running the second phase. Each phase runs in its own coroutineScope, so await moves on
 * only after every coroutine that phase launched has finished.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope

/**
 * Tracks the state of a tap gesture.
 */
class TapGestureState(
    var startOffset: Offset,
    val tapMovementThreshold: Float,
    val navigates: Boolean,
) {
    var lastValue: Float? = null

    var lastOffset: Offset? = null

    val rippleCenterX = Animatable(0f)
    val rippleCenterY = Animatable(0f)
    val rippleRadius = Animatable(0f)

    val onRightClickBasedOn = CompletableDeferred<Unit>()

    val getHardwareActivity: MutableState<Boolean> = mutableStateOf(false)

    val fadeOut: MutableState<Boolean> = mutableStateOf(false)

    suspend fun await() {
        coroutineScope {
            runFirstPhase(this@TapGestureState)
        }
        getHardwareActivity.value = true
        // Suspends until the deferred is completed elsewhere.
        onRightClickBasedOn.await()
        coroutineScope {
            runSecondPhase(this@TapGestureState)
        }
    }
}
