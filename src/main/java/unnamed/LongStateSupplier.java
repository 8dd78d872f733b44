/*
 * Supplies the current value of a Compose State as a Long each time it is invoked. Both selector
 * branches read the state the same way.
 */
package unnamed;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

public final class LongStateSupplier implements Function0 {

    public final int selector;

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                // The cast lets null through but throws ClassCastException if the state holds a
                // non-Long value.
                return (Long) state.getValue();
            default:
                return (Long) state.getValue();
        }
    }

    public final State state;

    public LongStateSupplier(State state, int selector) {
        this.selector = selector;
        this.state = state;
    }
}
