package unnamed

import android.content.res.Configuration
import android.content.res.Resources

// androidx.activity SystemBarStyle.auto's default detectDarkMode: the resources' configuration is in night mode.
object ThemeCheck : (Resources) -> Boolean {
    override fun invoke(resources: Resources) =
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
