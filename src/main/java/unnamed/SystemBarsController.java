/*
 * Turns light appearance of the navigation and status bars on or off. Each setter changes both the
 * legacy decor-view visibility flags and the WindowInsetsController appearance in the same call.
 * The controller is taken from the window once, at construction.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class SystemBarsController extends InsetsControllerImpl {
    public final WindowInsetsController insetsController;
    public final Window window;

    public SystemBarsController(Window window) {
        // window must be non-null here, since getInsetsController is called on it directly.
        WindowInsetsController insetsController = window.getInsetsController();
        this.insetsController = insetsController;
        this.window = window;
    }

    @Override
    public final void setLightNavigationBars(boolean light) {
        Window window = this.window;
        if (light) {
            if (window != null) {
                View decorView = window.getDecorView();
                // 0x10: SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                decorView.setSystemUiVisibility(16 | decorView.getSystemUiVisibility());
            }
            SystemBarsAppearance.setLightNavigationBars(this.insetsController);
            return;
        }
        if (window != null) {
            View decorView2 = window.getDecorView();
            // -17 is the bitwise complement of 16, so this clears only the flag set in the light
            // branch and keeps every other visibility bit.
            decorView2.setSystemUiVisibility((-17) & decorView2.getSystemUiVisibility());
        }
        SystemBarsAppearance.clearLightNavigationBars(this.insetsController);
    }

    @Override
    public final void setLightStatusBars(boolean light) {
        Window window = this.window;
        if (light) {
            if (window != null) {
                View decorView = window.getDecorView();
                // 0x2000: SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                decorView.setSystemUiVisibility(8192 | decorView.getSystemUiVisibility());
            }
            SystemBarsAppearance.setLightStatusBars(this.insetsController);
            return;
        }
        if (window != null) {
            View decorView2 = window.getDecorView();
            // -8193 is the complement of 8192, so only the flag set in the light branch is
            // cleared.
            decorView2.setSystemUiVisibility((-8193) & decorView2.getSystemUiVisibility());
        }
        SystemBarsAppearance.clearLightStatusBars(this.insetsController);
    }
}
