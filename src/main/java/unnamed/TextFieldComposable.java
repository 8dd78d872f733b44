/*
 * Replays one AppTextFieldKt.TextField call: the constructor captures every argument of that call
 * plus three flag words, and invoke makes the call again with the composer it is given. The field
 * set, the constructor's parameter order and invoke's argument order all follow TextField's
 * parameter list, so they must change together.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextFieldComposable extends Lambda<Object> implements ComposableFunction2 {
    public final int $changed;

    public final int $changed1;

    public final ComposeFunction3 $decorationBox;

    public final boolean $enabled;

    public final boolean $readOnly;

    public final boolean $singleLine;

    public final Function1<Object, Object> $onTextLayout;

    public final ua2 $interactionSource;

    public final SelectionBounds $keyboardActions;

    public final lk1 $keyboardOptions;

    public final TextStyle $textStyle;

    public final Modifier $modifier;

    public final Function1<Object, Object> $onValueChange;

    public final int $maxLines;

    public final int $minLines;

    public final VisualTransformation $visualTransformation;

    public final SolidColor $cursorColor;

    public final String $text;

    /**
     * Parameters are positional, and several share a type (the three booleans, the two Function1
     * values, maxLines and minLines, and the three trailing ints). A swapped argument therefore
     * compiles but reaches the wrong TextField parameter.
     */
    public TextFieldComposable(String str, Function1<Object, Object> function1, Modifier modifier, boolean z, boolean z2, TextStyle textStyle, lk1 keyboardOptions, SelectionBounds selectionBounds, boolean z3, int i, int i2, VisualTransformation visualTransformation, Function1<Object, Object> function12, ua2 interactionSource, SolidColor solidColor, ComposeFunction3 composeFunction3, int i3, int i4, int i5) {
        super(2);
        this.$text = str;
        this.$onValueChange = function1;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$readOnly = z2;
        this.$textStyle = textStyle;
        this.$keyboardOptions = keyboardOptions;
        this.$keyboardActions = selectionBounds;
        this.$singleLine = z3;
        this.$maxLines = i;
        this.$minLines = i2;
        this.$visualTransformation = visualTransformation;
        this.$onTextLayout = function12;
        this.$interactionSource = interactionSource;
        this.$cursorColor = solidColor;
        this.$decorationBox = composeFunction3;
        this.$changed = i3;
        this.$changed1 = i4;
        // $defaultFlags is declared at the end of the class; Java lets the constructor assign a
        // final field declared later in the body.
        this.$defaultFlags = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming int is read only through its cast, which throws ClassCastException if obj2
        // is not a Number. Bit 0 is then set in the first flag word before updateChangedFlags, the
        // second word goes through without it, and $defaultFlags is passed unchanged.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        i = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        AppTextFieldKt.TextField(this.$text, this.$onValueChange, this.$modifier, this.$enabled, this.$readOnly, this.$textStyle, this.$keyboardOptions, this.$keyboardActions, this.$singleLine, this.$maxLines, this.$minLines, this.$visualTransformation, this.$onTextLayout, this.$interactionSource, this.$cursorColor, this.$decorationBox, composer, iUpdateChangedFlags, i, this.$defaultFlags);
        return Unit.INSTANCE;
    }

    public final int $defaultFlags;
}
