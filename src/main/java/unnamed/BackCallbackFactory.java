package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory {
    public static final BackCallbackFactory INSTANCE = new BackCallbackFactory();

    /**
     * All four callbacks are checked for null before the adapter is built. Started and progress
     * take an argument; invoked and cancelled take none.
     */
    public final OnBackInvokedCallback createBackCallback(Function1 onBackStarted, Function1 onBackProgressed, NodeFactory onBackInvoked, NodeFactory onBackCancelled) {
        MapUtilsKt.checkNotNullParameter(onBackStarted, "onBackStarted");
        MapUtilsKt.checkNotNullParameter(onBackProgressed, "onBackProgressed");
        MapUtilsKt.checkNotNullParameter(onBackInvoked, "onBackInvoked");
        MapUtilsKt.checkNotNullParameter(onBackCancelled, "onBackCancelled");
        return new BackInvokedCallbackAdapter(onBackStarted, onBackProgressed, onBackInvoked, onBackCancelled);
    }
}
