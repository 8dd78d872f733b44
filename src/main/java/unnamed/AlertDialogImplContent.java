/*
 * Composable body of an alert dialog. It captures the dialog's slots, shape and colours. On each
 * composition it bundles the confirm and dismiss buttons into one remembered actions lambda and
 * passes everything to AlertDialogRenderer.render. Each call takes the Composer and an int of
 * change flags, then either skips the whole group or emits the dialog between a paired trace start
 * and end.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class AlertDialogImplContent extends Lambda<Object> implements ComposableFunction2 {
    public final ComposableFunction2 $title;
    public final ComposableFunction2 $text;
    public final Shape $shape;
    public final long $containerColor;
    public final float $tonalElevation;
    public final long $titleContentColor;
    public final long $textContentColor;
    public final long $borderColor;
    public final ComposableFunction2 $confirmButton;
    public final ComposableFunction2 $dismissButton;

    public AlertDialogImplContent(ComposableFunction2 title, ComposableFunction2 text, Shape shape, long containerColor, float tonalElevation, long titleContentColor, long textContentColor, long borderColor, ComposableFunction2 confirmButton, ComposableFunction2 dismissButton) {
        // Arity 2 matches invoke, which receives the Composer and the change flags.
        super(2);
        this.$title = title;
        this.$text = text;
        this.$shape = shape;
        this.$containerColor = containerColor;
        this.$tonalElevation = tonalElevation;
        this.$titleContentColor = titleContentColor;
        this.$textContentColor = textContentColor;
        this.$borderColor = borderColor;
        this.$confirmButton = confirmButton;
        this.$dismissButton = dismissButton;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Skips only when the low two flag bits equal 2 and the composer allows skipping;
        // otherwise all content is emitted again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1852840226, changed, -1, "androidx.compose.material3.AlertDialogImpl.<anonymous> (AlertDialog.kt:252)");
            }
            // A fixed key with tracking on lets the composer keep and reuse the same actions
            // lambda across recompositions instead of building a new one each time.
            ComposableLambda composableLambdaRememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(1163543932, true, new AlertActionsLambda(this.$confirmButton, this.$dismissButton, 1), composer, 54);
            int actionSpacing = DialogDefaults.DefaultActionContentSpacing;
            // The icon colour is read from the current composition rather than from a constructor
            // field.
            long iconContentColor = ColorSchemeLocal.current(composer, 26);
            // Passes null in the second position, so this dialog supplies nothing for that slot.
            // The other arguments are the captured fields, with the icon colour inserted after the
            // tonal elevation.
            AlertDialogRenderer.render(composableLambdaRememberComposableLambda, null, this.$title, this.$text, this.$shape, this.$containerColor, this.$tonalElevation, iconContentColor, this.$titleContentColor, this.$textContentColor, this.$borderColor, composer, 6, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
