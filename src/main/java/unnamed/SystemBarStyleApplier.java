/*
 * Applies edge-to-edge system bar styling to a window. Content is laid out behind the bars, each
 * bar gets its style's scrim color for the given dark flag, and the icon appearance is set to
 * contrast with it.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.activity.SystemBarStyle;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import kotlin.jvm.internal.Intrinsics;

public final class SystemBarStyleApplier implements SystemBarApplier {
    @Override
    public void apply(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean darkStatusBar, boolean darkNavigationBar) {
        WindowInsetsControllerCompat systemBarsControllerBase;
        Intrinsics.checkNotNullParameter(statusBarStyle, "statusBarStyle");
        Intrinsics.checkNotNullParameter(navigationBarStyle, "navigationBarStyle");
        Intrinsics.checkNotNullParameter(window, "window");
        Intrinsics.checkNotNullParameter(view, "view");
        // With decor fitting turned off, the window no longer pads content for the bars, so the
        // view has to handle insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarStyle.getScrim$activity_release(darkStatusBar));
        window.setNavigationBarColor(navigationBarStyle.getScrim$activity_release(darkNavigationBar));
        // library copy cut: WindowInsetsControllerCompat's per-API controller choice (30+, 26-29, older)
        systemBarsControllerBase = new WindowInsetsControllerCompat(window, view);
        // Light appearance (dark icons) is requested only when the bar is not dark; for example,
        // darkStatusBar=true gives light status bar icons.
        systemBarsControllerBase.setAppearanceLightStatusBars(!darkStatusBar);
        systemBarsControllerBase.setAppearanceLightNavigationBars(!darkNavigationBar);
    }
}
