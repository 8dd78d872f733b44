package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Draws edge to edge and picks the bar colours and icon contrast from the two dark flags.
 */
public final class SystemBarStyleApplier implements SystemBarStyler {
    @Override
    public void apply(BarColorStyle statusBarStyle, BarColorStyle navigationBarStyle, Window window, View view, boolean darkStatusBar, boolean darkNavigationBar) {
        SystemBarsControllerBase systemBarsControllerBase;
        RuntimeChecks.checkNotNullParameter(statusBarStyle, "statusBarStyle");
        RuntimeChecks.checkNotNullParameter(navigationBarStyle, "navigationBarStyle");
        RuntimeChecks.checkNotNullParameter(window, "window");
        RuntimeChecks.checkNotNullParameter(view, "view");
        // Content is laid out behind the system bars, so the bar colours set next show over it.
        MapHitTestKt.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(darkStatusBar ? statusBarStyle.darkColor : statusBarStyle.lightColor);
        window.setNavigationBarColor(darkNavigationBar ? navigationBarStyle.darkColor : navigationBarStyle.lightColor);
        int i = Build.VERSION.SDK_INT;
        // The controller is chosen by API level, with separate implementations for 30 and up, 26
        // to 29, and older.
        if (i >= 30) {
            systemBarsControllerBase = new SystemBarsController(window);
        } else if (i >= 26) {
            systemBarsControllerBase = new SystemBarsControllerApi26(window);
        } else {
            systemBarsControllerBase = new SystemBarsControllerLegacy(window);
        }
        // Light bars mean dark icons, so the flag is inverted and a dark bar gets light icons.
        systemBarsControllerBase.setLightStatusBars(!darkStatusBar);
        systemBarsControllerBase.setLightNavigationBars(!darkNavigationBar);
    }
}
