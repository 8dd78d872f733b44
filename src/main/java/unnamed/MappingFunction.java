/*
 * Adapts a wrapped function to a one-argument call, with kind choosing how the argument is
 * unpacked and what is returned. Kind 1, set by the second constructor, splits a state change into
 * its state's value and its state value, passes both to a two-argument function and returns Unit.
 * Kind 0 takes an IntSize, passes its height to the function and returns an IntOffset with x at 0
 * and the function's result as y. Any other kind unboxes a Number to a long and returns whatever
 * the function returns.
 */
package unnamed;

import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntOffsetKt;
import androidx.compose.ui.unit.IntSize;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class MappingFunction extends Lambda<Object> implements UnaryFunction
{
    public final Lambda delegate;
    public final int kind;
    
    public MappingFunction(final UnaryFunction function, final int kind) {
        super(1);
        this.kind = kind;
        // Both branches store the function the same way, and only kind later decides how invoke
        // uses it.
        switch (kind) {
            case 2:
                this.delegate = (Lambda)function;
                return;
            default:
                this.delegate = (Lambda)function;
                return;
        }
    }
    
    public MappingFunction(final ComposableFunction2 lambdaBase) {
        super(1);
        this.kind = 1;
        final ColorPair primaryBackgroundPair = ColorPairs.primaryBackgroundPair;
        this.delegate = (Lambda)lambdaBase;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final Lambda delegate = this.delegate;
        switch (kind) {
            default: {
                return ((UnaryFunction)delegate).invoke(((Number)o).longValue());
            }
            case 1: {
                final StateChange stateChange = (StateChange)o;
                final ColorPair primaryBackgroundPair = ColorPairs.primaryBackgroundPair;
                ((ComposableFunction2)delegate).invoke(stateChange.state.getValue(), ((StateValue)stateChange.stateValue).value);
                return Unit.INSTANCE;
            }
            case 0: {
                final long p0 = ((IntSize)o).unbox_impl();
                // For a 200x120 size the function receives 120, and if it returns -60 the result
                // is IntOffset(0, -60).
                return IntOffset.box_impl(IntOffsetKt.IntOffset(0, ((Number)((UnaryFunction)delegate).invoke(IntSize.getHeight_impl(p0))).intValue()));
            }
        }
    }
}
