/*
 * Coroutine body for one of two delayed state updates, chosen by which public constructor built
 * it, since kind is set only through the private primary constructor.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

@Suppress("UNCHECKED_CAST")
class ValueUpdateCoroutine private constructor(
    val kind: Int,
    val id: MutableState<Any?>,
    val base: MutableIntState
) : suspend (CoroutineScope) -> Unit {
    // Resets the flag after a delay while the counter is non-zero
    constructor(base: MutableIntState, id: MutableState<Boolean>) : this(0, id as MutableState<Any?>, base)

    // Recomputes the counter from the numeric state after a short delay
    constructor(id: MutableState<Number>, base: MutableIntState) : this(1, id as MutableState<Any?>, base)

    override suspend fun invoke(scope: CoroutineScope) {
        when (this.kind) {
            0 -> {
                // The counter and flag are checked once, before waiting; the flag is cleared after
                // 1500 ms even if the counter became zero in the meantime.
                if (this@ValueUpdateCoroutine.base.intValue != 0 && this@ValueUpdateCoroutine.id.value as Boolean) {
                    delay(1500L)
                    this@ValueUpdateCoroutine.id.value = false
                }
            }
            else -> {
                delay(200L)
                // Read after the 200 ms delay, so the newest value of id is used and combined with
                // the counter's current value.
                val doubleValue = (this@ValueUpdateCoroutine.id.value as Number).toDouble()
                val intValue = this@ValueUpdateCoroutine.base.intValue
                this@ValueUpdateCoroutine.base.intValue = GeoMeasure.bucketZoom(doubleValue, intValue)
            }
        }
    }
}
