/*
 * Adapts the platform back dispatcher for callers. createCallback wraps a NodeFactory in a
 * callback, and the other two methods add or remove such a callback on a dispatcher that is passed
 * as Object.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class BackCallbackRegistry {

    public static final BackCallbackRegistry INSTANCE = new BackCallbackRegistry();

    public final OnBackInvokedCallback createCallback(NodeFactory onBackInvoked) {
        Intrinsics.checkNotNullParameter(onBackInvoked, "onBackInvoked");
        return new BackCallbackLambda(1, onBackInvoked);
    }

    /**
     * The dispatcher and the callback arrive untyped and are cast, so any other type throws
     * ClassCastException. i goes to the dispatcher as the callback's priority.
     */
    public final void registerCallback(Object obj, int i, Object obj2) {
        Intrinsics.checkNotNullParameter(obj, "dispatcher");
        Intrinsics.checkNotNullParameter(obj2, "callback");
        ((OnBackInvokedDispatcher) obj).registerOnBackInvokedCallback(i, (OnBackInvokedCallback) obj2);
    }

    /**
     * Removal needs the same callback instance that was registered.
     */
    public final void unregisterCallback(Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter(obj, "dispatcher");
        Intrinsics.checkNotNullParameter(obj2, "callback");
        ((OnBackInvokedDispatcher) obj).unregisterOnBackInvokedCallback((OnBackInvokedCallback) obj2);
    }
}
