/*
 * Captures every argument of one PopupContent.show call so that the call can be replayed when its
 * scope recomposes. The constructor only stores values. invoke takes the composer from its first
 * argument, ignores the int second argument, and calls show with the stored values in constructor
 * order, followed by recomputed change flags.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupProperties;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PopupContentLambda extends Lambda<Object> implements ComposableFunction2 {
    public final Shape shape;
    public final float elevation;
    public final float radius;
    public final long backgroundColor;
    public final boolean visible;
    public final NodeFactory onDismiss;
    public final Modifier modifier;
    public final ComposeFunction3 content;
    public final long offset;
    public final ScrollState popupState;
    /**
     * These are the raw change flags from the original call site, adjusted only inside invoke.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final PopupProperties properties;

    public PopupContentLambda(boolean visible, NodeFactory onDismiss, Modifier modifier, long offset, ScrollState popupState, PopupProperties properties, Shape shape, long backgroundColor,
                              float elevation, float radius, ComposeFunction3 content, int changedFlags, int changedFlags2) {
        // An arity of 2 matches invoke's composer and int parameters.
        super(2);
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.offset = offset;
        this.popupState = popupState;
        this.properties = properties;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.elevation = elevation;
        this.radius = radius;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Setting bit 0 forces the replayed call to run its body instead of skipping it.
        // updateChangedFlags then adapts the bits for a restart.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The second flag word is only adjusted and gets no forced bit.
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // Argument order must match show exactly. The two longs, offset and backgroundColor, and
        // the three float-like values could be swapped without a compile error.
        PopupContent.show(visible, onDismiss, modifier, offset, popupState, properties, shape, backgroundColor, elevation, radius, content, composer, changedFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
