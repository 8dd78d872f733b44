/*
 * Zero-argument lambda (arity 0 is passed to Lambda) that runs a fixed action on one shared qp3
 * instance, picked by kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SheetActionLambda extends Lambda<Object> implements NodeFactory {
    public final int kind;
    /**
     * Set once at construction; every kind acts only on this object.
     */
    public final qp3 controller;

    /**
     * The int is stored as kind with no range check.
     */
    public SheetActionLambda(qp3 textFieldState, int i) {
        super(0);
        this.kind = i;
        this.controller = textFieldState;
    }

    @Override
    public final Object invoke() {
        // Kinds 0–3 return TRUE after one call. Kinds 4–6 follow their call with k() and return
        // Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                this.controller.l();
                return Boolean.TRUE;
            case 1:
                this.controller.f(true);
                return Boolean.TRUE;
            case 2:
                this.controller.b(true);
                return Boolean.TRUE;
            case 3:
                this.controller.d();
                return Boolean.TRUE;
            case 4:
                // Kind 4 makes the same b(true) call as kind 2 before k(), but its result is Unit
                // instead of TRUE.
                qp3 textFieldState = this.controller;
                textFieldState.b(true);
                textFieldState.k();
                return Unit.INSTANCE;
            case 5:
                qp3 textFieldState2 = this.controller;
                textFieldState2.d();
                textFieldState2.k();
                return Unit.INSTANCE;
            case 6:
                qp3 textFieldState3 = this.controller;
                textFieldState3.l();
                textFieldState3.k();
                return Unit.INSTANCE;
            // Any kind outside 0–6, including negative values, calls m() and returns Unit.INSTANCE
            // without a following k() call.
            default:
                this.controller.m();
                return Unit.INSTANCE;
        }
    }
}
