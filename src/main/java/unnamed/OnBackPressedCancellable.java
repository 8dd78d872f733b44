/*
 * Cancel handle for one registered callback. cancel removes the callback from dispatcher.b and
 * clears dispatcher.c when it holds that callback. It then detaches this handle from callback.b
 * and runs callback.c, clearing it afterwards.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OnBackPressedCancellable implements xz {
    public final bg2 callback;
    public final jg2 dispatcher;

    public OnBackPressedCancellable(jg2 dispatcher, bg2 callback) {
        Intrinsics.checkNotNullParameter(callback, "onBackPressedCallback");
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    @Override
    public final void cancel() {
        jg2 dispatcher = this.dispatcher;
        ti callbackStack = dispatcher.b;
        bg2 callback = this.callback;
        callbackStack.remove(callback);
        if (Intrinsics.areEqual(dispatcher.c, callback)) {
            dispatcher.c = null;
        }
        callback.b.remove(this);
        x41 cancelAction = callback.c;
        // Because callback.c is cleared after it runs, a second cancel does not run that action
        // again.
        if (cancelAction != null) {
            ((Function0<Object>) cancelAction).invoke();
        }
        callback.c = null;
    }
}
