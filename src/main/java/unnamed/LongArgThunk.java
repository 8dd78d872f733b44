/*
 * Deferred action that, when invoked, boxes the captured long, passes it to the callback and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;

/**
 * Zero-argument action that passes a captured long value to a callback.
 */
public final class LongArgThunk implements ActionHandler {
    public final int mode;
    public final kotlin.jvm.functions.Function1 callback;
    public final long value;

    public LongArgThunk(kotlin.jvm.functions.Function1 function1, long j, int i) {
        this.mode = i;
        this.callback = function1;
        this.value = j;
    }

    @Override
    public final Object invoke() {
        // Every mode takes the same path: box the value, call the callback, return Unit.
        switch (this.mode) {
            default:
                Long lA = this.value;
                this.callback.invoke(lA);
                return Unit.INSTANCE;
            case 0:
                Long lA2 = this.value;
                this.callback.invoke(lA2);
                return Unit.INSTANCE;
        }
    }
}
