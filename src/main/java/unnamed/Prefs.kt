package unnamed

import android.content.SharedPreferences
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

/** Holder of the "update_prefs" preferences (download_id, file_name, version_code, file_md5), set by App. */
object Prefs {
    @JvmStatic
    var updatePrefs: SharedPreferences? = null

    // Modifier helper under the same name: the header row keeps clear of the status bar.
    @JvmStatic
    fun adjust(modifier: Modifier): Modifier = modifier.statusBarsPadding()
    @JvmStatic
    fun decorate(modifier: Modifier): Modifier = modifier.statusBarsPadding()
}
