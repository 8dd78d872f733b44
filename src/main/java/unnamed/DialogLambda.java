/*
 * Captures every argument of a DatePickerDialog call together with its changed flags. When invoked
 * with a composer, it calls DatePickerDialog again with those same arguments, so the composition
 * can rerun that call on its own. The untyped invoke unboxes the flags and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;
import kotlin.jvm.internal.Lambda;

public final class DialogLambda extends Lambda<Object> implements ComposableFunction2 {
    public final ComposableFunction2 $content;
    public final NodeFactory $onDismissRequest;
    public final Modifier $modifier;
    public final ComposableFunction2 $confirmButton;
    public final Shape $shape;
    public final float $tonalElevation;
    public final ColorPalette3 $containerColor;
    public final DialogProperties $properties;
    public final ComposeFunction3 $dismissButton;
    /**
     * Changed flags from the first call, reused on every rerun.
     */
    public final int $$changed;

    public DialogLambda(NodeFactory onDismissRequest, ComposableFunction2 content, Modifier modifier, ComposableFunction2 confirmButton, Shape shape, float tonalElevation, ColorPalette3 containerColor, DialogProperties properties, ComposeFunction3 dismissButton, int changed) {
        super(2);
        this.$onDismissRequest = onDismissRequest;
        this.$content = content;
        this.$modifier = modifier;
        this.$confirmButton = confirmButton;
        this.$shape = shape;
        this.$tonalElevation = tonalElevation;
        this.$containerColor = containerColor;
        this.$properties = properties;
        this.$dismissButton = dismissButton;
        this.$$changed = changed;
    }

    @Override // unnamed.ComposableFunction2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // ORs 1 into the stored flags and runs them through updateChangedFlags before passing them
        // on, as Compose expects when rerunning a call.
        DatePickerDialogKt.DatePickerDialog(this.$onDismissRequest, this.$content, this.$modifier, this.$confirmButton, this.$shape, this.$tonalElevation, this.$containerColor, this.$properties, this.$dismissButton, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}
