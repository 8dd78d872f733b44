/*
 * Adapts one of two composable render calls to a two-argument lambda that takes a Composer and a
 * changed-flags integer, and picks the call by kind. Kind 0 renders ToggleControls, with content
 * cast to ValueHandler and state cast to ToggleCallback. Any other kind renders SelectControls,
 * with content cast to ActionHandler and state cast to SelectControlStyle. So content and state
 * must match the chosen kind, or the casts fail when the lambda is invoked.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Wraps composable lambda invocations used in compiled bytecode.
 */
public final class CompositionLambda extends Lambda<Object> implements BiHandler {

    public final int kind;
    public final boolean forceUpdate;
    public final AnyFunction content;
    public final Modifier modifier;
    public final boolean enabled;
    public final Object state;
    public final int changedFlags;

    public CompositionLambda(
            boolean forceUpdate,
            AnyFunction content,
            Modifier modifier,
            boolean enabled,
            Object state,
            int changedFlags,
            int kind) {
        // Arity 2 matches the (Composer, Int) pair that invoke unpacks.
        super(2);
        this.kind = kind;
        this.forceUpdate = forceUpdate;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // OR-ing 1 into the saved flags sets the force bit before updateChangedFlags
                // adjusts them, so the nested call recomposes instead of skipping.
                ToggleControls.render(
                        forceUpdate,
                        (ValueHandler) content,
                        modifier,
                        enabled,
                        (ToggleCallback) state,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                SelectControls.render(
                        forceUpdate,
                        (ActionHandler) content,
                        modifier,
                        enabled,
                        (SelectControlStyle) state,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
