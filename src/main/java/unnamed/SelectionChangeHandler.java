/*
 * Handles a request to set a text field's selection from start and end offsets, plus a flag saying
 * whether they are already in original-text coordinates. If needed, the offsets are mapped back
 * through offsetMapping. Nothing happens when the field is disabled or the range equals the
 * current selection. An out-of-range request calls r(false) and o with TextInteractionMode.None on
 * state. A valid request also updates state and sends onValueChange a new TextFieldValue with the
 * same text and the new selection. The returned Boolean is true only when such a value was sent.
 */
package unnamed;

import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class SelectionChangeHandler extends Lambda<Object> implements ComposeFunction3 {
    public final OffsetMapping offsetMapping;
    public final boolean enabled;
    public final TextFieldValue value;
    public final qp3 state;
    public final TextFieldController controller;

    public SelectionChangeHandler(OffsetMapping offsetMapping, boolean z, TextFieldValue textFieldValue, qp3 textFieldState, TextFieldController textFieldController) {
        super(3);
        this.offsetMapping = offsetMapping;
        this.enabled = z;
        this.value = textFieldValue;
        this.state = textFieldState;
        this.controller = textFieldController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = ((Number) obj).intValue();
        int intValue2 = ((Number) obj2).intValue();
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        OffsetMapping offsetMapping = this.offsetMapping;
        // Offsets arrive in transformed space unless the third argument says they are original.
        int transformedToOriginal = booleanValue ? intValue : offsetMapping.transformedToOriginal(intValue);
        int transformedToOriginal2 = booleanValue ? intValue2 : offsetMapping.transformedToOriginal(intValue2);
        boolean z = false;
        if (this.enabled) {
            TextFieldValue textFieldValue = this.value;
            // A range equal to the current selection leaves state untouched, and the handler
            // returns false.
            if (transformedToOriginal != TextRange.getStart_impl(textFieldValue.getSelection_d9O1mEE()) || transformedToOriginal2 != TextRange.getEnd_impl(textFieldValue.getSelection_d9O1mEE())) {
                int coerceAtMost = Math.min(transformedToOriginal, transformedToOriginal2);
                TextInteractionMode textInteractionMode = TextInteractionMode.None;
                qp3 textFieldState = this.state;
                // Start 0 and end 12 on a 10-character text give a max of 12, which is over 10, so
                // the request is rejected, as is any negative min. A reversed range such as (5, 2)
                // passes, because only the min and max are checked.
                if (coerceAtMost < 0 || Math.max(transformedToOriginal, transformedToOriginal2) > textFieldValue.getAnnotatedString().length()) {
                    textFieldState.r(false);
                    textFieldState.o(textInteractionMode);
                } else {
                    // A non-empty range in transformed coordinates takes the f(true) path. A
                    // collapsed range, or one given in original coordinates, resets state the same
                    // way a rejected request does.
                    if (!booleanValue && transformedToOriginal != transformedToOriginal2) {
                        textFieldState.f(true);
                    } else {
                        textFieldState.r(false);
                        textFieldState.o(textInteractionMode);
                    }
                    // Mask 4 with the DefaultConstructorMarker constructor makes the third
                    // parameter take its default, so only the text and the new range are supplied;
                    // a reversed range is passed on as given.
                    this.controller.onValueChange.invoke(new TextFieldValue(textFieldValue.getAnnotatedString(), TextRangeKt.TextRange(transformedToOriginal, transformedToOriginal2), (TextRange) null, 4, (DefaultConstructorMarker) null));
                    z = true;
                }
            }
        }
        return Boolean.valueOf(z);
    }
}
