/*
 * Runs one of two callbacks depending on the Long held in valueState, where -1 counts as no value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConditionalValueAction implements NodeFactory {

    public final boolean enabled;
    public final NodeFactory onEmpty;
    public final Function1 onValue;
    public final NodeFactory onDone;
    public final MutableState valueState;

    public ConditionalValueAction(boolean enabled, NodeFactory nodeFactory, Function1 function1, NodeFactory nodeFactory2, MutableState mutableState) {
        this.enabled = enabled;
        this.onEmpty = nodeFactory;
        this.onValue = function1;
        this.onDone = nodeFactory2;
        this.valueState = mutableState;
    }

    @Override // unnamed.NodeFactory
    public final Object invoke() {
        State mutableState = this.valueState;
        Long l = (Long) mutableState.getValue();
        Long l2 = null;
        // -1 is mapped to null, and any other value, null included, passes through: 42 stays 42
        // and -1 becomes null.
        Long l3 = (l == null || l.longValue() != -1) ? (Long) mutableState.getValue() : l2;
        // When disabled, onValue and then onDone run even with a null value. When enabled with no
        // value, for example with -1 stored, only onEmpty runs.
        if (!this.enabled || l3 != null) {
            this.onValue.invoke(l3);
            this.onDone.invoke();
        } else {
            this.onEmpty.invoke();
        }
        return Unit.INSTANCE;
    }
}
