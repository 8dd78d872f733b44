/*
 * Forwards window insets from a view to a ViewInsetsListener, converting them to and from
 * WindowInsetsCompat.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public WindowInsetsCompat lastInsets;
    public final ViewInsetsListener listener;
    public final View view;

    public WindowInsetsListener(View view, ViewInsetsListener viewInsetsListener) {
        this.view = view;
        this.listener = viewInsetsListener;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        WindowInsetsCompat insets = WindowInsetsCompat.c(view, windowInsets);
        int i = Build.VERSION.SDK_INT;
        ViewInsetsListener viewInsetsListener = this.listener;
        // Below API 30, legacy insets are dispatched to the stored view first. Insets equal to the
        // last ones are then passed to the listener without updating lastInsets or requesting
        // another apply.
        if (i < 30) {
            ThreadUtils.dispatchLegacyInsets(windowInsets, this.view);
            if (insets.equals(this.lastInsets)) {
                return viewInsetsListener.onApplyInsets(view, insets).toWindowInsets();
            }
        }
        this.lastInsets = insets;
        WindowInsetsCompat onApplied = viewInsetsListener.onApplyInsets(view, insets);
        if (i >= 30) {
            return onApplied.toWindowInsets();
        }
        WeakHashMap weakHashMap = ViewRegistry.views;
        // Only below API 30 does a new insets value also trigger requestApplyInsets on the view.
        InsetsHelper.requestApplyInsets(view);
        return onApplied.toWindowInsets();
    }
}
