/*
 * Keeps a slider's value and drag progress in Compose state. dragBy adds pixel deltas to
 * accumulatedOffset, snaps the result with SliderTicks.snapToTick inside the track and maps it
 * into range. The new value then goes to onValueChange or is stored through snapTo, and fraction
 * turns the stored value back into a 0–1 position.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.util.lerp
import kotlinx.coroutines.coroutineScope

class ContentScope : DragHandler {
    var dragging: Boolean = false
    var onValueChange: ((Float) -> Unit)? = null
    val steps: Int
    val range: ValueRange
    val currentValue: MutableFloatState
    val stepFractions: FloatArray
    val stepIndex: MutableIntState
    val pendingOffset: MutableFloatState
    val thumbSize: MutableFloatState
    val isDragging: MutableState<Boolean>
    val onDragStart: IndexedLambda
    val accumulatedOffset: MutableFloatState
    val pendingDelta: MutableFloatState
    val onDragEnd: OwnerCallback
    val dragMutex: DragMutex
    constructor(value: Float, steps: Int, range: ValueRange) {
        this.steps = steps
        this.range = range
        this.currentValue = mutableFloatStateOf(value)
        // Steps ticks between the ends give steps + 2 evenly spaced fractions, so steps = 3 gives
        // 0, 0.25, 0.5, 0.75, 1; zero steps leaves the array empty.
        this.stepFractions = if (steps == 0) FloatArray(0) else run {
            val size = steps + 2
            val fractions = FloatArray(size)
            for (index in 0 until size) {
                fractions[index] = index.toFloat() / (steps + 1)
            }
            fractions
        }
        this.stepIndex = mutableIntStateOf(0)
        this.pendingOffset = mutableFloatStateOf(0.0f)
        this.thumbSize = mutableFloatStateOf(0.0f)
        this.isDragging = mutableStateOf(false)
        this.onDragStart = IndexedLambda(this, 22)
        val start: Float = this.range.start
        val span: Float = this.range.end - start
        this.accumulatedOffset = mutableFloatStateOf(lerp(0.0f, 0.0f, (if (span == 0.0f) 0.0f else (value - start) / span).coerceIn(0.0f, 1.0f)))
        this.pendingDelta = mutableFloatStateOf(0.0f)
        this.onDragEnd = OwnerCallback(this, 1)
        this.dragMutex = DragMutex()
    }

    fun dragBy(f: Float) {
        val width: Float = stepIndex.intValue.toFloat()
        val half = 2f
        // stepIndex is read as the track length in pixels, inset by half the thumb at each end:
        // width 200 and thumb 20 give min 10 and max 190. A track shorter than the thumb collapses
        // to zero.
        val max: Float = Math.max(width - thumbSize.floatValue / half, 0.0f)
        val min: Float = Math.min(thumbSize.floatValue / half, max)
        val offset: Float = accumulatedOffset.floatValue + f
        // Any pendingDelta is folded in once and then cleared, so it is not added again on later
        // drags.
        accumulatedOffset.floatValue = pendingDelta.floatValue + offset
        pendingDelta.floatValue = 0.0f
        val snapped: Float = SliderTicks.snapToTick(stepFractions, accumulatedOffset.floatValue, min, max)
        val start: Float = range.start
        val end: Float = range.end
        val span: Float = max - min
        // Maps the snapped pixel back to a value: with the track above, 100 px gives (100 - 10) /
        // 180 = 0.5 of range, and a zero span maps to range.start.
        val newValue: Float = lerp(start, end, (if (span == 0.0f) 0.0f else (snapped - min) / span).coerceIn(0.0f, 1.0f))
        if (newValue == currentValue.floatValue) {
            return
        }
        // A listener takes precedence and leaves currentValue untouched; only without one is the
        // value stored directly.
        val callback = onValueChange
        if (callback != null) {
            callback.invoke(newValue)
            return
        }
        snapTo(newValue)
    }

    fun fraction(): Float {
        val start: Float = range.start
        val end: Float = range.end
        val f: Float = currentValue.floatValue.coerceIn(start, end)
        val span: Float = end - start
        // Range 10..20 with value 15 gives 0.5, and 25 clamps to 20 and gives 1.
        return (if (span == 0.0f) 0.0f else (f - start) / span).coerceIn(0.0f, 1.0f)
    }

    fun snapTo(f: Float) {
        val start: Float = range.start
        val end: Float = range.end
        val clamped: Float = f.coerceIn(start, end)
        val e: Float = SliderTicks.snapToTick(stepFractions, clamped, start, end)
        currentValue.floatValue = e
    }

    override suspend fun drag(priority: DragPriority) {
        coroutineScope(ScopeTask(this, priority, null, 3))
    }
}
