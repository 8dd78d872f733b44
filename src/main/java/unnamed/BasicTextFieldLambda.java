/*
 * Holds every argument of one BasicTextInput.BasicTextField call, together with that call's three
 * flag words, so the same call can be run again later with whatever Composer is supplied. The
 * constructor only stores values. invoke recomputes the two change-flag words and passes each
 * stored value back to BasicTextField in its original order. Every field is final, so repeated
 * invocations pass the same arguments each time.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.internal.Lambda;

public final class BasicTextFieldLambda
extends Lambda<Object>
implements ComposableFunction2 {
    public final TextFieldValue $value;
    public final Function1 $onValueChange;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final TextStyle $textStyle;
    public final ComposableFunction2 $placeholder;
    public final ComposableFunction2 $label;
    public final ComposableFunction2 $trailingIcon;
    public final boolean $singleLine;
    public final VisualTransformation $visualTransformation;
    public final InputOptions $interactionSource;
    public final SelectionBounds $colors;
    public final boolean $readOnly;
    public final int $minLines;
    public final int $maxLines;
    public final Shape $shape;
    public final FieldColors $contentPadding;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * Arguments arrive in BasicTextField's order, with the three flag words last. Several field
     * names do not match their types; for example, $colors holds a SelectionBounds and
     * $contentPadding a FieldColors. When adding an argument, go by position and type.
     */
    public BasicTextFieldLambda(TextFieldValue textFieldValue, Function1 function1, Modifier modifier, boolean bl, TextStyle textStyle, ComposableFunction2 composableFunction2, ComposableFunction2 composableFunction22, ComposableFunction2 composableFunction23, boolean bl2, VisualTransformation visualTransformation, InputOptions inputOptions, SelectionBounds selectionBounds, boolean bl3, int n, int n2, Shape shape, FieldColors fieldColors, int n3, int n4, int n5) {
        // An arity of 2 matches invoke(Object, Object), which receives a Composer and a boxed int.
        super(2);
        this.$value = textFieldValue;
        this.$onValueChange = function1;
        this.$modifier = modifier;
        this.$enabled = bl;
        this.$textStyle = textStyle;
        this.$placeholder = composableFunction2;
        this.$label = composableFunction22;
        this.$trailingIcon = composableFunction23;
        this.$singleLine = bl2;
        this.$visualTransformation = visualTransformation;
        this.$interactionSource = inputOptions;
        this.$colors = selectionBounds;
        this.$readOnly = bl3;
        this.$minLines = n;
        this.$maxLines = n2;
        this.$shape = shape;
        this.$contentPadding = fieldColors;
        this.$$changed = n3;
        this.$$changed1 = n4;
        this.$$default = n5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Anything other than a Composer as the first argument fails here with ClassCastException.
        Composer $composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The int argument is ignored and flags are rebuilt from the captured words. Only the
        // first word gets the extra low bit. The default word is passed on unchanged, since its
        // bits mark which parameters took their default values.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int n2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        int n3 = this.$$default;
        // The Composer goes after the seventeen captured values and before the three flag words,
        // which mirrors the parameter list of BasicTextField.
        BasicTextInput.BasicTextField(this.$value, this.$onValueChange, this.$modifier, this.$enabled, this.$textStyle, this.$placeholder, this.$label, this.$trailingIcon, this.$singleLine, this.$visualTransformation, this.$interactionSource, this.$colors, this.$readOnly, this.$minLines, this.$maxLines, this.$shape, this.$contentPadding, $composer, n, n2, n3);
        return Unit.INSTANCE;
    }
}
