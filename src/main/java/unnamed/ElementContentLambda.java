/*
 * Restart lambda for a vertical list. It stores the list's modifier, scroll state, padding,
 * arrangement, horizontal alignment, fling behavior, scroll switch, content and both flag words.
 * On invoke it calls ListLayouts.verticalList again with the supplied Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ElementContentLambda extends Lambda<Object> implements ComposableFunction2 {
    public final Modifier $modifier;
    public final ListScrollState $state;
    public final InsetValues $contentPadding;
    public final VerticalArrangement $verticalArrangement;
    public final Alignment.Horizontal $horizontalAlignment;
    public final ScrollDeltaCallback $flingBehavior;
    public final boolean $userScrollEnabled;
    public final UnaryFunction $content;
    /**
     * Changed flags of the captured call; bit 0 is set on each replay.
     */
    public final int $$changed;
    /**
     * Passed through unchanged on every replay, unlike the changed word, which is recomputed each
     * time.
     */
    public final int $$default;

    public ElementContentLambda(Modifier modifier, ListScrollState state, InsetValues contentPadding, VerticalArrangement verticalArrangement, Alignment.Horizontal horizontalAlignment, ScrollDeltaCallback flingBehavior, boolean userScrollEnabled, UnaryFunction content, int i, int i2) {
        super(2);
        this.$modifier = modifier;
        this.$state = state;
        this.$contentPadding = contentPadding;
        this.$verticalArrangement = verticalArrangement;
        this.$horizontalAlignment = horizontalAlignment;
        this.$flingBehavior = flingBehavior;
        this.$userScrollEnabled = userScrollEnabled;
        this.$content = content;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The int argument is only cast, never used; the flags come from the captured word.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int defaults = this.$$default;

        // Arguments go in the same order as the fields, with the Composer, flags and default word
        // last.
        ListLayouts.verticalList(this.$modifier, this.$state, this.$contentPadding, this.$verticalArrangement, this.$horizontalAlignment, this.$flingBehavior, this.$userScrollEnabled, this.$content, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
