package unnamed

import android.view.View
import android.view.Window
import androidx.activity.SystemBarStyle

// androidx.activity's EdgeToEdgeImpl (private to the library): sets a window up edge to edge for one API range.
interface SystemBarApplier {
    fun apply(statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle, window: Window, view: View, statusBarIsDark: Boolean, navigationBarIsDark: Boolean)
}
