/*
 * Predicate over navigation destinations that returns true when the owning controller holds no
 * saved state under the destination's id.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DestinationFilter extends Lambda<Object> implements Function1 {
    public final int kind;
    public final NavController owner;

    public DestinationFilter(NavController navController, int i) {
        super(1);
        this.kind = i;
        this.owner = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both kind values run the same test, so any kind other than 0 behaves exactly like 0. For
        // example, the result is false when savedStatesById already has a key equal to
        // destination.id.
        switch (this.kind) {
            case 0:
                BaseWrapper destination = (BaseWrapper) obj;
                // A null destination throws here before the map is consulted.
                Intrinsics.checkNotNullParameter(destination, "destination");
                return Boolean.valueOf(!this.owner.savedStatesById.containsKey(Integer.valueOf(destination.id)));
            default:
                BaseWrapper destination2 = (BaseWrapper) obj;
                Intrinsics.checkNotNullParameter(destination2, "destination");
                return Boolean.valueOf(!this.owner.savedStatesById.containsKey(Integer.valueOf(destination2.id)));
        }
    }
}
