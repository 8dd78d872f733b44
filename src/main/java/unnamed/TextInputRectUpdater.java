/*
 * Reports the on-screen rectangle at the selection's end to a text input session, and only when
 * the field has focus. It maps the larger selection bound into transformed text, picks a box for
 * that offset, converts the box's top-left corner to root coordinates, and sends a rectangle of
 * the same size from there.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RectKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.TextInputSession;
import androidx.compose.ui.unit.IntSize;

public abstract class TextInputRectUpdater {
    public static void notifyFocusedRect(TextFieldValue textFieldValue, TextDelegateState textDelegateState, TextLayoutResult layoutResult, LayoutCoordinates layoutCoordinates, TextInputSession textInputSession, boolean hasFocus, OffsetMapping offsetMapping) {
        if (!hasFocus) {
            return;
        }
        int originalToTransformed = offsetMapping.originalToTransformed(TextRange.getMax_impl(textFieldValue.getSelection_d9O1mEE()));
        // If the offset is inside the text, the box at that offset is used. At the end of
        // non-empty text, the last character's box is used. For empty text, a 1-wide box as tall
        // as the computed layout size is used. For example, length 5 with offset 5 uses the box at
        // index 4.
        Rect boundingBox = originalToTransformed < layoutResult.getLayoutInput().getText().length() ? layoutResult.getBoundingBox(originalToTransformed) : originalToTransformed != 0 ? layoutResult.getBoundingBox(originalToTransformed - 1) : new Rect(0.0f, 0.0f, 1.0f, IntSize.getHeight_impl(TextLayoutSizing.computeSize(textDelegateState.constraints, textDelegateState.minWidth, textDelegateState.maxWidth)));
        long localToRoot = layoutCoordinates.localToRoot_MK_Hz9U(OffsetKt.Offset(boundingBox.getLeft(), boundingBox.getTop()));
        float x = Offset.getX_impl(localToRoot);
        float y = Offset.getY_impl(localToRoot);
        textInputSession.notifyFocusedRect(RectKt.Rect_tz77jQw(OffsetKt.Offset(x, y), SizeKt.Size(boundingBox.getWidth(), boundingBox.getHeight())));
    }
}
