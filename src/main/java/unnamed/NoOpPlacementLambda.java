package unnamed;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;

/**
 * Placement callback that places nothing. It keeps no state, so the one shared instance serves
 * every caller.
 */
public final class NoOpPlacementLambda extends LambdaBase implements j41 {
    public static final NoOpPlacementLambda instance = new NoOpPlacementLambda(1);

    @Override
    public final Object invoke(Object scope) {
        Placeable.PlacementScope scope2 = (Placeable.PlacementScope) scope;
        return Unit.INSTANCE;
    }

    public NoOpPlacementLambda(int arity) {
        super(arity);
    }
}
