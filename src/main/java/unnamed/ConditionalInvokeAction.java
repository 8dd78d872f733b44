/*
 * Callback that runs the wrapped onIdle action only when both flags fixed at construction are
 * false, and returns Unit in every case, including when it skips the action.
 */
package unnamed;

import kotlin.Unit;

public final class ConditionalInvokeAction implements NodeFactory {
    public final boolean isBusy;
    public final boolean isLocked;
    public final NodeFactory onIdle;

    public ConditionalInvokeAction(boolean isBusy, boolean isLocked, NodeFactory onIdle) {
        this.isBusy = isBusy;
        this.isLocked = isLocked;
        this.onIdle = onIdle;
    }

    @Override
    public final Object invoke() {
        if (!this.isBusy && !this.isLocked) {
            this.onIdle.invoke();
        }

        return Unit.INSTANCE;
    }
}
