/*
 * Holds every input of a core text field and, when composed, wraps them into one remembered
 * decoration lambda that it hands to the caller-supplied content slot. The constructor only
 * captures values, and invoke does the work on each composition, reading the captured fields and
 * passing them unchanged to CoreTextFieldDecorationContent. The content function decides where the
 * wrapped inner field goes, so this class controls what is drawn inside the decoration but not the
 * layout around it. On a recomposition with no changes, the group is skipped and content is not
 * called.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CoreTextFieldContent2 extends Lambda<Object> implements ComposableFunction2 {
    public final ComposeFunction3 content;
    public final TextFieldController textFieldState;
    public final TextStyle textStyle;
    public final int minLines;
    public final int maxLines;
    /**
     * Holds a ScrollerPosition despite its name, and invoke forwards it to the decoration lambda
     * right after maxLines.
     */
    public final ScrollerPosition inputSession;
    public final TextFieldValue fieldValue;
    public final VisualTransformation visualTransformation;
    public final Modifier modifier;
    public final Modifier textModifier;
    public final Modifier cursorModifier;
    public final Modifier decorationModifier;
    public final ImeActionHandler imeActionHandler;
    public final qp3 selectionRegistrar;
    public final boolean enabled;
    public final boolean readOnly;
    public final Function1<Object, Object> onValueChange;
    public final OffsetMapping offsetMapping;
    public final Density density;

    public CoreTextFieldContent2(ComposeFunction3 content, TextFieldController textFieldState, TextStyle textStyle, int minLines, int maxLines, ScrollerPosition inputSession, TextFieldValue fieldValue, VisualTransformation visualTransformation, Modifier modifier, Modifier textModifier, Modifier cursorModifier, Modifier decorationModifier, ImeActionHandler imeActionHandler, qp3 selectionRegistrar, boolean enabled, boolean readOnly, Function1<Object, Object> onValueChange, OffsetMapping offsetMapping, Density density) {
        // Arity 2 matches invoke(composer, flags).
        super(2);
        this.content = content;
        this.textFieldState = textFieldState;
        this.textStyle = textStyle;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.inputSession = inputSession;
        this.fieldValue = fieldValue;
        this.visualTransformation = visualTransformation;
        this.modifier = modifier;
        this.textModifier = textModifier;
        this.cursorModifier = cursorModifier;
        this.decorationModifier = decorationModifier;
        this.imeActionHandler = imeActionHandler;
        this.selectionRegistrar = selectionRegistrar;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.onValueChange = onValueChange;
        this.offsetMapping = offsetMapping;
        this.density = density;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // For example, flags 6 give 6 & 3 = 2. When the low bits equal 2 and the composer allows
        // skipping, nothing changed since the last composition, so the whole group is skipped and
        // content is not invoked again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing is added only while a trace is running. This start pairs with the end call
            // after content returns, so both sit inside the same non-skipped branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-374338080, intValue, -1, "androidx.compose.foundation.text.CoreTextField.<anonymous> (CoreTextField.kt:695)");
            }
            OffsetMapping offsetMapping = this.offsetMapping;
            Density density = this.density;
            TextFieldController textFieldController = this.textFieldState;
            TextStyle textStyle = this.textStyle;
            int i = this.minLines;
            int i2 = this.maxLines;
            ScrollerPosition scrollerPosition = this.inputSession;
            TextFieldValue textFieldValue = this.fieldValue;
            VisualTransformation visualTransformation = this.visualTransformation;
            Modifier modifier = this.modifier;
            Modifier modifier2 = this.textModifier;
            Modifier modifier3 = this.cursorModifier;
            Modifier modifier4 = this.decorationModifier;
            ImeActionHandler imeActionHandler = this.imeActionHandler;
            qp3 textFieldState = this.selectionRegistrar;
            boolean z = this.enabled;
            boolean z2 = this.readOnly;
            Function1<Object, Object> function1 = this.onValueChange;
            // rememberComposableLambda keeps one ComposableLambda under key 2032502107 at this
            // position and updates its block on every pass. Content therefore receives a stable
            // lambda instance whose captured inputs are current.
            ComposableLambda rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(2032502107, true, new CoreTextFieldDecorationContent(textFieldController, textStyle, i, i2, scrollerPosition, textFieldValue, visualTransformation, modifier, modifier2, modifier3, modifier4, imeActionHandler, textFieldState, z, z2, function1, offsetMapping, density), composer, 54);
            Integer num = 6;
            // Content gets the decoration lambda as its first argument, and the flags value passed
            // is fixed rather than derived from intValue.
            this.content.invoke(rememberComposableLambda, composer, num);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Unit is returned on both the skipped and the composed path, as a Kotlin function type
        // requires.
        return Unit.INSTANCE;
    }
}
