/*
 * Lets the window draw behind the system bars and adds the translucent flags for both bars.
 * Neither bar style and neither isDark flag is used here, so every caller gets the same result.
 */
package unnamed

import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.SystemBarStyle
import androidx.core.view.WindowCompat

// androidx.activity's EdgeToEdgeApi21 (private to the library): translucent bars below API 26.
class SystemBarApplierLegacy : SystemBarApplier {
    override fun apply(statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle, window: Window, view: View, statusBarIsDark: Boolean, navigationBarIsDark: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }
}
