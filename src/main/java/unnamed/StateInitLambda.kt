/*
 * Zero-argument lambda that chooses one of four bodies by caseId and casts its four untyped
 * captures to what that body needs, so each caseId fixes what the captures must hold. Case 0
 * builds the starting text-field state for a date input. Case 1 resyncs an animated number state.
 * Case 2 dismisses a modal sheet. The default case forwards new parameters to a sheet window. Only
 * case 0 returns a real value; the others return Unit.
 */
package unnamed

import androidx.compose.material3.SheetValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

class StateInitLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val caseId: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                // A null time gives an empty field; a formatter result of null also falls back to
                // empty text.
                val capturedTime = first as Long?
                val text = if (capturedTime != null) {
                    val formatter = second as CalendarFormatter
                    val pattern = third as DateInputPattern
                    val locale = fourth as Locale
                    formatter.format(capturedTime, pattern.patternText, locale) ?: ""
                } else {
                    ""
                }
                // The cursor starts at offset 0, before any text.
                return mutableStateOf(TextFieldValue(text, TextRange(0, 0)))
            }
            1 -> {
                val range = third as Number
                val count = first as Number
                val state = second as AnimatedNumberState
                // Nothing is rebuilt unless the count or range differs from what the state last
                // stored; the new snapshot keeps the state's current origin.
                if (count != state.itemCount || range != state.rangeSize) {
                    val spec = fourth as NumberRangeSpec
                    state.itemCount = count
                    state.rangeSize = range
                    state.snapshot = NumberRangeSnapshot(spec, state.origin, count, range, null)
                    state.tracker.dirty.value = true
                    state.settled = false
                    state.rangeChanged = true
                }
                return Unit
            }
            2 -> {
                val sheetState = first as ModalSheetState
                val coroutineScope = second as CoroutineScope
                // When the sheet is Expanded and has a PartiallyExpanded anchor, the back progress
                // is reset and case 0 of SheetStateCoroutine runs in place of hiding. Any other
                // state falls through to the hide path.
                if (sheetState.anchoredState.currentValueState.value == SheetValue.Expanded) {
                    val anchors = sheetState.anchoredState.anchors()
                    val partiallyExpanded = SheetValue.PartiallyExpanded
                    if (anchors.positions.containsKey(partiallyExpanded)) {
                        coroutineScope.launch(block = BackProgressResetCoroutine(third as BackProgress, 1))
                        coroutineScope.launch(block = SheetStateCoroutine(sheetState, 0))
                        return Unit
                    }
                }
                coroutineScope.launch(block = SheetStateCoroutine(sheetState, 1))
                    .invokeOnCompletion(SheetHideCompletion(0, fourth as () -> Any?))
                return Unit
            }
            else -> {
                (first as SheetWindow).updateParameters(
                    second as () -> Any?,
                    third as SheetWindowProperties,
                    fourth as LayoutDirection
                )
                return Unit
            }
        }
    }
}
