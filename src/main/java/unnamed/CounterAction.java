/*
 * Lets a callback step a Compose integer state by one: invoke reads the current value, writes back
 * the adjusted one and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;

public final class CounterAction implements NodeFactory {
    // Case 2 decrements the counter, every other case increments it.
    public final int kind;
    public final MutableIntState state;

    public CounterAction(MutableIntState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableIntState state = this.state;
                // No bound is checked, so adding one at Integer.MAX_VALUE wraps to
                // Integer.MIN_VALUE.
                state.setIntValue(state.getIntValue() + 1);
                return Unit.INSTANCE;
            case 1:
                MutableIntState state2 = this.state;
                state2.setIntValue(state2.getIntValue() + 1);
                return Unit.INSTANCE;
            case 2:
                MutableIntState state3 = this.state;
                // Example: 5 becomes 4; with no lower limit, repeated calls go below zero.
                state3.setIntValue(state3.getIntValue() - 1);
                return Unit.INSTANCE;
            default:
                MutableIntState state4 = this.state;
                state4.setIntValue(state4.getIntValue() + 1);
                return Unit.INSTANCE;
        }
    }
}
