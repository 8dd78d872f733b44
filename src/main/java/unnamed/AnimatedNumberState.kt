/*
 * Keeps a numeric value in Compose snapshot state, read through value, together with its start and
 * target numbers and a GeoDataSnapshot built once at construction from the spec source, owner and
 * both numbers.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

class AnimatedNumberState<T : Number>(
    val spec: ComposeObserverHolder,
    var initialValue: T,
    var targetValue: T,
    val owner: MapTileSource,
    specSource: AnimationSpecHolder
) : State<T> {
    val valueState: MutableState<T> = mutableStateOf(initialValue)
    var isInitialized = false

    override val value: T
        get() = valueState.value

    var animationJob: GeoDataSnapshot<T>

    init {
        animationJob = GeoDataSnapshot(specSource, owner, initialValue, targetValue, null)
    }

    var isAnimating = false
    var lastUpdateTime = 0L
}
