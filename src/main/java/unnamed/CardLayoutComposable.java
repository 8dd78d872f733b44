/*
 * Restart lambda that calls BasicTextInput.CardLayout again with exactly the arguments captured at
 * construction, so the Compose runtime can recompose that call in its own scope. Every field is a
 * captured parameter passed through unchanged. Only the composer comes from the caller, and the
 * two change-flag words are the only values transformed before the call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

public final class CardLayoutComposable extends Lambda<Object> implements Function2 {
    public final Modifier $modifier;
    public final Function2 $topContent;
    public final ComposableFunction3 $actionContent;
    public final Function2 $bottomContent;
    public final Function2 $loadingContent;
    public final Function2 $errorContent;
    public final Function2 $overlayContent;
    public final Function2 $dialogContent;
    public final boolean $reverse;
    public final float $weight;
    public final Function1 $onChange;
    public final Function2 $leadingContent;
    public final Function2 $trailingContent;
    public final InsetValues $insets;
    /**
     * Bit-packed change flags from the original call, spread over two ints, $$changed and
     * $$changed1, both forwarded on each restart.
     */
    public final int $$changed;
    public final int $$changed1;

    public CardLayoutComposable(Modifier modifier, Function2 topContent, ComposableFunction3 actionContent, Function2 bottomContent, Function2 loadingContent, Function2 errorContent, Function2 overlayContent, Function2 dialogContent, boolean reverse, float weight, Function1 onChange, Function2 leadingContent, Function2 trailingContent, InsetValues insets, int changed, int changed1) {
        super(2);
        this.$modifier = modifier;
        this.$topContent = topContent;
        this.$actionContent = actionContent;
        this.$bottomContent = bottomContent;
        this.$loadingContent = loadingContent;
        this.$errorContent = errorContent;
        this.$overlayContent = overlayContent;
        this.$dialogContent = dialogContent;
        this.$reverse = reverse;
        this.$weight = weight;
        this.$onChange = onChange;
        this.$leadingContent = leadingContent;
        this.$trailingContent = trailingContent;
        this.$insets = insets;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // OR-ing 1 into the first flag word sets its lowest bit, which the Compose runtime reads
        // as a forced recomposition. The second word goes through updateChangedFlags without that
        // bit.
        BasicTextInput.CardLayout(this.$modifier, this.$topContent, this.$actionContent, this.$bottomContent, this.$loadingContent, this.$errorContent, this.$overlayContent, this.$dialogContent, this.$reverse, this.$weight, this.$onChange, this.$leadingContent, this.$trailingContent, this.$insets, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1));
        return Unit.INSTANCE;
    }
}
