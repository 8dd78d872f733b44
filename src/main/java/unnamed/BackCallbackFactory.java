/*
 * Wraps four handlers, named for the start, progress, invocation and cancellation of a back
 * gesture, in one BackInvokedCallbackAdapter and returns it as a platform OnBackInvokedCallback;
 * callers use the shared INSTANCE.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import kotlin.jvm.internal.Intrinsics;

public final class BackCallbackFactory {
    public static final BackCallbackFactory INSTANCE = new BackCallbackFactory();

    public final OnBackInvokedCallback createBackCallback(Function1 onBackStarted, Function1 onBackProgressed, NodeFactory onBackInvoked, NodeFactory onBackCancelled) {
        // A null handler fails here with an exception naming the parameter, before any adapter is
        // built.
        Intrinsics.checkNotNullParameter(onBackStarted, "onBackStarted");
        Intrinsics.checkNotNullParameter(onBackProgressed, "onBackProgressed");
        Intrinsics.checkNotNullParameter(onBackInvoked, "onBackInvoked");
        Intrinsics.checkNotNullParameter(onBackCancelled, "onBackCancelled");
        return new BackInvokedCallbackAdapter(onBackStarted, onBackProgressed, onBackInvoked, onBackCancelled);
    }
}
