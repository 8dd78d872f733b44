/*
 * Stores every argument of one ListLayout.layout call so that the same call can be made again with
 * a fresh Composer. invoke takes a Composer and an int and ignores the int. It then calls layout
 * with the stored values in the order they were given to the constructor. The two changed-flag
 * words are passed through updateChangedFlags, and the default-flags word is passed unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BoxContentLambda extends Lambda<Object> implements ComposableFunction2 {
    public final Modifier modifier;
    public final ListState contentProvider;
    public final InsetValues fillMode;
    public final boolean enabled;
    public final ScrollDeltaCallback shape;
    public final boolean clipEnabled;
    public final Alignment.Horizontal horizontalAlignment;
    public final oi spacing;
    public final Alignment.Vertical verticalAlignment;
    public final HorizontalArrangement arrangement;
    public final Function1<Object, Object> contentColor;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public BoxContentLambda(Modifier modifier, ListState contentProvider, InsetValues fillMode, boolean enabled,
                            ScrollDeltaCallback shape, boolean clipEnabled, Alignment.Horizontal horizontalAlignment,
                            oi spacing, Alignment.Vertical verticalAlignment, HorizontalArrangement arrangement,
                            Function1<Object, Object> contentColor, int changedFlags, int changedFlags2, int defaultFlags) {
        // Arity 2 matches invoke, which receives a Composer and a boxed int.
        super(2);
        this.modifier = modifier;
        this.contentProvider = contentProvider;
        this.fillMode = fillMode;
        this.enabled = enabled;
        this.shape = shape;
        this.clipEnabled = clipEnabled;
        this.horizontalAlignment = horizontalAlignment;
        this.spacing = spacing;
        this.verticalAlignment = verticalAlignment;
        this.arrangement = arrangement;
        this.contentColor = contentColor;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        // The boxed int argument is read and then discarded, so only the stored flags reach
        // layout. The first changed-flags word has bit 0 set before updateChangedFlags is applied,
        // and the second word gets no extra bit.
        ListLayout.layout(this.modifier, this.contentProvider, this.fillMode, this.enabled, this.shape,
                this.clipEnabled, this.horizontalAlignment, this.spacing, this.verticalAlignment, this.arrangement,
                this.contentColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.defaultFlags);
        // Unit is returned in every case, and nothing from layout is kept.
        return Unit.INSTANCE;
    }
}
