/*
 * Callback run with the text field's new layout coordinates. It stores them on the controller and
 * its layout result. When enabled, it then updates toolbar and handle visibility for the current
 * interaction mode, syncs state with the current value, and passes the text layout and bounds to a
 * focused field's input session.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RectKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.platform.WindowInfo;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.TextInputSession;
import kotlin.jvm.internal.Lambda;

public final class TextFieldLayoutListener extends Lambda<Object> implements Function1 {
    public final boolean $enabled;
    public final TextFieldController $state;
    public final WindowInfo $windowInfo;
    public final TextFieldState selectionController;
    public final OffsetMapping transformedText;
    public final TextFieldValue value;

    public TextFieldLayoutListener(TextFieldController textFieldController, boolean z, WindowInfo windowInfo, TextFieldState textFieldState, TextFieldValue textFieldValue, OffsetMapping offsetMapping) {
        super(1);
        this.$state = textFieldController;
        this.$enabled = z;
        this.$windowInfo = windowInfo;
        this.selectionController = textFieldState;
        this.value = textFieldValue;
        this.transformedText = offsetMapping;
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutCoordinates childCoordinates = (LayoutCoordinates) obj;
        TextFieldController textFieldController = this.$state;
        MutableState cursorHandleState = textFieldController.showCursorHandle;
        // The coordinates are stored before the enabled check, so a disabled field still keeps
        // them current.
        textFieldController.layoutCoordinates = childCoordinates;
        TextFieldController textFieldController2 = this.$state;
        TextFieldLayoutResultHolder layoutResultHolder = textFieldController2.layoutResult();
        if (layoutResultHolder != null) {
            layoutResultHolder.innerCoordinates = childCoordinates;
        }
        if (!this.$enabled) {
            return Unit.INSTANCE;
        }
        // In selection mode the toolbar is shown only while both the field and the window have
        // focus. Each handle's visibility comes from SelectionHandles, and the cursor handle flag
        // is true exactly when the selection is collapsed.
        if (this.$state.interactionMode() == TextInteractionMode.Selection) {
            if (((Boolean) this.$state.hasFocus.getValue()).booleanValue() && this.$windowInfo.isWindowFocused()) {
                this.selectionController.showSelectionToolbar();
            } else {
                this.selectionController.hideSelectionToolbar();
            }
            boolean startVisible = SelectionHandles.isVisible(this.selectionController, true);
            Boolean boolValueOf = Boolean.valueOf(startVisible);
            this.$state.showSelectionHandleStart.setValue(boolValueOf);
            boolean endVisible = SelectionHandles.isVisible(this.selectionController, false);
            Boolean boolValueOf2 = Boolean.valueOf(endVisible);
            this.$state.showSelectionHandleEnd.setValue(boolValueOf2);
            cursorHandleState.setValue(TextRange.getCollapsed_impl(this.value.getSelection_d9O1mEE()));
        } else if (this.$state.interactionMode() == TextInteractionMode.Cursor) {
            Boolean boolValueOf3 = Boolean.valueOf(SelectionHandles.isVisible(this.selectionController, true));
            cursorHandleState.setValue(boolValueOf3);
        }
        // Runs in every enabled mode, after the handle flags are set and before the input session
        // is updated.
        TextFieldStateSync.sync(this.$state, this.value, this.transformedText);
        TextFieldController textFieldController3 = this.$state;
        TextFieldLayoutResultHolder layoutResultHolder2 = textFieldController3.layoutResult();
        if (layoutResultHolder2 != null) {
            TextInputSession textInputSession = textFieldController3.inputSession;
            // The update is skipped unless an input session exists, the field is focused, the
            // inner coordinates are attached and decoration coordinates are present.
            if (textInputSession != null && textFieldController3.isFocused()) {
                LayoutCoordinates layoutCoordinates = layoutResultHolder2.innerCoordinates;
                if (layoutCoordinates != null && layoutCoordinates.isAttached()) {
                    LayoutCoordinates layoutCoordinates2 = layoutResultHolder2.decorationCoordinates;
                    if (layoutCoordinates2 != null) {
                        TextLayoutResult textLayoutResult = layoutResultHolder2.textLayoutResult;
                        AncestorVisitor ancestorVisitor = new AncestorVisitor(layoutCoordinates, 28);
                        int i = TextFieldLayoutInfo.marker;
                        // The window bounds of the inner coordinates are converted back to local
                        // space to give the visible text box. The decoration box is measured in
                        // that same local space.
                        Rect rectBoundsInWindow = LayoutCoordinatesKt.boundsInWindow(layoutCoordinates);
                        textInputSession.updateTextLayoutResult(this.value, this.transformedText, textLayoutResult, ancestorVisitor, RectKt.Rect_0a9Yr6o(layoutCoordinates.windowToLocal_MK_Hz9U(rectBoundsInWindow.getTopLeft_F1C5BW0()), layoutCoordinates.windowToLocal_MK_Hz9U(rectBoundsInWindow.getBottomRight_F1C5BW0())), layoutCoordinates.localBoundingBoxOf(layoutCoordinates2, false));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
