/*
 * Composed modifier for a text field cursor. A cursor is drawn only when the window has focus, the
 * field is focused, the selection is collapsed and the color is specified. Otherwise nothing is
 * added. A remembered blink state links a LaunchedEffect that drives blinking to a draw lambda
 * that paints the cursor over the content. Both are cached and rebuilt only when their inputs
 * change.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.internal.Lambda;

public final class TextCursorModifier extends Lambda<Object> implements ComposeFunction3 {
    public final SolidColor $color;
    public final TextFieldController $focusState;
    public final OffsetMapping $offsetMapping;
    public final TextFieldValue $value;

    public TextCursorModifier(SolidColor color, TextFieldController focusState, TextFieldValue value, OffsetMapping offsetMapping) {
        super(3);
        this.$color = color;
        this.$focusState = focusState;
        this.$value = value;
        this.$offsetMapping = offsetMapping;
    }

    @Override // unnamed.ComposeFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        int flags = ((Number) obj3).intValue();
        // Outer group that wraps both branches. It is closed just before returning.
        composer.startReplaceGroup(-84507373);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-84507373, flags, -1, "androidx.compose.foundation.text.cursor.<anonymous> (TextFieldCursor.kt:45)");
        }
        Object rememberedState = composer.rememberedValue();
        // The blink state is created once per composition position and reused afterwards.
        if (rememberedState == Composer.Companion.getEmpty()) {
            rememberedState = new CursorBlinkState();
            composer.updateRememberedValue(rememberedState);
        }
        final CursorBlinkState blinkState = (CursorBlinkState) rememberedState;
        final SolidColor solidColor = this.$color;
        // A color value of 16 is the unspecified color, so no cursor is drawn.
        final boolean visible = solidColor.getValue_0d7_KjU() != 16;
        Modifier result;
        // A collapsed selection has equal start and end, so there is a caret rather than a
        // highlighted range.
        if (composer.consume(CompositionLocalsKt.getLocalWindowInfo()).isWindowFocused() && this.$focusState.isFocused() && TextRange.getCollapsed_impl(this.$value.getSelection_d9O1mEE()) && visible) {
            // Each branch uses its own group key, so the remembered slots of one branch are never
            // read by the other.
            composer.startReplaceGroup(808320157);
            AnnotatedString annotatedString = this.$value.getAnnotatedString();
            TextRange selection = TextRange.box_impl(this.$value.getSelection_d9O1mEE());
            boolean blinkStateChanged = composer.changedInstance(blinkState);
            Object blinkEffect = composer.rememberedValue();
            if (blinkStateChanged || blinkEffect == Composer.Companion.getEmpty()) {
                blinkEffect = new CoroutineStateLambda(blinkState, null, 18);
                composer.updateRememberedValue(blinkEffect);
            }
            // Keyed on the text and selection, so typing or moving the caret restarts the blink
            // effect.
            EffectsKt.LaunchedEffect(annotatedString, selection, (ComposableFunction2) blinkEffect, composer, 0);
            final TextFieldValue textFieldValue = this.$value;
            final OffsetMapping offsetMapping = this.$offsetMapping;
            final TextFieldController textFieldController = this.$focusState;
            // Non-short-circuit | makes every changed call run each time, so each slot's stored
            // comparison value is always updated.
            boolean inputsChanged = composer.changedInstance(blinkState) | composer.changedInstance(offsetMapping) | composer.changed(textFieldValue) | composer.changedInstance(textFieldController) | composer.changed(solidColor);
            Object drawBlock = composer.rememberedValue();
            if (inputsChanged || drawBlock == Composer.Companion.getEmpty()) {
                drawBlock = new DrawLambda(blinkState, offsetMapping, textFieldValue, textFieldController, solidColor, 5);
                composer.updateRememberedValue(drawBlock);
            }
            // The cursor drawing is chained onto the incoming modifier, so existing content is
            // drawn first.
            result = DrawModifierKt.drawWithContent(modifier, (UnaryFunction) drawBlock);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(809534830);
            composer.endReplaceGroup();
            // An empty modifier adds nothing to the chain.
            result = Modifier.Companion;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return result;
    }
}
