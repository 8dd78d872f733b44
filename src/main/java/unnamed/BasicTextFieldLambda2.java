/*
 * Captures every argument of one decoration-box call so the call can be run again with a fresh
 * Composer when its recompose scope restarts. The constructor only stores its sixteen arguments.
 * invoke reads them back and passes them, with the Composer it receives, to
 * BasicTextFieldImpl.decorationBox. The two int fields carry the changed-flag words of the
 * captured call and are adjusted before each replay.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class BasicTextFieldLambda2 extends Lambda<Object> implements ComposableFunction2 {
    public final String $value;
    public final ComposableFunction2 $placeholder;
    public final VisualTransformation $visualTransformation;
    public final ComposableFunction2 $label;
    public final ComposableFunction2 $leadingIcon;
    public final ComposableFunction2 $trailingIcon;
    public final ComposableFunction2 $supportingText;
    public final boolean $enabled;
    public final boolean $readOnly;
    public final boolean $singleLine;
    public final InteractionTracker $interactionSource;
    public final InsetValues $textStyle;
    public final FieldColors $colors;
    public final ComposableFunction2 $container;
    public final int $$changed;
    public final int $$changed1;

    public BasicTextFieldLambda2(String value, ComposableFunction2 composablefunction2, VisualTransformation visualtransformation, ComposableFunction2 composablefunction22, ComposableFunction2 composablefunction23, ComposableFunction2 composablefunction24, ComposableFunction2 composablefunction25, boolean b, boolean b1, boolean b2, InteractionTracker interactionTracker, InsetValues insetValues, FieldColors fieldColors, ComposableFunction2 composablefunction26, int i, int i1) {
        // Arity 2 matches invoke, which takes the Composer and an int.
        super(2);
        this.$value = value;
        this.$placeholder = composablefunction2;
        this.$visualTransformation = visualtransformation;
        this.$label = composablefunction22;
        this.$leadingIcon = composablefunction23;
        this.$trailingIcon = composablefunction24;
        this.$supportingText = composablefunction25;
        this.$enabled = b;
        this.$readOnly = b1;
        this.$singleLine = b2;
        this.$interactionSource = interactionTracker;
        this.$textStyle = insetValues;
        this.$colors = fieldColors;
        this.$container = composablefunction26;
        this.$$changed = i;
        this.$$changed1 = i1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer is the first argument. The second is unboxed as a Number, but its value is
        // not used.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set on the first flag word before updateChangedFlags, while the second word is
        // passed as captured. The argument order differs from the field order: the Composer comes
        // after the colors, and the value and three booleans come last. A new parameter must be
        // placed to match decorationBox.
        BasicTextFieldImpl.decorationBox(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$placeholder, this.$label, this.$leadingIcon, this.$trailingIcon, this.$supportingText, this.$container, this.$interactionSource, this.$textStyle, this.$colors, composer, this.$visualTransformation, this.$value, this.$enabled, this.$readOnly, this.$singleLine);
        return Unit.INSTANCE;
    }
}
