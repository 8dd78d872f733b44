/*
 * One-argument lambda whose behaviour is chosen by kind. Each branch reads the State only when
 * invoked, so it sees the value current at that moment.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StateBoundLambda extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final State $state;

    public StateBoundLambda(State state, int kind) {
        super(1);
        this.kind = kind;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kind 0 calls the float function held in the state and returns its result cast to
            // Float.
            case 0:
                float fFloatValue = ((Number) obj).floatValue();
                return (Float) ((Function1<Object, Object>) this.$state.getValue()).invoke(Float.valueOf(fFloatValue));
            // Kind 1 copies the state's number into the graphics layer alpha.
            case 1:
                ((GraphicsLayerScope) obj).setAlpha(((Number) this.$state.getValue()).floatValue());
                return Unit.INSTANCE;
            // Every other kind passes the Offset argument to the function held in the state and
            // discards its result.
            default:
                ((Function1<Object, Object>) this.$state.getValue()).invoke((Offset) obj);
                return Unit.INSTANCE;
        }
    }
}
