/*
 * Static wrappers that forward window-inset work to a View: dispatch down its hierarchy, apply to
 * the view itself, or request a new inset pass.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsetsHelper {
    public static WindowInsets dispatchInsets(View view, WindowInsets insets) {
        return view.dispatchApplyWindowInsets(insets);
    }

    public static WindowInsets applyInsets(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }

    public static void requestInsets(View view) {
        view.requestApplyInsets();
    }
}
