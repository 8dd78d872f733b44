/*
 * Shows and hides the soft keyboard through hostView's WindowInsetsController, using the
 * superclass behavior when hostView is null or has no controller.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityHelper extends GestureConfig {
    public View hostView;

    public ImeVisibilityHelper(Object obj, int i) {
        super(obj, i);
    }

    @Override
    public final void hideKeyboard() {
        View view = this.hostView;
        WindowInsetsController windowInsetsController = view != null ? view.getWindowInsetsController() : null;
        // A null view or a view without a controller takes only the superclass path and returns.
        if (windowInsetsController == null) {
            super.hideKeyboard();
            return;
        }
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        InsetsControllerListener insetsControllerListener = new InsetsControllerListener(atomicBoolean);
        windowInsetsController.addOnControllableInsetsChangedListener(insetsControllerListener);
        // The flag is read right after the listener is added, so the InputMethodManager call runs
        // only if the flag is still false at that point; the listener is removed before the insets
        // hide.
        if (!atomicBoolean.get() && view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        windowInsetsController.removeOnControllableInsetsChangedListener(insetsControllerListener);
        windowInsetsController.hide(WindowInsets.Type.ime());
    }

    @Override
    public final void showKeyboard() {
        View view = this.hostView;
        // Below API 33 the InputMethodManager is queried with isActive() and the result is
        // discarded.
        if (view != null && Build.VERSION.SDK_INT < 33) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).isActive();
        }
        WindowInsetsController windowInsetsController = view != null ? view.getWindowInsetsController() : null;
        if (windowInsetsController != null) {
            windowInsetsController.show(WindowInsets.Type.ime());
        }
        // The superclass show runs in every case, after the controller show when there is one.
        super.showKeyboard();
    }
}
