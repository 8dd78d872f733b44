/*
 * Shared one-argument placement block that places nothing: it accepts a Placeable.PlacementScope
 * and returns Unit, so a layout that uses it puts down no children.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpPlacementBlock extends Lambda<Object> implements Function1<Object, Object> {
    public static final NoOpPlacementBlock INSTANCE = new NoOpPlacementBlock(1);

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        return Unit.INSTANCE;
    }

    public NoOpPlacementBlock(int i) {
        super(i);
    }
}
