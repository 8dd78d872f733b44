/*
 * Turns long-press and drag callbacks into text-field selection changes, keeping all progress in
 * the shared TextFieldState rather than in the observer. If the press lands on non-empty text,
 * onLongPressStart selects from that spot; otherwise it places a collapsed cursor there. It then
 * records the drag origin and resets the accumulated distance. Each onLongPressEnd call adds its
 * delta to that distance and applies the selection again at the new position. onTapStart and
 * onCancel both use clearDragState, which drops the handle and drag position and decides handle
 * visibility from whether the selection is collapsed.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.TextRange

/**
 * Drag observer that starts and extends a text selection in a text field.
 */
class TextSelectionDragObserver(val state: TextFieldState) : GestureListener {
    /**
     * Enters selection when a long press starts.
     *
     * @param startPosition the press position
     */
    override fun onLongPressStart(startPosition: Offset) {
        // A disabled field, or a handle already being dragged, makes the press do nothing, so an
        // ongoing handle drag is never replaced.
        if (!state.isEnabled() || state.draggingHandle.value != null) return

        state.draggingHandle.value = SelectionHandle.SelectionEnd
        state.previousRawDragOffset = -1

        state.hideSelectionToolbar()

        val layoutResult = state.layoutState
        val innerTextFieldCoordinates = layoutResult?.layoutProxy()

        if (
            layoutResult != null && innerTextFieldCoordinates != null &&
            innerTextFieldCoordinates.isPositionOnText(startPosition)
        ) {
            // Empty text returns here after the handle is set and the toolbar hidden, but before
            // the drag origin below is recorded.
            if (state.currentValue().text.isEmpty()) return

            state.enterSelectionMode(false)
            // The start of the resulting selection becomes the anchor; while it is non-null,
            // onLongPressEnd skips its off-text branch and never returns early.
            state.dragBeginOffsetInText =
                state.applySelection(
                        state.currentValue().copy(selection = TextRange.Zero),
                        startPosition,
                        isStartHandle = true,
                        adjustSelection = false,
                        Strategy.INDEX_PROBE_B,
                        true,
                    )
                    .start
        } else {
            // A press off the text maps the position from transformed to original text and sets a
            // collapsed selection there, moving the cursor with haptic feedback.
            val layoutResult1 = state.layoutState
            val innerTextFieldCoordinates2 = layoutResult1?.layoutProxy()

            if (layoutResult1 != null && innerTextFieldCoordinates2 != null) {
                val offset =
                    innerTextFieldCoordinates2.getOffsetForPosition(
                        startPosition,
                        true,
                    )
                val transformedOffset = state.offsetMapping.transformedToOriginal(offset)

                val newTextFieldValue =
                    TextFieldState.createValue(
                        annotatedString = state.currentValue().annotatedString,
                        selection = TextRange(transformedOffset, transformedOffset),
                    )

                state.enterSelectionMode(false)
                state.hapticFeedback?.performHapticFeedback(HapticFeedbackType.TextHandleMove)

                state.onValueChange(newTextFieldValue)
            }
        }

        state.setHandleState(TextInteractionMode.None)
        // onLongPressEnd computes the current position as this begin point plus the accumulated
        // distance, so both must be reset together here.
        state.dragBeginPosition = startPosition
        state.currentDragPosition.value = startPosition
        state.dragTotalDistance = Offset.Zero
    }

    override fun onTapStart() {
        clearDragState()
    }

    override fun onTapEnd() {
        // no-op
    }

    override fun onDragStart() {
        // no-op
    }

    /**
     * Extends the selection while the drag moves by [delta].
     */
    override fun onLongPressEnd(delta: Offset) {
        if (!state.isEnabled() || state.currentValue().text.isEmpty()) return

        // Deltas accumulate: a press at (10,10) followed by deltas (5,0) and (3,2) puts the drag
        // at (18,12).
        state.dragTotalDistance += delta

        val layoutResult = state.layoutState
        val innerTextFieldCoordinates = layoutResult?.layoutProxy()

        if (layoutResult != null && innerTextFieldCoordinates != null) {
            val dragBegin = state.dragBeginPosition
            val dragBeginPosition = state.dragBeginPosition + state.dragTotalDistance
            state.currentDragPosition.value = dragBeginPosition

            val startIsOutsideTextFieldViewport =
                state.dragBeginOffsetInText == null &&
                    !innerTextFieldCoordinates.isPositionOnText(state.dragPosition()!!)

            if (startIsOutsideTextFieldViewport) {
                // Off the text: the adjustment depends on whether the drag left the start offset.
                val hasMoved =
                    state.offsetMapping.transformedToOriginal(
                        innerTextFieldCoordinates.getOffsetForPosition(dragBegin, true)
                    ) !=
                        state.offsetMapping.transformedToOriginal(
                            innerTextFieldCoordinates.getOffsetForPosition(state.dragPosition()!!, true)
                        )
                // Strategy B is used when the mapped offset under the drag differs from the one
                // under the begin point, and A when the drag is still on the same character.
                val layoutStrategy =
                    if (hasMoved) Strategy.INDEX_PROBE_B
                    else Strategy.INDEX_PROBE_A

                state.applySelection(
                    state.currentValue(),
                    state.dragPosition()!!,
                    false,
                    false,
                    layoutStrategy,
                    true,
                )
            } else {
                val adjustedCoordinates =
                    state.dragBeginOffsetInText ?: innerTextFieldCoordinates.getOffsetForPosition(dragBegin, false)
                val newDragPosition = innerTextFieldCoordinates.getOffsetForPosition(state.dragPosition()!!, false)

                // With no anchor, a drag that still resolves to the begin offset changes nothing
                // and returns before the toolbar update.
                if (
                    state.dragBeginOffsetInText == null &&
                        adjustedCoordinates == newDragPosition
                ) {
                    return
                }

                state.applySelection(
                    state.currentValue(),
                    state.dragPosition()!!,
                    false,
                    false,
                    Strategy.INDEX_PROBE_B,
                    true,
                )
            }
        }

        // Runs only on paths that did not return early, after any selection change above.
        state.updateFloatingToolbar(false)
    }

    override fun onCancel() {
        clearDragState()
    }

    /**
     * Resets every drag field that onLongPressStart and onLongPressEnd use, so the next long press
     * starts from a clean state.
     */
    fun clearDragState() {
        state.draggingHandle.value = null
        state.currentDragPosition.value = null
        state.updateFloatingToolbar(true)
        state.dragBeginOffsetInText = null
        val collapsed = state.currentValue().selection.collapsed
        // A collapsed selection switches to cursor mode, and a non-empty range switches to
        // selection mode.
        state.setHandleState(if (collapsed) TextInteractionMode.Cursor else TextInteractionMode.Selection)

        // Start and end handles show only for a non-empty range and the cursor handle only for a
        // collapsed one; each also depends on shouldShowSelectionHandle, and the cursor handle
        // passes true, as the start handle does.
        state.layoutState?.let { layoutResult ->
            layoutResult.startHandleVisible.value = !collapsed && shouldShowSelectionHandle(state, true)

            layoutResult.endHandleVisible.value = !collapsed && shouldShowSelectionHandle(state, false)

            layoutResult.cursorHandleVisible.value = collapsed && shouldShowSelectionHandle(state, true)
        }
    }
}
