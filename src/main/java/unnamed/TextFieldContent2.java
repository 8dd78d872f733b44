/*
 * Captures every argument of one TextCursorHelper.textField call so the call can be replayed later
 * with a given Composer. invoke takes the composer as its first argument, ignores the second,
 * reruns textField with the stored values and returns Unit. The captured values are never changed
 * after construction, so each replay passes the same arguments, apart from the adjusted changed
 * mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.internal.Lambda;

public final class TextFieldContent2 extends Lambda<Object> implements ComposableFunction2 {
    /**
     * Each field holds one textField argument exactly as it was passed in, and the fields are
     * written only in the constructor.
     */
    public final Modifier $modifier;
    public final boolean $readOnly;
    public final TextStyle $textStyle;
    public final VisualTransformation $visualTransformation;
    public final Function1 $onTextLayout;
    public final InteractionTracker $interactionSource;
    public final SolidColor $cursorBrush;
    public final boolean $singleLine;
    public final int $maxLines;
    public final int $minLines;
    public final ImeOptions $imeOptions;
    public final SelectionBounds $keyboardActions;
    public final boolean $enabled;
    public final ComposeFunction3 $decorationBox;
    /**
     * $$changed and $$default are the bit masks of the original call. On every replay $$changed is
     * passed back through updateChangedFlags and $$default as is.
     */
    public final int $$changed;
    public final int $$default;
    public final TextFieldValue $value;
    public final Function1 $onValueChange;

    public TextFieldContent2(TextFieldValue value, Function1 onValueChange, Modifier modifier, TextStyle textStyle, VisualTransformation visualTransformation, Function1 onTextLayout, InteractionTracker interactionSource, SolidColor cursorBrush, boolean singleLine, int maxLines, int minLines, ImeOptions imeOptions, SelectionBounds keyboardActions, boolean enabled, boolean readOnly, ComposeFunction3 decorationBox, int changed, int defaultFlags) {
        // Arity 2 matches invoke, which takes the composer and one further argument that it
        // ignores.
        super(2);
        this.$value = value;
        this.$onValueChange = onValueChange;
        this.$modifier = modifier;
        this.$textStyle = textStyle;
        this.$visualTransformation = visualTransformation;
        this.$onTextLayout = onTextLayout;
        this.$interactionSource = interactionSource;
        this.$cursorBrush = cursorBrush;
        this.$singleLine = singleLine;
        this.$maxLines = maxLines;
        this.$minLines = minLines;
        this.$imeOptions = imeOptions;
        this.$keyboardActions = keyboardActions;
        this.$enabled = enabled;
        this.$readOnly = readOnly;
        this.$decorationBox = decorationBox;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer, or the cast throws. Bit 0 of $$changed is set before
        // updateChangedFlags runs: for a stored $$changed of 6, the value passed in is 7. The
        // argument order here must match textField's parameter order exactly, because every stored
        // value is passed by position.
        TextCursorHelper.textField(this.$value, this.$onValueChange, this.$modifier, this.$textStyle, this.$visualTransformation, this.$onTextLayout, this.$interactionSource, this.$cursorBrush, this.$singleLine, this.$maxLines, this.$minLines, this.$imeOptions, this.$keyboardActions, this.$enabled, this.$readOnly, this.$decorationBox, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
