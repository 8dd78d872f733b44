/*
 * Keeps the full argument list of one ComposableTextButton.textButton call so that the Compose
 * runtime can call it again on recomposition. The constructor stores every argument and both
 * change-flag words, and invoke replays the call with the composer it is given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.internal.Lambda;

public final class PhotoCaptureLambda extends Lambda<Object> implements ComposableFunction2 {
    public final NodeFactory action;

    public final Modifier modifier;

    public final boolean enabled;

    public final Shape shape;

    public final ButtonColors colors;

    public final BorderStroke border;

    public final InsetValues contentPadding;

    public final ComposeFunction3 content;

    /**
     * Caller's change flags for the first parameters. They are OR-ed with 1 before the replay,
     * while changed2 is passed through as stored.
     */
    public final int changed;

    public final int changed2;

    public PhotoCaptureLambda(NodeFactory action, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, BorderStroke border, InsetValues contentPadding, ComposeFunction3 content, int changed, int changed2) {
        super(2);
        this.action = action;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.border = border;
        this.contentPadding = contentPadding;
        this.content = content;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing in 1 sets the force bit, so the replayed call recomposes instead of skipping.
        // updateChangedFlags then adjusts the remaining bits for reuse.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int i = this.changed2;
        ComposableTextButton.textButton(this.action, this.modifier, this.enabled, this.shape, this.colors, this.border, this.contentPadding, this.content, composer, iUpdateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
