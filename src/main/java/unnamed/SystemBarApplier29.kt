@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.View
import android.view.Window
import androidx.activity.SystemBarStyle
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

// androidx.activity's EdgeToEdgeApi29 (private to the library): bar scrims with enforced contrast, light icons on light bars.
class SystemBarApplier29 : SystemBarApplier {
    override fun apply(statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle, window: Window, view: View, statusBarIsDark: Boolean, navigationBarIsDark: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = statusBarStyle.getScrimWithEnforcedContrast(statusBarIsDark)
        window.navigationBarColor = navigationBarStyle.getScrimWithEnforcedContrast(navigationBarIsDark)
        window.isStatusBarContrastEnforced = false
        window.isNavigationBarContrastEnforced = navigationBarStyle.nightMode == 0
        WindowInsetsControllerCompat(window, view).run {
            // A bar that is not dark is flagged light, so the system draws dark icons on it; a
            // dark bar gets light icons.
            isAppearanceLightStatusBars = !statusBarIsDark
            isAppearanceLightNavigationBars = !navigationBarIsDark
        }
    }
}
