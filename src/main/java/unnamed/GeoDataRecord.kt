/*
 * Holds one animated value with its velocity and timing, backed by Compose state. The current
 * value lives in a MutableState read through the State interface, while velocity is stored as the
 * animationVector and turned back into a value by the converter on each request. The timestamps,
 * the running flag and the vector are public mutable fields for callers to update.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

class GeoDataRecord(
    typeConverter: mt3,
    initialValue: Any?,
    initialVelocityVector: dd? = null,
    lastFrameTimeNanos: Long = Long.MIN_VALUE,
    finishTimeNanos: Long = Long.MIN_VALUE,
    isRunning: Boolean = false
) : State<Any?> {
    @JvmField
    val converter: mt3 = typeConverter

    @JvmField
    val mutableValue: MutableState<Any?> = mutableStateOf(initialValue)

    // Without an initial velocity, the vector is converted from the initial value and passed through d().
    @JvmField
    var animationVector: dd = if (initialVelocityVector != null) g54.v(initialVelocityVector) else (typeConverter.a.invoke(initialValue) as dd).also { it.d() }

    @JvmField
    var lastFrameTimeNanos: Long = lastFrameTimeNanos

    @JvmField
    var finishedTimeNanos: Long = finishTimeNanos

    @JvmField
    var isRunning: Boolean = isRunning

    override val value: Any?
        get() = this.mutableValue.value

    fun getVelocity(): Any? {
        // Velocity is recomputed on every call from the current animationVector and is never
        // cached.
        return this.converter.b.invoke(this.animationVector)
    }

    override fun toString(): String {
        return "AnimationState(value=" + this.mutableValue.value + ", velocity=" + getVelocity() + ", isRunning=" + this.isRunning + ", lastFrameTimeNanos=" + this.lastFrameTimeNanos + ", finishedTimeNanos=" + this.finishedTimeNanos + ')'
    }
}
