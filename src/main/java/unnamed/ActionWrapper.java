/*
 * Wraps another ActionHandler and runs it when invoked, with kind choosing the return. Kinds 0 to
 * 6 run the wrapped action and return Unit. Any other kind returns the wrapped action's own
 * result, cast to Handler.
 */
package unnamed;

import android.os.Handler;
import kotlin.Unit;

public final class ActionWrapper implements ActionHandler {
    public final int kind;
    public final ActionHandler action;

    public ActionWrapper(int kind, ActionHandler action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke() {
        // Only kind 5 checks action for null, and with a null action it simply returns Unit. Every
        // other kind calls action directly.
        switch (kind) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                action.invoke();
                return Unit.INSTANCE;
            case 2:
                action.invoke();
                return Unit.INSTANCE;
            case 3:
                action.invoke();
                return Unit.INSTANCE;
            case 4:
                action.invoke();
                return Unit.INSTANCE;
            case 5:
                ActionHandler next = action;
                if (next != null) {
                    next.invoke();
                }
                return Unit.INSTANCE;
            case 6:
                action.invoke();
                return Unit.INSTANCE;
            default:
                return (Handler) action.invoke();
        }
    }
}
