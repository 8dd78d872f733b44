/*
 * Replays one of two composables when its recompose scope restarts: kind 0 calls
 * ToggleableComposables.Toggleable and kind 1 calls MarkingScreenKt.Display. The constructor used
 * fixes kind. The shared state and thunk slots hold different types for each kind, so the casts in
 * invoke depend on that pairing. ui keeps the original change flags, and the lowest bit is set on
 * replay to force recomposition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.state.ToggleableState;
import kotlin.jvm.internal.Lambda;

public final class ToggleableContent extends Lambda<Object> implements ComposableFunction2 {
    public final int kind;
    public final boolean enabled;
    public final Modifier modifier;
    public final Object state;
    public final Object thunk;
    public final int ui;

    /**
     * Toggleable form: state holds the ToggleableState and thunk holds the toggle callback.
     */
    public ToggleableContent(boolean z, ToggleableState toggleableState, Modifier modifier, ToggleCallback toggleCallback, int i) {
        super(2);
        this.kind = 0;
        this.enabled = z;
        this.state = toggleableState;
        this.modifier = modifier;
        this.thunk = toggleCallback;
        this.ui = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ToggleableComposables.Toggleable(this.enabled, (ToggleableState) this.state, this.modifier, (ToggleCallback) this.thunk, composer, RecomposeScopeImplKt.updateChangedFlags(this.ui | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                MarkingScreenKt.Display((NodeFactory) this.state, this.enabled, this.modifier, (ComposableFunction2) this.thunk, composer2, RecomposeScopeImplKt.updateChangedFlags(this.ui | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Display form: state holds the NodeFactory, thunk holds the content lambda, and enabled fills
     * the boolean argument.
     */
    public ToggleableContent(NodeFactory nodeFactory, boolean z, Modifier modifier, ComposableFunction2 composableFunction2, int i) {
        super(2);
        this.kind = 1;
        this.state = nodeFactory;
        this.enabled = z;
        this.modifier = modifier;
        this.thunk = composableFunction2;
        this.ui = i;
    }
}
