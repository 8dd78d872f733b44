/*
 * A shared single-instance, no-op placement callback: invoke casts its argument to a placement
 * scope and returns Unit without placing anything.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyPlacementAction extends Lambda<Object> implements Function1<Object, Object> {
    public static final EmptyPlacementAction instance;

    @Override
    public final Object invoke(final Object o) {
        final Placeable.PlacementScope scope = (Placeable.PlacementScope) o;
        return Unit.INSTANCE;
    }

    static {
        instance = new EmptyPlacementAction(1);
    }

    /**
     * The arity 1 given to Lambda matches the one-argument invoke.
     */
    public EmptyPlacementAction(final int n) {
        super(n);
    }
}
