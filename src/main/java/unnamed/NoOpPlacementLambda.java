/*
 * A one-argument lambda that casts its argument to Placeable.PlacementScope and returns Unit
 * without placing anything. instance is a shared copy that can be reused.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpPlacementLambda extends Lambda<Object> implements Function1<Object, Object> {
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
