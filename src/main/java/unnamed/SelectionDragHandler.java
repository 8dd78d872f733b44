/*
 * Gesture listener for one selection handle of a text field, the start or the end handle as set by
 * isStart. A drag start anchors the handle at a text position. Each onDragEnd call adds its delta
 * to the running drag offset and recomputes the selection from the base position plus that offset.
 * Taps clear the active handle and its position; all of this state lives in the shared
 * TextFieldState.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionDragHandler implements GestureListener {
    public final TextFieldState state;

    public final boolean isStart;

    public SelectionDragHandler(TextFieldState textFieldState, boolean z) {
        this.state = textFieldState;
        this.isStart = z;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onDragEnd(long j) {
        TextFieldState textFieldState = this.state;
        // The offset accumulates across calls: with base (100, 40), deltas (5, 0) and then (3, 2)
        // give drag offsets (5, 0) and (8, 2) and handle positions (105, 40) and (108, 42).
        long newDragOffset = Offset.plus_MK_Hz9U(textFieldState.dragOffset, j);
        textFieldState.dragOffset = newDragOffset;
        textFieldState.handlePosition.setValue(Offset.box_impl(Offset.plus_MK_Hz9U(textFieldState.basePosition, newDragOffset)));
        TextFieldValue value = textFieldState.getValue();
        Offset dragPosition = textFieldState.getDragPosition();
        // checkNotNull throws if no drag position is available at this point.
        Intrinsics.checkNotNull(dragPosition);
        TextFieldState.updateSelection(textFieldState, value, dragPosition.unbox_impl(), false, this.isStart, FileLogger.INDEX_PROBE_D, true);
        textFieldState.updateToolbar(false);
    }

    @Override
    public final void onDragStart() {
        SelectionHandle handle;
        if (this.isStart) {
            handle = SelectionHandle.SelectionStart;
        } else {
            handle = SelectionHandle.SelectionEnd;
        }
        TextFieldState textFieldState = this.state;
        textFieldState.activeHandle.setValue(handle);
        long handleOffset = textFieldState.getHandleOffset(this.isStart);
        float handleHeight = HandleMetrics.handleHeight;
        // Probe one pixel above the handle so the position falls inside the text line
        long position = OffsetKt.Offset(Offset.getX_impl(handleOffset), Offset.getY_impl(handleOffset) - 1.0f);
        TextFieldController textFieldController = textFieldState.controller;
        // With no controller or no layout result, a drag start only records the active handle; the
        // base position, drag offset and anchor keep their old values.
        if (textFieldController != null) {
            TextLayoutProxy layoutResult = textFieldController.getLayoutResult();
            if (layoutResult != null) {
                textFieldState.basePosition = layoutResult.getOffsetForPosition(position);
                textFieldState.handlePosition.setValue(Offset.box_impl(textFieldState.basePosition));
                // Resetting the offset and the anchor starts the drag afresh, so later deltas are
                // measured from the new base.
                textFieldState.dragOffset = Offset.Companion.getZero_F1C5BW0();
                textFieldState.anchorIndex = -1;
                TextFieldController textFieldController2 = textFieldState.controller;
                if (textFieldController2 != null) {
                    textFieldController2.cursorVisible.setValue(Boolean.TRUE);
                }
                textFieldState.updateToolbar(false);
            }
        }
    }

    @Override
    public final void onLongPressStart(long j) {
    }

    @Override
    public final void onTapEnd() {
        TextFieldState textFieldState = this.state;
        // Tap start and tap end both clear the handle state and call updateToolbar(true), the
        // opposite flag from the drag paths.
        textFieldState.activeHandle.setValue(null);
        textFieldState.handlePosition.setValue(null);
        textFieldState.updateToolbar(true);
    }

    @Override
    public final void onTapStart() {
        TextFieldState textFieldState = this.state;
        textFieldState.activeHandle.setValue(null);
        textFieldState.handlePosition.setValue(null);
        textFieldState.updateToolbar(true);
    }
}
