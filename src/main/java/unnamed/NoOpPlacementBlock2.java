/*
 * Shared single-argument function that ignores its argument and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpPlacementBlock2 extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * One shared instance; the 1 passed to Lambda is its arity.
     */
    public static final NoOpPlacementBlock2 instance = new NoOpPlacementBlock2(1);

    // Placement block that places nothing.
    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }

    public NoOpPlacementBlock2(int i) {
        super(i);
    }
}
